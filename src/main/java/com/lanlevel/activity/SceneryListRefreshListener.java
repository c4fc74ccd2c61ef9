package com.lanlevel.activity;

import com.lanlevel.listReference.PullToRefreshBase;

/**
 * 上拉加载更多: asks for the next page while there is one (setDataMore appends it).
 */
public class SceneryListRefreshListener implements PullToRefreshBase.OnRefreshListener {

	private SceneryListActivity activity;

	public SceneryListRefreshListener(SceneryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// On the last page nothing is asked, but the pull indicator must still be closed.
		if (activity.currentPage < activity.totalPages) {
			// The page number goes as a string, e.g. currentPage 2 of 5 asks "3".
			activity.requestBody.setPage(String.valueOf(activity.currentPage + 1));
			activity.refreshSilently();
		} else {
			activity.sceneryList.onRefreshComplete();
		}
	}
}
