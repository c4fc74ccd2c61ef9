/*
 * Positive button of the cancel-order dialog: it dismisses the dialog first, then asks the order
 * detail screen to cancel the order.
 */
package com.lanlevel.activity;

import android.content.DialogInterface;

/**
 * 确定取消订单
 */
public class CancelConfirmListener implements DialogInterface.OnClickListener {

	private OrderDetailsActivity activity;

	public CancelConfirmListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.cancelOrder();
	}
}
