/*
 * Wires the five buttons of a shared bottom navigation bar inside whichever screen creates it and
 * routes taps to the matching screen. The constructor looks the buttons up in the given activity
 * and registers this object as their click listener. It then marks the button for the hosting
 * screen as selected and inert. onClick compares the tapped view with each stored button by
 * identity. The home and theme routes first require SystemConfig.CityName to be non-empty, and
 * every route that navigates starts the target activity and applies a fade transition.
 */
package com.lanlevel.layouts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanlevel.activity.HomeActivity;
import com.lanlevel.activity.NearbyActivity;
import com.lanlevel.activity.OffLineListActivity;
import com.lanlevel.activity.R;
import com.lanlevel.activity.SceneryListActivity;
import com.lanlevel.activity.TourismActivity;
import com.lanlevel.model.SceneryData;
import com.lanlevel.util.SystemConfig;
import com.lanlevel.util.Tools;

public class BottomBarLayout implements View.OnClickListener, View.OnTouchListener {

	public LinearLayout bottomBar;
	public Button bottom_bar_btn_home;
	public Button bottom_bar_btn_purchase;
	public Button bottom_bar_btn_theme;
	public Button bottom_bar_btn_nearby;
	public Button bottom_bar_btn_offline;

	public Activity activity;

	/**
	 * The hosting activity must already have a content view containing R.id.bottom_bar and all
	 * five button ids; if a button is missing, the setOnClickListener calls below throw a
	 * NullPointerException.
	 */
	public BottomBarLayout(Activity activity) {
		this.activity = activity;
		bottomBar = (LinearLayout) activity.findViewById(R.id.bottom_bar);

		bottom_bar_btn_home = (Button) activity
				.findViewById(R.id.bottom_bar_btn_home);
		bottom_bar_btn_purchase = (Button) activity
				.findViewById(R.id.bottom_bar_btn_purchase);
		bottom_bar_btn_theme = (Button) activity
				.findViewById(R.id.bottom_bar_btn_theme);

		bottom_bar_btn_nearby = (Button) activity
				.findViewById(R.id.bottom_bar_btn_nearby);
		bottom_bar_btn_offline = (Button) activity
				.findViewById(R.id.bottom_bar_btn_offline);

		bottom_bar_btn_home.setOnClickListener(this);
		bottom_bar_btn_purchase.setOnClickListener(this);
		bottom_bar_btn_theme.setOnClickListener(this);
		bottom_bar_btn_nearby.setOnClickListener(this);
		bottom_bar_btn_offline.setOnClickListener(this);

		// This runs after the listeners are set because setOnClickListener makes a view clickable
		// again; in this order the current screen's tab stays selected and ignores taps. An
		// activity of any other class gets no selected tab.
		if (activity instanceof HomeActivity) {
			bottom_bar_btn_home.setSelected(true);
			bottom_bar_btn_home.setClickable(false);
		} else if (activity instanceof SceneryListActivity) {
			bottom_bar_btn_purchase.setSelected(true);
			bottom_bar_btn_purchase.setClickable(false);
		} else if (activity instanceof TourismActivity) {
			bottom_bar_btn_theme.setSelected(true);
			bottom_bar_btn_theme.setClickable(false);
		} else if (activity instanceof NearbyActivity) {
			bottom_bar_btn_nearby.setSelected(true);
			bottom_bar_btn_nearby.setClickable(false);
		} else if (activity instanceof OffLineListActivity) {
			bottom_bar_btn_offline.setSelected(true);
			bottom_bar_btn_offline.setClickable(false);
		}
		

	}

	/**
	 * Returning false leaves every touch to the view's normal handling, so click callbacks still
	 * fire.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v == bottom_bar_btn_home) {
			if ("".equals(SystemConfig.CityName)) {
				Toast.makeText(activity, "请选择城市！", Toast.LENGTH_SHORT).show();
			} else {
				// A result of 2 shows an alert naming the city and stays on the current screen;
				// every other result navigates home.
				switch (Tools.decideCity(activity)) {
				case 2:
					AlertDialog.Builder alt = new AlertDialog.Builder(activity).setTitle(
							"提示").setMessage(
							"您所在的" + SystemConfig.CityName + "没有景点提供团购。");
					alt.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							});
					alt.show();
					break;
				default:
					Intent intent = new Intent(activity, HomeActivity.class);
					// CLEAR_TOP reuses an existing HomeActivity in the back stack and removes the
					// screens above it, instead of stacking another home screen.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					// This is called right after startActivity so that the fade animation applies
					// to the incoming screen and hold to the outgoing one.
					activity.overridePendingTransition(R.anim.fade, R.anim.hold);
				}
			}
		} else if (v == bottom_bar_btn_purchase) {
			// Opens the scenery list without the city check and passes a fresh SceneryData under
			// the key sceneryData.
			Intent intent = new Intent(activity, SceneryListActivity.class);
			SceneryData sceneryData = new SceneryData();
			sceneryData.setListType(4); // 定位城市的景点
			intent.putExtra("sceneryData", sceneryData);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.fade, R.anim.hold);

		} else if (v == bottom_bar_btn_theme) {
			if ("".equals(SystemConfig.CityName)) {
				Toast.makeText(activity, "请选择城市！", Toast.LENGTH_SHORT).show();
			} else {
				// Unlike the home route, this route and the ones below set no intent flags, so
				// each tap pushes another instance onto the back stack.
				Intent intent = new Intent(activity, TourismActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.fade, R.anim.hold);
			}
		} else if (v == bottom_bar_btn_nearby) {
			Intent intent = new Intent(activity, NearbyActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.fade, R.anim.hold);
		} else if (v == bottom_bar_btn_offline) {
			Intent intent = new Intent(activity, OffLineListActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.fade, R.anim.hold);
		}
	}

}
