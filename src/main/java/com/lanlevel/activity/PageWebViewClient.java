/*
 * Keeps navigation inside WebActivity's WebView and shows both progress bars from the start of a
 * page load to its finish.
 */
package com.lanlevel.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页的浏览: links open in the same WebView; the progress bars show while a page loads.
 */
public class PageWebViewClient extends WebViewClient {

	private WebActivity activity;

	public PageWebViewClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true stops the system from handing the link to
		// another app such as a browser.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.webProgressBar.setVisibility(View.VISIBLE);
		activity.titleProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// GONE rather than INVISIBLE lets the bars give up their space once loading ends.
		activity.webProgressBar.setVisibility(View.GONE);
		activity.titleProgressBar.setVisibility(View.GONE);
	}
}
