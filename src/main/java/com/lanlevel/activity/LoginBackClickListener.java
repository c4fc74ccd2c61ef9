/*
 * Back button of the login screen: any click finishes the given activity, returning to the screen
 * below it.
 */
package com.lanlevel.activity;

import android.view.View;

/**
 * 登录页返回: closes the login screen.
 */
public class LoginBackClickListener implements View.OnClickListener {

	private LoginActivity activity;

	public LoginBackClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
