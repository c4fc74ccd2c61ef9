/*
 * Negative button of the cancel-order dialog: it only dismisses the dialog, leaving the order as
 * it was.
 */
package com.lanlevel.activity;

import android.content.DialogInterface;

/**
 * 不取消订单: closes the confirmation.
 */
public class CancelDismissListener implements DialogInterface.OnClickListener {

	public CancelDismissListener(OrderDetailsActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
