/*
 * Holds the views of a map title bar, found either in an activity or in an inflated view, and lets
 * callers set its title and back-button text. It also tracks which of three mode images is
 * highlighted: setSeletedState swaps the pressed drawable into one image and records its number,
 * which getIndex returns.
 */
package com.lanlevel.layouts;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevel.activity.R;

public class MapTitleLayoutUtil {
	public TextView titleTextView;
	public Button backButton;
	public ImageView firstImageView;
	public ImageView secondImageView;
	public ImageView thirdImageView;
	/**
	 * Number of the highlighted image, from 1 to 3; it starts at 1 to match what the constructors
	 * draw.
	 */
	private int index = 1;

	public MapTitleLayoutUtil(Activity activity) {
		titleTextView = (TextView) activity
				.findViewById(R.id.map_title_textview);
		backButton = (Button) activity.findViewById(R.id.map_left_button);
		firstImageView = (ImageView) activity.findViewById(R.id.map_first_image);
		secondImageView = (ImageView) activity.findViewById(R.id.map_second_image);
		thirdImageView = (ImageView) activity.findViewById(R.id.map_third_image);
		// Both constructors highlight the first image, so the layout must contain all three image
		// ids or this call throws.
		setSeletedState(1);
	}

	public MapTitleLayoutUtil(View view) {
		titleTextView = (TextView) view.findViewById(R.id.map_title_textview);
		backButton = (Button) view.findViewById(R.id.map_left_button);
		firstImageView = (ImageView) view.findViewById(R.id.map_first_image);
		secondImageView = (ImageView) view.findViewById(R.id.map_second_image);
		thirdImageView = (ImageView) view.findViewById(R.id.map_third_image);
		setSeletedState(1);
	}

	public void setTitle(int id) {
		titleTextView.setText(id);
	}

	public void setTitle(String s) {
		titleTextView.setText(s);
	}

	public void setButtonText(int id) {
		backButton.setText(id);
	}

	public void setButtonText(String s) {
		backButton.setText(s);
	}

	/**
	 * Values 1 to 3 give that image its pressed drawable and reset the other two; any other value
	 * leaves the images and the index untouched.
	 */
	public void setSeletedState(int seleted) {
		switch (seleted) {
		case 1:
			firstImageView.setImageResource(R.drawable.car_pressed);
			secondImageView.setImageResource(R.drawable.bus);
			thirdImageView.setImageResource(R.drawable.walk);
			index = 1;
			break;
		case 2:
			firstImageView.setImageResource(R.drawable.car);
			secondImageView.setImageResource(R.drawable.bus_pressed);
			thirdImageView.setImageResource(R.drawable.walk);
			index = 2;
			break;
		case 3:
			firstImageView.setImageResource(R.drawable.car);
			secondImageView.setImageResource(R.drawable.bus);
			thirdImageView.setImageResource(R.drawable.walk_pressed);
			index = 3;
			break;

		default:
			break;
		}
	}

	/**
	 * Changes only the stored number, not the images, so afterwards getIndex can differ from what
	 * setSeletedState last drew.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return this.index;
	}
}
