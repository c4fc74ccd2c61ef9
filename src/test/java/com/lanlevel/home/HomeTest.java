/*
 * Checks the home screen once its asynchronous loads finish: three ads in the gallery, the city
 * located as 北京, and the scenery tile titled after that city. Each click is followed by reading
 * the next started intent from the shadow activity. Target screens such as SceneryListActivity are
 * then built from that intent and checked. cityName reads the city label and is also used by
 * CityTest. A second test points ApiConfig.serverUrl at a port where the ad request fails, to
 * check the single placeholder ad.
 */
package com.lanlevel.home;

import static com.lanlevel.home.StartTest.name;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.StandInTest;
import com.lanlevel.activity.HomeActivity;
import com.lanlevel.activity.SceneryListActivity;
import com.lanlevel.activity.WebActivity;
import com.lanlevel.model.SceneryData;
import com.lanlevel.util.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 2: the home's ads, its city from the position, its bottom bar and its exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StandInTest {

	static String cityName(HomeActivity home) {
		return ((TextView) home.findViewById(R.id.tv_city_name)).getText().toString();
	}

	@Test
	public void homeShowsTheAdsAndTheLocatedCity() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		View ads = home.findViewById(R.id.ly_ad);
		// The ad area and the city name arrive separately and asynchronously, so the test waits
		// for both before reading the gallery.
		waitFor(() -> ads.getVisibility() == View.VISIBLE && "北京".equals(cityName(home)));
		Gallery gallery = home.findViewById(R.id.ga_top_images);
		assertEquals(3, gallery.getAdapter().getCount());
		assertEquals("北京景点", ((TextView) home.findViewById(R.id.ly_scenery)
				.findViewById(R.id.tv_classfication_title)).getText().toString());

		// Clicking position 0 must open WebActivity with a webUrl that ends with the first ad's
		// page.
		gallery.performItemClick(gallery.getSelectedView(), 0, 0);
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), name(web));
		assertTrue(web.getStringExtra("webUrl").endsWith("/scenery/group_1001.html"));

		// the list tab opens the sceneries of the located city; the home tab is this screen
		assertFalse(home.findViewById(R.id.home_tab_layout).isClickable());
		home.findViewById(R.id.location_tab_layout).performClick();
		Intent list = shadowOf(home).getNextStartedActivity();
		assertEquals(SceneryListActivity.class.getName(), name(list));
		assertEquals(4, ((SceneryData) list.getSerializableExtra("sceneryData")).getEntryType());
		SceneryListActivity located = Robolectric.buildActivity(SceneryListActivity.class, list).setup().get();
		// The located list fills its title asynchronously and shows 北京市, with the suffix, unlike
		// the 北京 shown on the home.
		waitFor(() -> "北京市".equals(((TextView) located.findViewById(R.id.city_title)).getText().toString()));
		assertTrue(located.findViewById(R.id.location_tab_layout).isSelected());

		// back asks first, "离开" closes the home
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(home.isFinishing());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Finishing follows the positive click asynchronously, so the test waits instead of
		// asserting at once.
		waitFor(home::isFinishing);
	}

	@Test
	public void withoutTheServerTheAdAreaShowsAPlaceholderThatOpensNothing() {
		// Pointing the server URL at port 1 makes the ad request fail, yet the home must still
		// show the ad area, holding one placeholder item.
		ApiConfig.serverUrl = "http://127.0.0.1:1/";
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		View ads = home.findViewById(R.id.ly_ad);
		waitFor(() -> ads.getVisibility() == View.VISIBLE);
		Gallery gallery = home.findViewById(R.id.ga_top_images);
		assertEquals(1, gallery.getAdapter().getCount());
		gallery.performItemClick(gallery.getSelectedView(), 0, 0);
		// Clicking the placeholder must start nothing, so there is no next started intent.
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
