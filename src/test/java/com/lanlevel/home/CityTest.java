/*
 * Drives city selection through Robolectric activities built by hand. The home's city row starts
 * CitySelectionActivity for a result with request code 1. The test builds that screen from the
 * captured intent and passes its result back with receiveResult, because no real activity stack
 * runs. The chosen city must also be kept, both in SystemConfig.CityName and in a freshly built
 * HomeActivity. A second test covers ChooseCityActivity, which finishes with result code 1 and
 * stores the clicked row's item as the city name.
 */
package com.lanlevel.home;

import static com.lanlevel.home.HomeTest.cityName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.StandInTest;
import com.lanlevel.activity.ChooseCityActivity;
import com.lanlevel.activity.CitySelectionActivity;
import com.lanlevel.activity.HomeActivity;
import com.lanlevel.helper.CityModel;
import com.lanlevel.util.SystemConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 3: choosing a city. */
@RunWith(RobolectricTestRunner.class)
public class CityTest extends StandInTest {

	@Test
	public void pickingACityUpdatesTheHomeAndIsKept() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The located city fills in asynchronously, so the click waits until the label reads 北京.
		waitFor(() -> "北京".equals(cityName(home)));
		home.findViewById(R.id.ly_city).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(1, pick.requestCode);
		CitySelectionActivity cities = Robolectric.buildActivity(CitySelectionActivity.class, pick.intent)
				.setup().get();
		ListView list = cities.findViewById(R.id.city_list);

		// the side bar jumps to the first city of a letter
		View sideBar = cities.findViewById(R.id.sidrbar);
		// With 27 equal letter slots, 18.5/27 of the bar's height is the centre of slot 18
		// counting from 0, so the touch lands inside one letter rather than on a border between
		// two.
		float y = sideBar.getHeight() * 18.5f / 27; // "S"
		sideBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
		// Idling the main looper lets any work posted by the touch run before the first visible
		// row is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("S", ((CityModel) list.getAdapter().getItem(list.getFirstVisiblePosition())).getSortLetters());

		// the text filters by name or pinyin
		((EditText) cities.findViewById(R.id.filter_edit)).setText("hang");
		// Filtering by "hang" through pinyin leaves exactly one row, and that row is the one
		// clicked next.
		assertEquals(1, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		assertTrue(cities.isFinishing());
		// The result is delivered by hand: the original request intent goes with the code and
		// intent that CitySelectionActivity finished with.
		shadowOf(home).receiveResult(pick.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
		assertEquals("杭州", cityName(home));
		assertEquals("杭州", SystemConfig.CityName);

		// kept: a later home shows it although the position is in 北京
		HomeActivity later = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The city is checked only once the later home's ad area shows, after its asynchronous
		// start-up has finished.
		waitFor(() -> later.findViewById(R.id.ly_ad).getVisibility() == View.VISIBLE);
		assertEquals("杭州", cityName(later));
		assertEquals("杭州景点", ((TextView) later.findViewById(R.id.ly_scenery)
				.findViewById(R.id.tv_classfication_title)).getText().toString());
	}

	@Test
	public void theOlderCityListSetsTheCityName() {
		ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
		ListView list = choose.findViewById(com.lanlevel.activity.R.id.cityList);
		shadowOf(list).performItemClick(1);
		assertTrue(choose.isFinishing());
		assertEquals(1, shadowOf(choose).getResultCode());
		// Row 1, not row 0, is clicked, and the adapter's item at that row must equal the stored
		// SystemConfig.CityName.
		assertEquals(list.getAdapter().getItem(1), SystemConfig.CityName);
	}
}
