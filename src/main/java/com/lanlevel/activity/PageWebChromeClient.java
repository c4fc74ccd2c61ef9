/*
 * Passes each progress report (0 to 100) from the WebView to the activity's webProgressBar;
 * showing and hiding the bar is left to PageWebViewClient.
 */
package com.lanlevel.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页的加载进度: drives the progress bar under the title.
 */
public class PageWebChromeClient extends WebChromeClient {

	private WebActivity activity;

	public PageWebChromeClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.webProgressBar.setProgress(newProgress);
	}
}
