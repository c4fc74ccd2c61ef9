/*
 * Covers the scenery browsing screens, all fed from the local server: the city list with paging
 * and sorting, and the price and theme filters passed back through nested results. It also covers
 * a city without themes, the pull-up of PullToRefreshScrollView, keyword search, themes and member
 * day, the hot lists and the empty state. Helpers read what the screens show through their
 * adapters. list unwraps a PullToRefreshListView, rows draws every non-header row and takes its
 * first text depth-first, and changed waits until those rows differ from an earlier snapshot.
 * Results between screens are delivered by hand with receiveResult, and each test starts with
 * cityName 北京 saved in preferences.
 */
package com.lanlevel.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.StandInTest;
import com.lanlevel.activity.HotSceneryActivity;
import com.lanlevel.activity.HotSellActivity;
import com.lanlevel.activity.SceneryListActivity;
import com.lanlevel.activity.SceneryScreeningActivity;
import com.lanlevel.activity.ScreeningActivity;
import com.lanlevel.activity.ScreeningPrice;
import com.lanlevel.activity.SearchActivity;
import com.lanlevel.activity.ThemeActivity;
import com.lanlevel.activity.ThemeSelectActivity;
import com.lanlevel.activity.VipActivity;
import com.lanlevel.listReference.PullToRefreshListView;
import com.lanlevel.listReference.PullToRefreshScrollView;
import com.lanlevel.model.SceneryData;
import com.lanlevel.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 4-8 of the browse issue: scenery lists, search, themes, member day, hot lists, filters. */
@RunWith(RobolectricTestRunner.class)
public class SceneryListsTest extends StandInTest {

	@Before
	public void chosenCity() {
		CommonUtils.savePreference(RuntimeEnvironment.getApplication(), "cityName", "北京");
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The list as the home tile opens it (city 101). */
	private static SceneryListActivity cityList() {
		SceneryData data = new SceneryData();
		data.setCityId("101");
		data.setListType(1);
		return start(SceneryListActivity.class, new Intent().putExtra("sceneryData", data));
	}

	private static ListView list(Activity a, int id) {
		View v = a.findViewById(id);
		// PullToRefreshListView wraps the real ListView, so the adapter has to be read from
		// getRefreshableView; a plain ListView is returned as it is, and any other view type
		// throws ClassCastException.
		return v instanceof PullToRefreshListView ? (ListView) ((PullToRefreshListView) v).getRefreshableView()
				: (ListView) v;
	}

	/** The first text of each row the list's adapter draws (header rows left out). */
	private static List<String> rows(ListView lv) {
		List<String> out = new ArrayList<>();
		ListAdapter a = lv.getAdapter();
		// A null adapter gives an empty list instead of failing, which lets changed start from an
		// empty snapshot before the first load.
		for (int i = 0; a != null && i < a.getCount(); i++) {
			if (a.getItemViewType(i) != AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER) {
				// Each row is drawn fresh with getView(i, null, lv), so no recycled view from the
				// list is reused.
				out.add(firstText(a.getView(i, null, lv)));
			}
		}
		return out;
	}

	/**
	 * Searches depth-first: a TextView answers with its text, a ViewGroup with the first child
	 * that yields a text, and anything else with null, so a row whose first label is empty gives
	 * an empty string rather than the next label.
	 */
	private static String firstText(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			String t = firstText(((ViewGroup) v).getChildAt(i));
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/** Waits for the rows to change from before, then gives them. */
	private static List<String> changed(ListView lv, List<String> before) {
		// List.equals compares element by element, so any change in count, order or text ends the
		// wait, while a reload that brings exactly the same rows keeps it waiting.
		waitFor(() -> !rows(lv).equals(before));
		return rows(lv);
	}

	private static Intent click(Activity a, ListView lv, int position) {
		// The row view is built fresh for the click and the position doubles as the id; the
		// started intent is read at once, so the listener has to start it synchronously.
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
		return shadowOf(a).getNextStartedActivity();
	}

	/** Scrolls to the end of the list and pulls it up. */
	private static void pullUp(View v, ListView lv) {
		// Selecting the last row puts the list at its end, the position from which an upward drag
		// counts as a pull-up.
		lv.setSelection(lv.getCount() - 1);
		waitFor(() -> true);
		long t = SystemClock.uptimeMillis();
		// The drag runs from y 300 to y 100, 200 px upward, with all three events at the same time
		// t.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 100, 0));
	}

	@Test
	public void cityListPagesAndSorts() {
		SceneryListActivity a = cityList();
		ListView lv = list(a, R.id.scenery_list);
		// Starting from an empty snapshot makes the test wait for the first page, which holds
		// three rows.
		List<String> first = changed(lv, new ArrayList<>());
		assertEquals(Arrays.asList("故宫博物院", "八达岭长城", "北京欢乐谷"), first);
		assertEquals("北京", ((TextView) a.findViewById(R.id.city_title)).getText().toString());
		pullUp(a.findViewById(R.id.scenery_list), lv);
		// After the pull-up a fourth row, 颐和园 at index 3, is appended after the first page.
		assertEquals("颐和园", changed(lv, first).get(3));
		// sorting asks for the first page again
		a.findViewById(R.id.sort_tab_third_layout).performClick();
		// Sorting replaces the rows with a new first page in another order: 颐和园 moves into the top
		// three and 北京欢乐谷 drops out.
		assertEquals(Arrays.asList("故宫博物院", "八达岭长城", "颐和园"), changed(lv, rows(lv)));
		// Row 0 of the sorted list must open the detail with sceneryId 1001.
		assertEquals("1001", click(a, lv, 0).getStringExtra("sceneryId"));
	}

	@Test
	public void priceFilterNarrowsTheList() {
		SceneryListActivity a = cityList();
		ListView lv = list(a, R.id.scenery_list);
		List<String> all = changed(lv, new ArrayList<>());
		// The filter has three levels: the list starts ScreeningActivity, which starts
		// ScreeningPrice, and each result is handed back with the intent that started that screen.
		a.findViewById(R.id.screen_button).performClick();
		Intent toFilter = shadowOf(a).getNextStartedActivity();
		ScreeningActivity filter = start(ScreeningActivity.class, toFilter);
		filter.findViewById(R.id.scenery_screen_price_rl).performClick();
		Intent toPrice = shadowOf(filter).getNextStartedActivity();
		ScreeningPrice price = start(ScreeningPrice.class, toPrice);
		price.findViewById(R.id.scenery_screening_price_50_rl).performClick();
		ShadowActivity p = shadowOf(price);
		shadowOf(filter).receiveResult(toPrice, p.getResultCode(), p.getResultIntent());
		// The chosen band shows on the filter screen as ¥0-¥50 before it is confirmed.
		assertEquals("¥0-¥50", ((TextView) filter.findViewById(R.id.scenery_screen_price_tv)).getText().toString());
		filter.findViewById(R.id.scenery_screen_confirm_btn).performClick();
		ShadowActivity f = shadowOf(filter);
		shadowOf(a).receiveResult(toFilter, f.getResultCode(), f.getResultIntent());
		// With the ¥0-¥50 band the list reloads to the two cheaper sceneries.
		List<String> cheap = changed(lv, all);
		assertEquals(Arrays.asList("故宫博物院", "八达岭长城"), cheap);
		// the kept price stays; the theme picker adds 自然风光 (row 1 after 不限)
		a.findViewById(R.id.screen_button).performClick();
		toFilter = shadowOf(a).getNextStartedActivity();
		filter = start(ScreeningActivity.class, toFilter);
		filter.findViewById(R.id.scenery_screen_theme_rl).performClick();
		Intent toTheme = shadowOf(filter).getNextStartedActivity();
		ThemeSelectActivity theme = start(ThemeSelectActivity.class, toTheme);
		ListView themes = list(theme, R.id.theme_list);
		// Row 0 of the theme picker is 不限, so the first real theme is row 1; the wait is needed
		// because the themes load asynchronously.
		assertEquals("自然风光", changed(themes, new ArrayList<>()).get(1));
		click(theme, themes, 1);
		shadowOf(filter).receiveResult(toTheme, shadowOf(theme).getResultCode(), shadowOf(theme).getResultIntent());
		filter.findViewById(R.id.scenery_screen_confirm_btn).performClick();
		f = shadowOf(filter);
		shadowOf(a).receiveResult(toFilter, f.getResultCode(), f.getResultIntent());
		// Price and theme together leave a single scenery, so the kept price band was sent again
		// along with the theme.
		assertEquals(Arrays.asList("八达岭长城"), changed(lv, cheap));
		// 不限 replaces the kept band
		a.findViewById(R.id.screen_button).performClick();
		filter = start(ScreeningActivity.class, shadowOf(a).getNextStartedActivity());
		filter.findViewById(R.id.scenery_screen_price_rl).performClick();
		start(ScreeningPrice.class, shadowOf(filter).getNextStartedActivity())
				.findViewById(R.id.scenery_screening_price_0_rl).performClick();
		// The 不限 choice was never passed back with receiveResult, yet the next filter screen shows
		// it, so the choice is stored as soon as it is clicked.
		a.findViewById(R.id.screen_button).performClick();
		filter = start(ScreeningActivity.class, shadowOf(a).getNextStartedActivity());
		assertEquals("不限", ((TextView) filter.findViewById(R.id.scenery_screen_price_tv)).getText().toString());
	}

	@Test
	public void oneScreenFilterOfACityWithoutThemesOffersNoLimit() {
		SceneryScreeningActivity a = start(SceneryScreeningActivity.class, new Intent().putExtra("cityId", "999"));
		ExpandableListView lv = a.findViewById(R.id.scenery_screening_listView);
		lv.performItemClick(null, 3, 3); // the theme group loads the city's themes
		waitFor(() -> lv.isGroupExpanded(3));
		// City 999 has no themes, so the theme group holds only its 不限 child.
		assertEquals(1, lv.getExpandableListAdapter().getChildrenCount(3));
		assertEquals("不限", lv.getExpandableListAdapter().getChild(3, 0));
	}

	@Test
	public void scrollViewShorterThanItsFramePullsFromTheEnd() {
		// A bare Activity is enough as the context; the view is measured and laid out by hand at
		// 480 by 800 because it is never attached to a window.
		PullToRefreshScrollView pull = new PullToRefreshScrollView(start(Activity.class, new Intent()), null);
		View child = new View(pull.getContext());
		// The 100 px child is far shorter than the 800 px frame, so the scroll view sits at its
		// top and at its end at once, and the upward drag has to count as a pull from the end.
		child.setMinimumHeight(100);
		pull.getRefreshableView().addView(child);
		boolean[] refreshed = { false };
		// A one-element array lets the lambda record the call, since locals captured by a lambda
		// must be effectively final.
		pull.setOnRefreshListener(() -> refreshed[0] = true);
		pull.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		pull.layout(0, 0, 480, 800);
		long t = SystemClock.uptimeMillis();
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 100, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 100, 0));
		// The listener has to run during the touch events themselves, because the assertion
		// follows them with no looper idling.
		assertTrue(refreshed[0]);
	}

	@Test
	public void keywordFindsASeededScenery() {
		SearchActivity search = start(SearchActivity.class, new Intent());
		((EditText) search.findViewById(R.id.search_et_text)).setText("故宫");
		// The keyword matches appear in search_lv, and clicking the single 故宫博物院 row starts a
		// SceneryListActivity that lists only that scenery.
		search.findViewById(R.id.search_et_start).performClick();
		ListView words = list(search, R.id.search_lv);
		assertEquals(Arrays.asList("故宫博物院"), changed(words, new ArrayList<>()));
		SceneryListActivity a = start(SceneryListActivity.class, click(search, words, 0));
		assertEquals(Arrays.asList("故宫博物院"), changed(list(a, R.id.scenery_list), new ArrayList<>()));
	}

	@Test
	public void themeListsItsSceneriesAndMemberDay() {
		ThemeActivity themes = start(ThemeActivity.class, new Intent().putExtra("cityId", "101"));
		ListView lv = list(themes, R.id.theme_list);
		List<String> names = changed(lv, new ArrayList<>());
		assertEquals(Arrays.asList("自然风光", "历史古迹", "主题乐园", "会员日"), names);
		// ThemeActivity has no 不限 row, so row 1 is 历史古迹, unlike in the theme picker, where row 1
		// is the first theme.
		SceneryListActivity a = start(SceneryListActivity.class, click(themes, lv, 1));
		assertEquals(Arrays.asList("故宫博物院", "八达岭长城", "颐和园"),
				changed(list(a, R.id.scenery_list), new ArrayList<>()));
		// 会员日 is the last row, at position 3, and opens VipActivity instead of a scenery list.
		VipActivity vip = start(VipActivity.class, click(themes, lv, 3));
		assertEquals("八达岭长城", changed(list(vip, R.id.vip_list), new ArrayList<>()).get(0));
	}

	@Test
	public void hotSellAndHotRanking() {
		HotSellActivity sell = start(HotSellActivity.class,
				new Intent().putExtra("provinceId", "1").putExtra("provinceName", "北京"));
		ListView lv = list(sell, R.id.lvHotselled);
		assertEquals(Arrays.asList("故宫博物院", "八达岭长城", "北京欢乐谷", "颐和园"), changed(lv, new ArrayList<>()));
		// Row 1 of the hot-sell list is 八达岭长城, which opens with sceneryId 1002.
		assertEquals("1002", click(sell, lv, 1).getStringExtra("sceneryId"));
		HotSceneryActivity hot = start(HotSceneryActivity.class,
				new Intent().putExtra("cityId", "101").putExtra("provinceName", "北京"));
		// The ranking lists the city's sceneries in a different order from the hot-sell list.
		assertEquals(Arrays.asList("故宫博物院", "北京欢乐谷", "八达岭长城"),
				changed(list(hot, R.id.lv_scenery), new ArrayList<>()));
	}

	@Test
	public void emptyResultShowsTheEmptyState() {
		SceneryData data = new SceneryData();
		data.setSceneryName("没有这个景点");
		data.setSearchType(3);
		SceneryListActivity a = start(SceneryListActivity.class, new Intent().putExtra("sceneryData", data));
		// A scenery name that matches nothing makes the load return no rows, which shows empty_bg
		// with the no-result message in network_error.
		waitFor(() -> a.findViewById(R.id.empty_bg).getVisibility() == View.VISIBLE);
		assertEquals("抱歉，暂时没有相关景点", ((TextView) a.findViewById(R.id.network_error)).getText().toString());
	}
}
