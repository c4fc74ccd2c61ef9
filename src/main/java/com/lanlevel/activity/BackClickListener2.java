package com.lanlevel.activity;

import android.view.View;

/**
 * 找回密码页返回: closes the screen.
 */
public class BackClickListener2 implements View.OnClickListener {

	private ForgetThePasswordActivity activity;

	public BackClickListener2(ForgetThePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
