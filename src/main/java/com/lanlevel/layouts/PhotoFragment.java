package com.lanlevel.layouts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlevel.util.Tools;

/**
 * 大图页: one photo of the pager, loaded from the url in its arguments ("imageUrl").
 */
public class PhotoFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ImageView imageView = new ImageView(getActivity());
		// Shows the whole photo with its aspect ratio kept.
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The fragment must be created with arguments holding "imageUrl". Without arguments,
		// getArguments() is null and this throws.
		Tools.setViewImage(imageView, getArguments().getString("imageUrl"));
		return imageView;
	}
}
