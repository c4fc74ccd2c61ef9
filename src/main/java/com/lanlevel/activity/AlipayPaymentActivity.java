package com.lanlevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlevel.R;

/**
 * 支付宝支付: the payment page of an order (extra webUrl, the payUrl of GetAlipayPayment), opened in
 * the app; back closes it.
 */
public class AlipayPaymentActivity extends Activity implements View.OnClickListener {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alipay_payment);
		findViewById(R.id.title_bar_return_button).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.alipay_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// A WebViewClient keeps links and redirects inside this WebView instead of handing them to
		// a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("webUrl"));
	}

	@Override
	public void onClick(View v) {
		// The title-bar return button is the only view that uses this listener, so any click
		// closes the page.
		finish();
	}
}
