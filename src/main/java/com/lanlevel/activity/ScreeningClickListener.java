package com.lanlevel.activity;

import android.content.Intent;
import android.view.View;

import com.lanlevel.R;

/**
 * 筛选页 (one screen) header: back closes the screen; 确定 returns the chosen filters as the list
 * reads them (result 18, "sceneryData").
 */
public class ScreeningClickListener implements View.OnClickListener {

	private SceneryScreeningActivity activity;

	public ScreeningClickListener(SceneryScreeningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only 确定 sets a result. Back just closes, leaving the list's filters as they were.
		if (v.getId() == R.id.common_right_btn) {
			Intent back = new Intent();
			back.putExtra("sceneryData", activity.sceneryData);
			activity.setResult(18, back);
		}
		activity.finish();
	}
}
