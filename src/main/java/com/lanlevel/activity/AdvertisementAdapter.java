/*
 * Feeds the home ad gallery one full-size ImageView per advertisement, or one placeholder view
 * when home.loadFailed is set. Each view starts with the loading picture and hands the ad's image
 * URL to an AsyncImageLoader. The loader's cached drawable is shown at once, and its callback
 * swaps in a downloaded one later.
 */
package com.lanlevel.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.lanlevel.R;
import com.lanlevel.base.AsyncImageLoader;

/**
 * 首页广告适配器: the pictures of home.advertisements; one placeholder picture when they could
 * not be loaded.
 */
public class AdvertisementAdapter extends BaseAdapter {

	private HomeActivity home;
	private AsyncImageLoader imageLoader = new AsyncImageLoader();

	public AdvertisementAdapter(HomeActivity home) {
		this.home = home;
	}

	public int getCount() {
		// On failure the count is 1 even when advertisements is empty, so the gallery still has a
		// placeholder to show.
		return home.loadFailed ? 1 : home.advertisements.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The view is final so the loader callback can still reach it after getView has returned.
		final ImageView imageView = new ImageView(home);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
				Gallery.LayoutParams.MATCH_PARENT));
		imageView.setImageResource(R.drawable.photo_loading);
		// Skipped on failure, so position 0 never indexes an empty advertisements list.
		if (!home.loadFailed) {
			Drawable cached = imageLoader.loadDrawable(home.advertisements.get(position).getImageUrl(),
					new AsyncImageLoader.ImageCallback() {
						public void imageLoaded(Drawable imageDrawable, String imageUrl) {
							if (imageDrawable != null) {
								imageView.setImageDrawable(imageDrawable);
							}
						}
					});
			// A non-null return means the picture was already cached and can be shown without
			// waiting for the callback.
			if (cached != null) {
				imageView.setImageDrawable(cached);
			}
		}
		return imageView;
	}
}
