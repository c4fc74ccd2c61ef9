/*
 * Flattens named sections into one list, each a header row (its name, drawn by the headers
 * adapter) followed by its own rows. Every position lookup walks the sections in insertion order,
 * subtracting each section's size (rows + 1) until the position falls inside one. View type 0 is
 * the header; each section's own types are shifted past those of earlier sections. getPosition
 * answers only after getIndexList has filled the header positions.
 */
package com.lanlevel.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.lanlevel.activity.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 分组列表适配器: each section is a header row (its name, from headers) followed by the rows of
 * its adapter.
 */
public class SeparatedListAdapter extends BaseAdapter {

	public final static int TYPE_SECTION_HEADER = 0;

	/**
	 * LinkedHashMap keeps the sections in the order added, the same order as the names in headers,
	 * which getView indexes by section number.
	 */
	public final Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();
	public final ArrayAdapter<String> headers;
	/** 每个分组标题在列表中的位置 */
	private List<Integer> indexList = new ArrayList<Integer>();

	public SeparatedListAdapter(Context context) {
		headers = new ArrayAdapter<String>(context, R.layout.list_item);
	}

	public void addSection(String section, Adapter adapter) {
		this.headers.add(section);
		this.sections.put(section, adapter);
	}

	/** 记下每个分组标题在列表中的位置 (after the sections are added) */
	public List<Integer> getIndexList() {
		// Example: sections of 2 and 3 rows give header positions [0, 3] and a count of 7.
		indexList.clear();
		int position = 0;
		for (Adapter adapter : sections.values()) {
			indexList.add(position);
			position += adapter.getCount() + 1;
		}
		return indexList;
	}

	/** 第headersIndex个分组标题在列表中的位置, -1 if there is none */
	public int getPosition(int headersIndex) {
		return headersIndex < indexList.size() ? indexList.get(headersIndex) : -1;
	}

	public Object getItem(int position) {
		for (String section : sections.keySet()) {
			Adapter adapter = sections.get(section);
			int size = adapter.getCount() + 1;
			if (position == 0) {
				return section;
			}
			if (position < size) {
				return adapter.getItem(position - 1);
			}
			position -= size;
		}
		return null;
	}

	public int getCount() {
		int total = 0;
		for (Adapter adapter : sections.values()) {
			total += adapter.getCount() + 1;
		}
		return total;
	}

	@Override
	public int getViewTypeCount() {
		int total = 1;
		for (Adapter adapter : sections.values()) {
			total += adapter.getViewTypeCount();
		}
		return total;
	}

	@Override
	public int getItemViewType(int position) {
		// Section rows start at type 1; after a first section with two view types, the next
		// section's types start at 3, all below 1 + the sum that getViewTypeCount returns.
		int type = 1;
		for (String section : sections.keySet()) {
			Adapter adapter = sections.get(section);
			int size = adapter.getCount() + 1;
			if (position == 0) {
				return TYPE_SECTION_HEADER;
			}
			if (position < size) {
				return type + adapter.getItemViewType(position - 1);
			}
			position -= size;
			type += adapter.getViewTypeCount();
		}
		return -1;
	}

	@Override
	public boolean isEnabled(int position) {
		// Headers can't be clicked; a position past the end gives -1 and counts as enabled.
		return getItemViewType(position) != TYPE_SECTION_HEADER;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionnum = 0;
		for (String section : sections.keySet()) {
			Adapter adapter = sections.get(section);
			int size = adapter.getCount() + 1;
			if (position == 0) {
				return headers.getView(sectionnum, convertView, parent);
			}
			if (position < size) {
				return adapter.getView(position - 1, convertView, parent);
			}
			position -= size;
			sectionnum++;
		}
		return null;
	}

	public long getItemId(int position) {
		return position;
	}
}
