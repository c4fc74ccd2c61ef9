/*
 * Opens the Weibo sign-in page in a WebView with JavaScript on and watches each navigation. When
 * the page heads for SystemConfig.callBackUrl, that url goes to WeiboActivity as its data and this
 * screen closes.
 */
package com.lanlevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlevel.util.SystemConfig;

/**
 * 新浪微博授权页: loads extra "url"; the callback address goes back to WeiboActivity (onNewIntent).
 */
public class SinaViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only the callback address is caught; returning false lets every other url load
				// in this WebView.
				if (url.startsWith(SystemConfig.callBackUrl)) {
					Intent intent = new Intent(SinaViewActivity.this, WeiboActivity.class);
					intent.setData(Uri.parse(url));
					// CLEAR_TOP with SINGLE_TOP hands the url to a WeiboActivity already on the
					// stack, through onNewIntent, instead of starting a second one.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
					finish();
					return true;
				}
				return false;
			}
		});
		// Callers must pass the url extra; without extras getExtras returns null.
		webView.loadUrl(getIntent().getExtras().getString("url"));
	}
}
