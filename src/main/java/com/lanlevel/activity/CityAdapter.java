/*
 * Lists cities in the given order and shows a city's sort letter as a header above the first city
 * having that letter. A section number is the char value of the first sort letter, and
 * getPositionForSection returns the first city with that letter. Cities sharing a letter must
 * therefore sit together, or a later group would show no header.
 */
package com.lanlevel.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.helper.CityModel;

import java.util.List;

/**
 * 城市列表适配器 of CitySelectionActivity: the first city of each letter shows the letter above it.
 */
public class CityAdapter extends BaseAdapter implements SectionIndexer {

	private List<CityModel> list;
	private Context mContext;

	public CityAdapter(Context mContext, List<CityModel> list) {
		this.mContext = mContext;
		this.list = list;
	}

	/** 列表数据变化时 (filter), shows the new list */
	public void updateListView(List<CityModel> list) {
		// The adapter keeps the given list itself and redraws from it.
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Recycled rows keep their views, so the header visibility is set on both branches
			// below.
			view = LayoutInflater.from(mContext).inflate(R.layout.item_city, null);
		}
		TextView catalog = (TextView) view.findViewById(R.id.tv_catalog);
		CityModel city = list.get(position);
		// Example with letters A, A, B: position 1 has section 'A', which maps back to position 0,
		// so only positions 0 and 2 show a header.
		if (position == getPositionForSection(getSectionForPosition(position))) {
			catalog.setVisibility(View.VISIBLE);
			catalog.setText(city.getSortLetters());
		} else {
			catalog.setVisibility(View.GONE);
		}
		((TextView) view.findViewById(R.id.tv_city)).setText(city.getName());
		return view;
	}

	/** 第position项的字母 (as a char) */
	public int getSectionForPosition(int position) {
		// charAt(0) needs a non-empty sort letter string for every city.
		return list.get(position).getSortLetters().charAt(0);
	}

	/** 第一个字母为section的城市的位置, -1 if none */
	public int getPositionForSection(int section) {
		// Scans from the start on every call, so each row's header check costs one pass over the
		// list.
		for (int i = 0; i < getCount(); i++) {
			if (list.get(i).getSortLetters().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	public Object[] getSections() {
		return null;
	}
}
