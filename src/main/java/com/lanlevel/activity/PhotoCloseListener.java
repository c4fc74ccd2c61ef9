/*
 * Finishes the PhotoActivity it was built with on any click of its view.
 */
package com.lanlevel.activity;

import android.view.View;

/**
 * 关闭照片页.
 */
public class PhotoCloseListener implements View.OnClickListener {

	private PhotoActivity activity;

	public PhotoCloseListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
