package com.lanlevel.activity;

import android.content.DialogInterface;

/**
 * 短信已发送对话框的确定: closes the dialog and goes back to the login screen.
 */
public class PositiveClickListener implements DialogInterface.OnClickListener {

	private ForgetThePasswordActivity activity;

	public PositiveClickListener(ForgetThePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before finishing so it is not left on a closing activity.
		dialog.dismiss();
		activity.finish();
	}
}
