package com.lanlevel.listReference;

/**
 * 滚动视图的刷新监听: ends the refresh at once, as the scroll view has nothing to load.
 */
public class ScrollRefreshListener implements PullToRefreshBase.OnRefreshListener {

	private final PullToRefreshScrollView view;

	public ScrollRefreshListener(PullToRefreshScrollView view) {
		this.view = view;
	}

	@Override
	public void onRefresh() {
		// Without this call refreshing would never end and touches would stay blocked.
		view.onRefreshComplete();
	}
}
