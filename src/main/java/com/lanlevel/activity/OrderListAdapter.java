/*
 * Binds orders to item_order_list rows from one of two lists on OrderListActivity, chosen on every
 * call by ApiConfig.isLoggedIn. getCount, getItem and getView all test the flag, so a change to it
 * switches the whole list at the next redraw. Member orders show travel date and total amount;
 * local ones show creation time and amount.
 */
package com.lanlevel.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.entity.resbody.GetNewSceneryOrderDetailResBody;
import com.lanlevel.entity.resbody.OrderListObject;
import com.lanlevel.util.ApiConfig;

/**
 * 订单列表: the member's orders of the activity (memberOrders) when logged in, else the orders kept
 * on the phone (localOrders).
 */
public class OrderListAdapter extends BaseAdapter {

	private OrderListActivity activity;

	public OrderListAdapter(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null memberOrders counts as zero rows; localOrders gets no such check.
		if (ApiConfig.isLoggedIn) {
			return activity.memberOrders == null ? 0 : activity.memberOrders.size();
		}
		return activity.localOrders.size();
	}

	@Override
	public Object getItem(int position) {
		return ApiConfig.isLoggedIn ? activity.memberOrders.get(position) : activity.localOrders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when the ListView offers none to reuse; all four fields are set
		// below, so reused rows show no stale text.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_order_list, parent, false);
		}
		TextView sceneryText = (TextView) convertView.findViewById(R.id.order_item_scenery);
		TextView statusText = (TextView) convertView.findViewById(R.id.order_item_status);
		TextView timeText = (TextView) convertView.findViewById(R.id.order_item_time);
		TextView amountText = (TextView) convertView.findViewById(R.id.order_item_amount);
		if (ApiConfig.isLoggedIn) {
			OrderListObject order = activity.memberOrders.get(position);
			sceneryText.setText(order.getSceneryName());
			statusText.setText(order.getOrderStatus());
			// Two spaces separate the date from the count, e.g. "游玩日期：<date>  2张" for two tickets.
			timeText.setText("游玩日期：" + order.getTravelDate() + "  " + order.getTickets() + "张");
			amountText.setText("¥" + order.getTotalAmount());
		} else {
			GetNewSceneryOrderDetailResBody order = activity.localOrders.get(position);
			sceneryText.setText(order.getSceneryName());
			statusText.setText(order.getOrderStatusDesc());
			// Local orders show when the order was placed rather than the travel date, and take
			// the status from getOrderStatusDesc.
			timeText.setText("下单时间：" + order.getCreateTime() + "  " + order.getTickets() + "张");
			amountText.setText("¥" + order.getAmount());
		}
		return convertView;
	}
}
