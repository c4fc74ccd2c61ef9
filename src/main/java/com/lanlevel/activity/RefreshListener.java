/*
 * Pull-up handler for CommentActivity. While pages remain it puts the next page number on reqBody
 * and calls getMoreData; otherwise it shows a toast and ends the refresh.
 */
package com.lanlevel.activity;

import com.lanlevel.listReference.PullToRefreshBase;
import com.lanlevel.util.ToastUtils;

/**
 * 上拉加载更多点评: asks for the next page while there is one.
 */
public class RefreshListener implements PullToRefreshBase.OnRefreshListener {

	private CommentActivity activity;

	public RefreshListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (activity.currentPage < activity.totalPages) {
			// On page 2 of 5 this asks for "3"; currentPage itself is not changed here.
			activity.reqBody.setPage("" + (activity.currentPage + 1));
			activity.getMoreData();
		} else {
			ToastUtils.showToast("对不起，无更多评论", activity);
			activity.listView.onRefreshComplete();
		}
	}
}
