/*
 * Shows a booked order in four text views, filled from whichever extras the caller sent. An
 * OrderObject means serial id, scenery and ticket type, ticket count and travel phone; otherwise
 * the loose keys fill the same four lines. The back button closes the screen; the order button
 * opens MyBuy and closes it.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.Order.OrderObject;

/**
 * 预订成功: the order just booked, from TicketOrderSubmitActivity (OrderObject, kept on the phone:
 * the button opens MyBuy) or from OrderActivity (SerialId, FirstName, ticketNum, LoginName).
 */
public class SuccessActivity extends MyBaseActivity implements View.OnClickListener {
	Button title_left_btn;
	Button order_search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.success);
		((TextView) findViewById(R.id.title_textview)).setText(R.string.success_title_tv);
		title_left_btn = (Button) findViewById(R.id.left_btn);
		title_left_btn.setText(R.string.back);
		title_left_btn.setOnClickListener(this);
		order_search = (Button) findViewById(R.id.order_search);
		order_search.setOnClickListener(this);
		TextView tv1 = (TextView) findViewById(R.id.success_tv_1);
		TextView tv2 = (TextView) findViewById(R.id.success_tv_2);
		TextView tv3 = (TextView) findViewById(R.id.success_tv_3);
		TextView tv4 = (TextView) findViewById(R.id.success_tv_4);

		// The caller must send extras; both branches read from this bundle.
		Bundle bd = getIntent().getExtras();
		// getSerializable gives null when OrderObject is absent, which sends the OrderActivity
		// case to the else branch.
		OrderObject orderObj = (OrderObject) bd.getSerializable("OrderObject");
		if (orderObj != null) {
			tv1.setText(orderObj.getOrderSerialId());
			tv2.setText(orderObj.getSceneryName() + " " + orderObj.getTicketType());
			tv3.setText(orderObj.getTicketNum());
			tv4.setText(orderObj.getTravelMobile());
		} else {
			tv1.setText(bd.getString("SerialId"));
			tv2.setText(bd.getString("FirstName"));
			// getInt gives 0 when ticketNum is absent, so the line then shows 0.
			tv3.setText(String.valueOf(bd.getInt("ticketNum")));
			tv4.setText(bd.getString("LoginName"));
			// OrderActivity's orders are not kept in MyBuy
			order_search.setVisibility(View.GONE);
		}
	}

	public void onClick(View v) {
		// Buttons are told apart by identity with the two found in onCreate.
		if (v == title_left_btn) {
			finish();
		} else if (v == order_search) {
			startActivity(new Intent(this, MyBuy.class));
			// Finishing after starting MyBuy means back from MyBuy skips this screen.
			finish();
		}
	}
}
