/*
 * Any click finishes RegistrationActivity and returns to the screen beneath it.
 */
package com.lanlevel.activity;

import android.view.View;

/**
 * 注册页返回: closes the registration screen.
 */
public class RegistrationBackListener implements View.OnClickListener {

	private RegistrationActivity activity;

	public RegistrationBackListener(RegistrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
