package com.lanlevel.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SimpleAdapter;

import com.lanlevel.activity.R;
import com.lanlevel.base.AsyncImageLoader;

import java.util.List;
import java.util.Map;

/**
 * 列表适配器 of the older lists: an image url goes into its ImageView (loaded in the background and
 * found again in the list by its tag), a "star" string into a RatingBar, other values as SimpleAdapter
 * binds them.
 */
public class MySimpleAdapter extends SimpleAdapter {

	private ListView listView;
	private AsyncImageLoader asyncImageLoader = new AsyncImageLoader();

	public MySimpleAdapter(Context context, ListView listView,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		this.listView = listView;
		setViewBinder(new ViewBinder() {
			@Override
			public boolean setViewValue(View view, Object data,
					String textRepresentation) {
				// The value must parse as a float (e.g. "4.5"). Anything else throws
				// NumberFormatException.
				if (view instanceof RatingBar) {
					((RatingBar) view).setRating(Float.parseFloat(textRepresentation));
					return true;
				}
				// false lets SimpleAdapter bind the view itself; for an ImageView that ends in
				// setViewImage.
				return false;
			}
		});
	}

	@Override
	public void setViewImage(ImageView v, String value) {
		// The tag is set before loading so the callback can find the view now showing this url. A
		// recycled view retagged with another url is not found, so a late image never lands in the
		// wrong row.
		v.setTag(value);
		Drawable cachedImage = asyncImageLoader.loadDrawable(value,
				new AsyncImageLoader.ImageCallback() {
					@Override
					public void imageLoaded(Drawable imageDrawable, String imageUrl) {
						ImageView imageViewByTag = (ImageView) listView.findViewWithTag(imageUrl);
						// No view is found once the row has scrolled away or been reused.
						if (imageViewByTag != null && imageDrawable != null) {
							imageViewByTag.setImageDrawable(imageDrawable);
						}
					}
				});
		// null means the image is not loaded yet. The placeholder shows until the callback
		// replaces it.
		if (cachedImage == null) {
			v.setImageResource(R.drawable.photo_loading);
		} else {
			v.setImageDrawable(cachedImage);
		}
	}
}
