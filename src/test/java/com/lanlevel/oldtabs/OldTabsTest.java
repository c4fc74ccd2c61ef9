/*
 * Checks the older tab screens: bottom-bar navigation and its refusal without a usable city, the
 * themes grid of a city, the distance order of the nearby list, and how a list opened from the
 * home screen carries the bar while the tabs reuse the city and position the home found. The
 * screens read the static SystemConfig fields CityName, Latitude and Longitude, so each test sets
 * them before building its activity. Those fields are shared between tests and are not reset here.
 * The click helper pairs each click with the intent it started.
 */
package com.lanlevel.oldtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevel.StandInTest;
import com.lanlevel.activity.HomeActivity;
import com.lanlevel.activity.NearbyActivity;
import com.lanlevel.activity.OffLineListActivity;
import com.lanlevel.activity.R;
import com.lanlevel.activity.SceneryDetailActivity;
import com.lanlevel.activity.SceneryListActivity;
import com.lanlevel.activity.TourismActivity;
import com.lanlevel.model.SceneryData;
import com.lanlevel.myWidget.pullListview.PullToRefreshListView;
import com.lanlevel.util.SystemConfig;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The older tabs: bottom bar, themes of a city, nearby sceneries. */
@RunWith(RobolectricTestRunner.class)
public class OldTabsTest extends StandInTest {

	/**
	 * Returns the intent started by the click, or null if the click started none.
	 * getNextStartedActivity removes the intent from the shadow's queue, so a later click cannot
	 * read a stale one.
	 */
	static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void eachBottomBarButtonOpensItsScreenAndTheCityCheckRefusesWithoutACity() {
		SystemConfig.CityName = "北京";
		Activity a = Robolectric.buildActivity(TourismActivity.class).setup().get();
		// On the tourism screen the theme button is the selected one.
		assertTrue(a.findViewById(R.id.bottom_bar_btn_theme).isSelected());
		assertEquals(HomeActivity.class.getName(), click(a, R.id.bottom_bar_btn_home).getComponent().getClassName());
		Intent list = click(a, R.id.bottom_bar_btn_purchase);
		assertEquals(SceneryListActivity.class.getName(), list.getComponent().getClassName());
		// The purchase button opens the list with entry type 4, while a theme from the grid uses
		// 2, as the next test shows.
		assertEquals(4, ((SceneryData) list.getSerializableExtra("sceneryData")).getEntryType());
		assertEquals(NearbyActivity.class.getName(), click(a, R.id.bottom_bar_btn_nearby).getComponent().getClassName());
		assertEquals(OffLineListActivity.class.getName(), click(a, R.id.bottom_bar_btn_offline).getComponent().getClassName());
		assertEquals(TourismActivity.class.getName(), click(a, R.id.bottom_bar_btn_theme).getComponent().getClassName());

		// With an empty city name, home and theme start nothing; the toast is checked after the
		// theme click.
		SystemConfig.CityName = "";
		assertNull(click(a, R.id.bottom_bar_btn_home));
		assertNull(click(a, R.id.bottom_bar_btn_theme));
		assertEquals("请选择城市！", ShadowToast.getTextOfLatestToast());
		// A named city that has no group-buy sceneries is refused with a dialog naming the city,
		// not with a toast.
		SystemConfig.CityName = "拉萨";
		assertNull(click(a, R.id.bottom_bar_btn_home));
		assertEquals("您所在的拉萨没有景点提供团购。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void themesOfASeededCityOpenTheList() {
		SystemConfig.CityName = "北京";
		TourismActivity a = Robolectric.buildActivity(TourismActivity.class).setup().get();
		GridView grid = a.findViewById(R.id.theme_gridView);
		// The adapter is set only once the themes have loaded, so the count is read only after
		// that.
		waitFor(() -> grid.getAdapter() != null);
		assertEquals(4, grid.getCount());
		assertEquals("自然风光", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tourism_textview)).getText());
		// The first theme opens the list with entry type 2 and theme id "1", and the city id field
		// carries the city name itself.
		grid.performItemClick(null, 0, 0);
		Intent list = shadowOf(a).getNextStartedActivity();
		assertEquals(SceneryListActivity.class.getName(), list.getComponent().getClassName());
		SceneryData data = (SceneryData) list.getSerializableExtra("sceneryData");
		assertEquals(2, data.getEntryType());
		assertEquals("1", data.getThemeId());
		assertEquals("北京", data.getCityId());
	}

	@Test
	public void nearbySceneriesOfAPositionInDistanceOrder() {
		// The position is set before the screen is built, because the screen uses it for its first
		// load.
		SystemConfig.Latitude = "39.915";
		SystemConfig.Longitude = "116.404";
		NearbyActivity a = Robolectric.buildActivity(NearbyActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) a.findViewById(R.id.buyattract_lv)).getRefreshableView();
		waitFor(() -> list.getCount() > 0);
		assertEquals("故宫博物院", ((Map<?, ?>) list.getAdapter().getItem(0)).get("sceneryName"));
		double last = 0;
		for (int i = 0; i < list.getCount(); i++) {
			String d = (String) ((Map<?, ?>) list.getAdapter().getItem(i)).get("distance");
			// Each distance reads like "距离您1.2公里"; the number sits between the end of the
			// three-character marker and "公里", giving 1.2 here.
			double km = Double.parseDouble(d.substring(d.indexOf("距离您") + 3, d.indexOf("公里")));
			// Starting from 0, each distance must be no smaller than the one before, so the list
			// is in non-decreasing order.
			assertTrue(km >= last);
			last = km;
		}
		// The row at position 1 is the second scenery, whose id is "1003"; a null view is enough
		// for performItemClick.
		list.performItemClick(null, 1, 1);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(SceneryDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1003", detail.getStringExtra("sceneryId"));
	}

	@Test
	public void aListFromTheHomeCarriesTheOlderBarAndTheOlderTabsUseTheHomesCityAndPosition() {
		// The chained assignment clears all three fields, so whatever they hold afterwards came
		// from the home screen.
		SystemConfig.CityName = SystemConfig.Latitude = SystemConfig.Longitude = "";
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The home screen fills in both the city and the position and also stores CityName in the
		// "SystemConfig" preferences.
		waitFor(() -> "北京".equals(SystemConfig.CityName) && SystemConfig.Latitude.length() > 0);
		assertEquals("北京", home.getSharedPreferences("SystemConfig", 0).getString("CityName", ""));
		Intent tile = click(home, com.lanlevel.R.id.ly_scenery);
		SceneryListActivity list = Robolectric.buildActivity(SceneryListActivity.class, tile).setup().get();
		// A list opened from the home tile shows the older bottom bar with purchase selected.
		assertTrue(list.findViewById(R.id.bottom_bar_btn_purchase).isSelected());
		assertEquals(TourismActivity.class.getName(), click(list, R.id.bottom_bar_btn_theme).getComponent().getClassName());
		assertEquals(HomeActivity.class.getName(), click(list, R.id.bottom_bar_btn_home).getComponent().getClassName());

		// The nearby screen built here gets no position of its own, so it relies on the one the
		// home screen set.
		NearbyActivity nearby = Robolectric.buildActivity(NearbyActivity.class).setup().get();
		// Launched this way, the nearby screen hides its search bar and map background.
		assertEquals(View.GONE, nearby.findViewById(com.lanlevel.R.id.search_bar_liner_layout).getVisibility());
		assertEquals(View.GONE, nearby.findViewById(com.lanlevel.R.id.map_bg).getVisibility());
		ListView near = ((PullToRefreshListView) nearby.findViewById(R.id.buyattract_lv)).getRefreshableView();
		waitFor(() -> near.getCount() > 0);
		assertEquals("故宫博物院", ((Map<?, ?>) near.getAdapter().getItem(0)).get("sceneryName"));
	}
}
