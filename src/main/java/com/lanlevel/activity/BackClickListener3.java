package com.lanlevel.activity;

import android.view.View;

/**
 * 网页的返回按钮: closes the page.
 */
public class BackClickListener3 implements View.OnClickListener {

	private WebActivity activity;

	public BackClickListener3(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
