/*
 * Handles a pick in the purpose dialog: the chosen option is stored as travelPurpose and shown in
 * purposeText; the dialog is not dismissed here.
 */
package com.lanlevel.activity;

import android.content.DialogInterface;

/**
 * 选择出游目的
 */
public class PurposeChoiceListener implements DialogInterface.OnClickListener {

	private OrderCommentActivity activity;

	public PurposeChoiceListener(OrderCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes purposeOptions, so the dialog's list must be built from that same array.
		activity.travelPurpose = activity.purposeOptions[which];
		activity.purposeText.setText(activity.purposeOptions[which]);
	}
}
