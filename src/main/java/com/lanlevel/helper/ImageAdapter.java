/*
 * Backs a Gallery with a fixed array of bitmaps whose slots may be filled later; getView builds a
 * new ImageView on every call, so a redraw after a slot is filled shows the real image.
 * setSelectItem redraws only when the index changes.
 */
package com.lanlevel.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.lanlevel.activity.R;

/**
 * 大图适配器: one image a slot (a slot still null shows the loading picture); the selected image is
 * shown whole, the others dimmed.
 */
public class ImageAdapter extends BaseAdapter {

	private Context context;
	private Bitmap[] bitmaps;
	/**
	 * Starts at 0, so the first image is shown whole before any selection is set.
	 */
	private int selectItem;

	public ImageAdapter(Context context, Bitmap[] bitmaps) {
		this.context = context;
		this.bitmaps = bitmaps;
	}

	public void setSelectItem(int selectItem) {
		if (this.selectItem != selectItem) {
			this.selectItem = selectItem;
			notifyDataSetChanged();
		}
	}

	public int getCount() {
		return bitmaps.length;
	}

	public Object getItem(int position) {
		// Returns the position itself, not the bitmap.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(context);
		if (bitmaps[position] == null) {
			imageView.setImageResource(R.drawable.photo_loading);
		} else {
			imageView.setImageBitmap(bitmaps[position]);
		}
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setLayoutParams(new Gallery.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The selected slot is opaque and every other slot half transparent; with selectItem 2,
		// positions 0, 1 and 3 are dimmed.
		imageView.setAlpha(position == selectItem ? 1f : 0.5f);
		return imageView;
	}
}
