package com.lanlevel.activity;

import android.view.View;

/**
 * 价格筛选页返回: closes the screen without a choice.
 */
public class PriceBackClickListener implements View.OnClickListener {

	private ScreeningPrice activity;

	public PriceBackClickListener(ScreeningPrice activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This finishes without a result, so no price choice is returned.
		activity.finish();
	}
}
