/*
 * Only page selection is handled; both scroll callbacks are left empty.
 */
package com.lanlevel.activity;

import android.support.v4.view.ViewPager;

/**
 * 翻页: shows "n/total" of the page now in view.
 */
public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

	private PhotoActivity activity;

	public PhotoPageChangeListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// position is zero-based, so the third of five images reads 3/5; the total comes from
		// images, not from the fragment count.
		activity.indexText.setText((position + 1) + "/" + activity.images.size());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
