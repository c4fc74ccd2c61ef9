/*
 * Serves the prebuilt fragments in activity.fragments and sets each one's "imageUrl" argument from
 * the same index of images. The page count is the fragment count, so images needs at least as many
 * entries.
 */
package com.lanlevel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 照片适配器: page i is activity.fragments.get(i), showing images.get(i).
 */
public class PhotoPagerAdapter extends FragmentPagerAdapter {

	private PhotoActivity activity;

	public PhotoPagerAdapter(PhotoActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// The fragment is taken from the list, not created here; FragmentPagerAdapter asks for it
		// only when its manager holds no fragment for that page.
		Fragment fragment = activity.fragments.get(position);
		Bundle args = new Bundle();
		args.putString("imageUrl", activity.images.get(position).getImageUrl());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}
}
