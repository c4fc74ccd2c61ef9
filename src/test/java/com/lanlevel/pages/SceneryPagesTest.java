/*
 * Tests the scenery sub-pages that lead to booking or to a detail: introduction texts, paged
 * reviews with their shares, nearby places by category together with their map, and the hot
 * scenery map built from a list reply fetched through HttpHelper. The pullUp helper drags upward
 * at the end of a pull-to-refresh list to make it load the next page. The review tests depend on
 * it and on a first page of 10 out of 12 reviews.
 */
package com.lanlevel.pages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.R;
import com.lanlevel.StandInTest;
import com.lanlevel.activity.CommentActivity;
import com.lanlevel.activity.HotSceneryMapActivity;
import com.lanlevel.activity.SceneryDetailActivity;
import com.lanlevel.activity.SceneryIntroduce;
import com.lanlevel.activity.SceneryNearList;
import com.lanlevel.activity.SceneryNearMap;
import com.lanlevel.activity.TicketTypeListActivity;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetSceneryListReqBody;
import com.lanlevel.entity.resbody.GetSceneryListResBody;
import com.lanlevel.helper.HttpHelper;
import com.lanlevel.listReference.PullToRefreshListView;
import com.lanlevel.model.SceneryData;
import com.lanlevel.util.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

/** Introduction, reviews, places nearby and the hot scenery map: the screens that lead to booking or the detail. */
@RunWith(RobolectricTestRunner.class)
public class SceneryPagesTest extends StandInTest {

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void introductionShowsItsTextsAndBooks() {
		// The empty "eating" extra is what hides the eating section, while the other texts are
		// shown as given.
		Activity a = Robolectric.buildActivity(SceneryIntroduce.class, new Intent().putExtra("sceneryId", "1001")
				.putExtra("brief", "明清两代的皇家宫殿").putExtra("traffic", "地铁1号线天安门东站").putExtra("eating", "")
				.putExtra("shopping", "午门文创店")).setup().get();
		assertEquals("明清两代的皇家宫殿", text(a, R.id.briefText));
		assertEquals("地铁1号线天安门东站", text(a, R.id.trafficText));
		assertEquals(View.GONE, a.findViewById(R.id.eatingLayout).getVisibility());
		// The booking button opens the ticket types with the scenery id wrapped in SceneryData.
		a.findViewById(R.id.button).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(TicketTypeListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1001", ((SceneryData) next.getSerializableExtra("sceneryData")).getSceneryId());
	}

	/** Pulls the list up at its end. */
	static void pullUp(PullToRefreshListView pull) {
		ListView list = (ListView) pull.getRefreshableView();
		// The last row is selected and the looper idled so that the list is scrolled to its end
		// before the drag starts.
		list.setSelection(list.getCount() - 1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		// The drag starts 10 pixels above the list's bottom and moves up 200 pixels, in events 10
		// ms apart.
		float y = pull.getHeight() - 10;
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y - 200, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, y - 200, 0));
	}

	@Test
	public void reviewsShowTheirSharesAndTheNextPage() {
		Activity a = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("sceneryId", "1001"))
				.setup().get();
		PullToRefreshListView pull = a.findViewById(R.id.comment_list);
		ListView list = (ListView) pull.getRefreshableView();
		waitFor(() -> list.getCount() == 10);
		// 12 reviews: 8 good, 2 middle, 2 bad
		assertEquals("68%", text(a, R.id.scenery_good_comment_percent));
		assertEquals("16%", text(a, R.id.sceneryMidCommentPercent));
		assertEquals("16%", text(a, R.id.sceneryBadCommentPercent));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("太震撼了，宫殿一座接一座，建议留一整天。", ((TextView) row.findViewById(R.id.comment_text)).getText().toString());
		// The first pull loads the last 2 reviews, making 12; a second pull finds no more and
		// shows the no-more-reviews toast.
		pullUp(pull);
		waitFor(() -> list.getCount() == 12);
		pullUp(pull);
		assertEquals("对不起，无更多评论", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedNextPageOfReviewsEndsThePull() {
		Activity a = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("sceneryId", "1001"))
				.setup().get();
		PullToRefreshListView pull = a.findViewById(R.id.comment_list);
		waitFor(() -> ((ListView) pull.getRefreshableView()).getCount() == 10);
		// Stopping the server after the first page loads makes the next-page request fail.
		server.stop();
		pullUp(pull);
		// A failed next page gives the same toast as an empty one.
		waitFor(() -> "对不起，无更多评论".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, pull.getChildAt(2).getVisibility()); // the footer's loading text
	}

	@Test
	public void sceneryWithoutReviewsSaysSo() {
		// Scenery "1013" has no reviews, so the page reports that with a toast.
		Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("sceneryId", "1013")).setup();
		waitFor(() -> "对不起还没有游客对该景区点评".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void nearbyPlacesOfOneCategory() {
		Activity a = Robolectric.buildActivity(SceneryNearList.class, new Intent().putExtra("sceneryId", "1001")
				.putExtra("cityName", "北京").putExtra("lat", "39.9163").putExtra("lon", "116.3972")).setup().get();
		ListView list = a.findViewById(R.id.list_content);
		waitFor(() -> list.getAdapter() != null);
		// The food tab reloads the list with the two food places for this position.
		a.findViewById(R.id.food_tab).performClick();
		waitFor(() -> list.getCount() == 2 && "北池子饺子馆".equals(((Map) list.getItemAtPosition(0)).get("name")));
		assertEquals("王府井小吃街", ((Map) list.getItemAtPosition(1)).get("name"));
		list.performItemClick(null, 0, 0);
		// Clicking a place dials its phone number through a tel: URI.
		assertEquals("tel:010-64001004", shadowOf(a).getNextStartedActivity().getData().toString());

		a.findViewById(R.id.map_tab).performClick();
		Intent toMap = shadowOf(a).getNextStartedActivity();
		// The map tab carries the chosen category as type "2".
		assertEquals("2", toMap.getStringExtra("type"));
		Activity map = Robolectric.buildActivity(SceneryNearMap.class, toMap).setup().get();
		// the chosen category's tab is light grey
		assertEquals(0xFFE3E3E3, ((ColorDrawable) map.findViewById(R.id.footlayout2).getBackground()).getColor());
		ViewGroup mapView = map.findViewById(R.id.hot_scenery_map_view);
		waitFor(() -> mapView.getChildCount() == 3); // pop-up and two markers
		mapView.getChildAt(0).performClick();
		// The pop-up joins the place's name, address and phone with newlines.
		assertEquals("王府井小吃街\n北京市东城区王府井大街138号\n010-64001003",
				((TextView) map.findViewById(R.id.popup_title)).getText().toString());
	}

	@Test
	public void hotMapLabelsOpenTheDetail() throws Exception {
		GetSceneryListReqBody req = new GetSceneryListReqBody();
		req.setCityId("101");
		// Fetches a real scenery list for city "101" from the test server, so the map is built
		// from the same data the server returns.
		ResponseTObject<GetSceneryListResBody> reply = (ResponseTObject<GetSceneryListResBody>) HttpHelper.post(
				ApiConfig.REQUESTS[10], req, new TypeToken<ResponseTObject<GetSceneryListResBody>>() {
				}.getType());
		GetSceneryListResBody body = reply.getResBodyTObject();
		Activity a = Robolectric.buildActivity(HotSceneryMapActivity.class, new Intent().putExtra("body", body))
				.setup().get();
		ViewGroup mapView = a.findViewById(R.id.bmapView);
		// The map holds one label per scenery in the reply.
		assertEquals(body.getScenerys().size(), mapView.getChildCount());
		TextView label = (TextView) mapView.getChildAt(1);
		String name = body.getScenerys().get(1).getSceneryName();
		// Each label is the name, "\r\n¥", the price and "起"; clicking it opens that scenery's
		// detail.
		assertEquals(name + "\r\n¥" + body.getScenerys().get(1).getTcPrice() + "起", label.getText().toString());
		label.performClick();
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(SceneryDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(body.getScenerys().get(1).getSceneryId(), detail.getStringExtra("sceneryId"));

		// a reply that lists no scenery opens a map without labels
		body.setScenerys(new ArrayList<>());
		// An empty scenery list gives a map with no labels and no error.
		Activity empty = Robolectric.buildActivity(HotSceneryMapActivity.class, new Intent().putExtra("body", body))
				.setup().get();
		assertEquals(0, ((ViewGroup) empty.findViewById(R.id.bmapView)).getChildCount());
	}
}
