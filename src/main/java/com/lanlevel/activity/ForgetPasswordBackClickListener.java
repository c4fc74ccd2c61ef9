/*
 * Back button of the forgot-password screen: any click finishes the given activity and returns to
 * the previous screen.
 */
package com.lanlevel.activity;

import android.view.View;

/**
 * 找回密码页返回: closes the screen.
 */
public class ForgetPasswordBackClickListener implements View.OnClickListener {

	private ForgetThePasswordActivity activity;

	public ForgetPasswordBackClickListener(ForgetThePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
