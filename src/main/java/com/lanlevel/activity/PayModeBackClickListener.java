/*
 * Any click finishes ScreeningPayMode, and setResult is not called here.
 */
package com.lanlevel.activity;

import android.view.View;

/**
 * 支付方式筛选页返回: closes the screen without a choice.
 */
public class PayModeBackClickListener implements View.OnClickListener {

	private ScreeningPayMode activity;

	public PayModeBackClickListener(ScreeningPayMode activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
