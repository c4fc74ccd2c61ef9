package com.lanlevel.myWidget;

import android.content.Context;
import android.widget.ImageView;

/**
 * 画廊图片: an image of the cover flow.
 */
public class MyImageView extends ImageView {

	/**
	 * Only made in code: XML inflation needs a (Context, AttributeSet) constructor.
	 */
	public MyImageView(Context context) {
		super(context);
	}
}
