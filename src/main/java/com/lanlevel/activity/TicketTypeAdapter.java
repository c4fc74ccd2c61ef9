/*
 * Fills item_ticket_type rows from activity.ticketTypes with the name, the advised price, the
 * struck-through amount and the remark. Each row's 预订 button records the tapped row on the
 * activity and opens OrderActivity or LoginActivity with the ticket type and sceneryId.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.entity.resbody.GetTickTypeList;
import com.lanlevel.util.ApiConfig;

/**
 * 门票类型列表: the ticket types of the activity; 预订 opens the order form (or the login screen
 * when not logged in) with the type ("ticktype") and the scenery ("sceneryId").
 */
public class TicketTypeAdapter extends BaseAdapter {

	private TicketTypeListActivity activity;

	public TicketTypeAdapter(TicketTypeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list gives no rows instead of failing.
		return activity.ticketTypes == null ? 0 : activity.ticketTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.ticketTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only for a new row; a recycled one has every text and the button listener
			// set again below.
			convertView = activity.getLayoutInflater().inflate(R.layout.item_ticket_type, parent, false);
		}
		GetTickTypeList tickType = activity.ticketTypes.get(position);
		((TextView) convertView.findViewById(R.id.ticket_type_name)).setText(tickType.getTypeName());
		((TextView) convertView.findViewById(R.id.ticket_type_price)).setText("¥" + tickType.getAmountAdvice());
		TextView facePrice = (TextView) convertView.findViewById(R.id.ticket_type_face_price);
		facePrice.setText("¥" + tickType.getAmount());
		// The strike flag is OR-ed onto the current flags, keeping the others; every row sets it,
		// so recycled rows stay struck through.
		facePrice.setPaintFlags(facePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		((TextView) convertView.findViewById(R.id.ticket_type_remark)).setText(tickType.getPriceRemark());
		// A new listener replaces the one from the row's previous position on every bind, so the
		// captured final position always matches the row shown.
		convertView.findViewById(R.id.ticket_type_book).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Written before leaving, so the activity holds the index of the booked type.
				activity.selectedPosition = position;
				// ApiConfig.isLoggedIn is read at tap time, not bind time. Logged-out users reach
				// LoginActivity with the same bundle as OrderActivity.
				Intent intent = new Intent(activity, ApiConfig.isLoggedIn ? OrderActivity.class : LoginActivity.class);
				Bundle bundle = new Bundle();
				// Taken from the list at tap time, so it is whatever the list holds at that
				// position then.
				bundle.putSerializable("ticktype", activity.ticketTypes.get(position));
				bundle.putString("sceneryId", activity.sceneryId);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
		});
		return convertView;
	}
}
