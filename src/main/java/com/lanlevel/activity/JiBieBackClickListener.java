package com.lanlevel.activity;

import android.view.View;

/**
 * 景点级别筛选页返回: closes the screen without a choice.
 */
public class JiBieBackClickListener implements View.OnClickListener {

	private ScreeningJiBie activity;

	public JiBieBackClickListener(ScreeningJiBie activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishing without setResult gives the caller a cancelled result.
		activity.finish();
	}
}
