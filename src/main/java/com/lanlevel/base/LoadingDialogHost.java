package com.lanlevel.base;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 加载对话框的宿主: an activity that prepares a loading dialog with a text; the caller shows it.
 */
public interface LoadingDialogHost<T> {

	void setProcessContentText(String text, DialogInterface.OnCancelListener cancelListener);

	/**
	 * Returns the dialog prepared by setProcessContentText, for the caller to show.
	 */
	Dialog getDialog();
}
