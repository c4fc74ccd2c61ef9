/*
 * Shows an authorization page in a WebView. When the page redirects to SystemConfig.callBackUrl,
 * the activity finishes with result code 1 and puts the URL's oauth_verifier query value in the
 * "verifier" extra.
 */
package com.lanlevel.tencent.weibo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlevel.util.SystemConfig;

/**
 * 腾讯微博授权页: loads extra "urlStr"; when the page hands back the callback, returns result 1
 * with its "verifier".
 */
public class WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true keeps the WebView from loading the callback address; every other
				// URL loads normally.
				if (url.startsWith(SystemConfig.callBackUrl)) {
					Intent data = new Intent();
					data.putExtra("verifier", Uri.parse(url).getQueryParameter("oauth_verifier"));
					setResult(1, data);
					finish();
					return true;
				}
				return false;
			}
		});
		// The launching intent must carry extras that include "urlStr".
		webView.loadUrl(getIntent().getExtras().getString("urlStr"));
	}
}
