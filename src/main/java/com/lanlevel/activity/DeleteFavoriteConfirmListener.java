/*
 * Positive button of the delete-favourite dialog: it keeps the list position given when the dialog
 * was built and passes it to the activity's deleteFavorite.
 */
package com.lanlevel.activity;

import android.content.DialogInterface;

/**
 * 确认删除收藏: deletes the favourite at the long-pressed position.
 */
public class DeleteFavoriteConfirmListener implements DialogInterface.OnClickListener {

	private SceneryCollectionActivity activity;
	private int position;

	public DeleteFavoriteConfirmListener(SceneryCollectionActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteFavorite(position);
	}
}
