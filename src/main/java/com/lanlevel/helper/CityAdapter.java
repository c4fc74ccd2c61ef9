/*
 * Keeps two parallel arrays, names and the pinyin of each at the same index, plus a shown list
 * that starts empty. Filter.performFiltering builds the matches on the filter's worker thread, and
 * publishResults swaps them into shown, which getCount, getItem and getView read.
 */
package com.lanlevel.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市自动完成适配器: offers the cities whose name or pinyin starts with the typed text.
 */
public class CityAdapter<T> extends BaseAdapter implements Filterable {

	private LayoutInflater inflater;
	private int resource;
	/**
	 * pinyins[i] must belong to names[i], and pinyins must be at least as long as names, or the
	 * filter loop throws.
	 */
	private T[] names;
	private String[] pinyins;
	private List<T> shown = new ArrayList<T>();

	public CityAdapter(Context context, int resource, T[] names, String[] pinyins) {
		this.inflater = LayoutInflater.from(context);
		this.resource = resource;
		this.names = names;
		this.pinyins = pinyins;
	}

	public int getCount() {
		return shown.size();
	}

	public Object getItem(int position) {
		return shown.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast requires the resource layout's root view to be a TextView.
		TextView view = (TextView) (convertView == null ? inflater.inflate(resource, parent, false) : convertView);
		view.setText(shown.get(position).toString());
		return view;
	}

	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence prefix) {
				List<T> found = new ArrayList<T>();
				// A null prefix gives an empty result, not every city.
				if (prefix != null) {
					// Only the typed text is lower-cased, so pinyin entries must be lower case to
					// match: typing "Bei" tests "bei" against "beijing" and matches.
					String text = prefix.toString().toLowerCase();
					for (int i = 0; i < names.length; i++) {
						if (names[i].toString().startsWith(text) || pinyins[i].startsWith(text)) {
							found.add(names[i]);
						}
					}
				}
				FilterResults results = new FilterResults();
				results.values = found;
				results.count = found.size();
				return results;
			}

			@Override
			@SuppressWarnings("unchecked")
			protected void publishResults(CharSequence constraint, FilterResults results) {
				shown = (List<T>) results.values;
				notifyDataSetChanged();
			}
		};
	}
}
