/*
 * Back button of the help centre: any click finishes the given activity, returning to the screen
 * below it.
 */
package com.lanlevel.activity;

import android.view.View;

/**
 * 帮助中心的返回按钮: closes the page.
 */
public class BackButtonListener implements View.OnClickListener {

	private HelpCenterActivity activity;

	public BackButtonListener(HelpCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
