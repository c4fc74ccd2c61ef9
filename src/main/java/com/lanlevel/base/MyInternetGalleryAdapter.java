/*
 * Grid adapter that shows one square image per URL. Each image is loaded through AsyncImageLoader,
 * with a placeholder shown until the drawable arrives. Each view is tagged with its URL, so the
 * load callback updates whichever view in the grid still shows that URL, or none.
 */
package com.lanlevel.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lanlevel.activity.R;

import java.util.ArrayList;

public class MyInternetGalleryAdapter extends BaseAdapter {
	
	private ArrayList<String> imageList = new ArrayList<String>();
	private Activity activity;
	private AsyncImageLoader asyncImageLoader;
	private GridView gridView;

	public MyInternetGalleryAdapter(Activity activity, GridView gridView, ArrayList<String> urlList) {
		this.imageList = urlList;
		this.activity = activity;
		this.gridView = gridView;
		asyncImageLoader = new AsyncImageLoader();
	}

	public int getCount() {
		return imageList.size();
	}

	/**
	 * Returns the position, not the URL.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Halves with each step away from the centre: offset 0 gives 1, and offset 2 or -2 gives 0.25.
	 */
	public float getScale(boolean focused, int offset) {
		return Math.max(0, 1.0f / (float) Math.pow(2, Math.abs(offset)));
	}

	public void setViewImage(ImageView v, String value) {
		v.setTag(value);
		// A non-null return is an already cached drawable used at once; otherwise the callback
		// fires later.
		Drawable cachedImage = asyncImageLoader.loadDrawable(value, new AsyncImageLoader.ImageCallback() {
			@Override
			public void imageLoaded(Drawable imageDrawable, String imageUrl) {
				// Looks the view up by tag instead of keeping v, so a view that now shows another
				// URL, or has left the grid, is not updated.
				ImageView imageViewByTag = (ImageView) gridView.findViewWithTag(imageUrl);
				if (imageViewByTag != null) {
					imageViewByTag.setImageDrawable(imageDrawable);
				}
			}
		});
		if (cachedImage == null) {
			v.setImageResource(R.drawable.photo_loading);
		} else {
			v.setImageDrawable(cachedImage);
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new ImageView is built on each call instead of reusing convertView.
		ImageView imageView = new ImageView(this.activity);
		setViewImage(imageView, imageList.get(position));
		
		DisplayMetrics dm = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Four columns with 40 px of margin: a 480 px wide display gives (480-40)/4 = 110, and any
		// display taller than 1000 px uses 150 instead.
		int w = (dm.widthPixels - 40) / 4;
		if(dm.heightPixels > 1000) {
			w = 150;
		}
		
		imageView.setLayoutParams(new AbsListView.LayoutParams(w, w));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		return imageView;
	}

}
