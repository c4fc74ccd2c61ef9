package com.lanlevel.activity;

import com.lanlevel.listReference.PullToRefreshBase;
import com.lanlevel.util.ApiConfig;

/**
 * 订单列表加载更多: the next page of the member's orders; the orders kept on the phone are all shown
 * already.
 */
public class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener {

	private OrderListActivity activity;

	public OrderListRefreshListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (ApiConfig.isLoggedIn) {
			activity.requestOrderListNoDialog();
		} else {
			// Logged out, there is no next page to request, so only the refresh indicator is
			// closed.
			activity.orderListView.onRefreshComplete();
		}
	}
}
