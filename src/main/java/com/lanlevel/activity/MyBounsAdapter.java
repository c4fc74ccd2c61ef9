/*
 * Binds bonus records to mybouns_item rows showing remark, time and amount. getCount treats a null
 * list as empty, and getView reuses convertView when the ListView passes one, inflating a row only
 * otherwise.
 */
package com.lanlevel.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.entity.resbody.MaListObj;

/**
 * 奖金收支记录列表: one row a record of activity.recordList (re-read on every call, since the
 * activity replaces the list).
 */
public class MyBounsAdapter extends BaseAdapter {

	private MyBounsActivity activity;

	public MyBounsAdapter(MyBounsActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null recordList, before any records are set, gives zero rows instead of an error.
		return activity.recordList == null ? 0 : activity.recordList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.recordList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with the parent and false applies the row's layout params without
			// attaching it; the ListView attaches it itself.
			convertView = LayoutInflater.from(activity).inflate(R.layout.mybouns_item, parent, false);
		}
		// Every field is set on each call, so a reused row never keeps an earlier record's text;
		// the amount is appended to ¥ as it prints, e.g. 12.5 shows ¥12.5.
		MaListObj record = activity.recordList.get(position);
		((TextView) convertView.findViewById(R.id.tvBounsRemark)).setText(record.getRemark());
		((TextView) convertView.findViewById(R.id.tvBounsTime)).setText(record.getCreateTime());
		((TextView) convertView.findViewById(R.id.tvBounsAmount)).setText("¥" + record.getAmount());
		return convertView;
	}
}
