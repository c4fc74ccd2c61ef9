/*
 * Dismisses the dialog whatever button index arrives; the MyBounsActivity passed in is not kept.
 */
package com.lanlevel.activity;

import android.content.DialogInterface;

/**
 * 提现规则对话框的确定: closes the dialog.
 */
public class MyBounsRuleDialogListener implements DialogInterface.OnClickListener {

	public MyBounsRuleDialogListener(MyBounsActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
