package com.lanlevel.activity;

import android.widget.CompoundButton;

/**
 * 推送开关: shows whether push is on; the choice is saved when the screen is left by its back button.
 */
public class PushCheckListener implements CompoundButton.OnCheckedChangeListener {

	private SetActivity activity;

	public PushCheckListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the label changes here. The on or off choice is saved when the screen is left by
		// its back button.
		activity.push_tv.setText(isChecked ? "推送已开启" : "推送已关闭");
	}
}
