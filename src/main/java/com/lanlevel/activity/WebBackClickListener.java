/*
 * A click listener that finishes the WebActivity it was given, which closes the web screen.
 */
package com.lanlevel.activity;

import android.view.View;

/**
 * 网页的返回按钮: closes the page.
 */
public class WebBackClickListener implements View.OnClickListener {

	private WebActivity activity;

	public WebBackClickListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
