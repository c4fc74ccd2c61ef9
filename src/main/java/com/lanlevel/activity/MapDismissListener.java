package com.lanlevel.activity;

import android.content.DialogInterface;

/**
 * 定位等待框关闭: nothing to undo; the route follows the position when it comes.
 */
public class MapDismissListener implements DialogInterface.OnDismissListener {

	/**
	 * The activity argument is ignored and nothing is kept.
	 */
	public MapDismissListener(MapActivity activity) {
	}

	/**
	 * Dismissing the dialog cancels nothing here.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
	}
}
