package com.lanlevel.activity;

import com.lanlevel.listReference.PullToRefreshBase;

/**
 * 上拉加载更多: loads the next page of records while there is one.
 */
public class MyBounsRefreshListener implements PullToRefreshBase.OnRefreshListener {

	private MyBounsActivity activity;

	public MyBounsRefreshListener(MyBounsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// page is raised before the request, so loadMoreDetail must read the new value.
		if (activity.page < MyBounsActivity.totalPage) {
			activity.page++;
			activity.loadMoreDetail();
		} else {
			// On the last page the footer is closed and no request is sent.
			activity.listView.onLoadMoreComplete();
		}
	}
}
