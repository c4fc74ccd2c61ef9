/*
 * Vertical letter index whose rows are plain TextViews made on demand. Callers set the public
 * fields; while iListHeight is still 0 the rows keep their default size.
 */
package com.lanlevel.helper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 字母索引列表适配器: the letters share the list's height (iListHeight, once it is known); the
 * letter at iSel is highlighted (-1: none).
 */
public class MyListAdapter extends BaseAdapter {

	public int iListHeight = 0;
	public int iListWidth = 0;
	public int iSel = -1;

	private LayoutInflater inflater;
	private String[] letters;

	public MyListAdapter(LayoutInflater inflater, String[] letters) {
		this.inflater = inflater;
		this.letters = letters;
	}

	public int getCount() {
		return letters.length;
	}

	public Object getItem(int position) {
		return letters[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView == null ? new TextView(inflater.getContext()) : (TextView) convertView;
		view.setText(letters[position]);
		view.setGravity(Gravity.CENTER);
		// The colour is set on every call because recycled rows may still carry the highlight.
		view.setTextColor(position == iSel ? Color.RED : Color.DKGRAY);
		if (iListHeight > 0) {
			// Each row gets an equal integer share of the height: 27 letters in 540 px give 20 px
			// each, and any remainder of the division stays unused.
			view.setLayoutParams(new AbsListView.LayoutParams(iListWidth, iListHeight / letters.length));
		}
		return view;
	}
}
