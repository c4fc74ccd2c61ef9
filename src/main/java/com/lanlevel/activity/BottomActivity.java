package com.lanlevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlevel.R;
import com.lanlevel.model.SceneryData;

/**
 * 底部菜单 of the newer screens (layout bottom_menu in their layouts): home, the sceneries of the
 * located city, the member centre. The tab of the screen that attaches it is selected. The bar is
 * shown here, as scenery_list (shared with an older screen) holds it hidden.
 */
public class BottomActivity<T extends Activity> implements View.OnClickListener {

	private T activity;
	private RelativeLayout homeTab, locationTab, memberTab;

	public BottomActivity(T activity) {
		this.activity = activity;
		activity.findViewById(R.id.bottom_menu).setVisibility(View.VISIBLE);
		homeTab = (RelativeLayout) activity.findViewById(R.id.home_tab_layout);
		locationTab = (RelativeLayout) activity.findViewById(R.id.location_tab_layout);
		memberTab = (RelativeLayout) activity.findViewById(R.id.member_tab_layout);
		homeTab.setOnClickListener(this);
		locationTab.setOnClickListener(this);
		memberTab.setOnClickListener(this);

		// The tab of the screen itself is selected and not clickable, so it never opens a second copy.
		RelativeLayout current = activity instanceof HomeActivity ? homeTab
				: activity instanceof SceneryListActivity ? locationTab : memberTab;
		// Any screen other than home and the scenery list gets the member tab, so a new screen
		// type must be added to the choice above.
		current.setSelected(true);
		current.setClickable(false);
	}

	public void onClick(View v) {
		Intent intent;
		if (v == homeTab) {
			intent = new Intent(activity, HomeActivity.class);
			// CLEAR_TOP closes the screens above an existing home instead of stacking another home
			// on top of them.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		} else if (v == locationTab) {
			intent = new Intent(activity, SceneryListActivity.class);
			SceneryData sceneryData = new SceneryData();
			// 定位城市的景点
			sceneryData.setListType(4);
			intent.putExtra("sceneryData", sceneryData);
		} else {
			// Every other view, i.e. the member tab, leads to the member centre.
			intent = new Intent(activity, MyTongchengActivity.class);
		}
		activity.startActivity(intent);
		// The new screen fades in while the current one is held in place.
		activity.overridePendingTransition(R.anim.fade, R.anim.hold);
	}
}
