/*
 * Stores the picked index as a string in recommend and shows the matching label in recommendText.
 */
package com.lanlevel.activity;

import android.content.DialogInterface;

/**
 * 选择是否推荐: 0 不推荐, 1 推荐
 */
public class RecommendChoiceListener implements DialogInterface.OnClickListener {

	private OrderCommentActivity activity;

	public RecommendChoiceListener(OrderCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The index itself is the stored value, so picking option 1 stores "1"; recommendOptions
		// must keep the same order.
		activity.recommend = "" + which;
		activity.recommendText.setText(activity.recommendOptions[which]);
	}
}
