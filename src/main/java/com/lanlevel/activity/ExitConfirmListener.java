package com.lanlevel.activity;

import android.content.DialogInterface;

/**
 * 确认离开: stops the ad rotation and closes the home screen.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {

	private HomeActivity home;

	public ExitConfirmListener(HomeActivity home) {
		this.home = home;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The flag is cleared first so the rotator loop ends after its current sleep instead of
		// running on.
		home.autoScrolling = false;
		home.finish();
	}
}
