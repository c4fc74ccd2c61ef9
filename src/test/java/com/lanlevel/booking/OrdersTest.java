/*
 * Robolectric tests that drive the member order screens against the inherited test server. They
 * cover the order list and its cancelled tab, a late load-more page after a failed tab, cancelling
 * from the details screen, reviewing an order twice, and the route popup on the map. Before each
 * test, logIn sets the static login flag and stores member 10001. Each screen is then built
 * through a Robolectric controller and polled with waitFor until its asynchronous requests have
 * filled the views. The counts, serials and status strings checked here are the ones the test
 * server returns for that member.
 */
package com.lanlevel.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.google.gson.reflect.TypeToken;
import com.lanlevel.R;
import com.lanlevel.StandInTest;
import com.lanlevel.activity.MapActivity;
import com.lanlevel.activity.OrderCommentActivity;
import com.lanlevel.activity.OrderDetailsActivity;
import com.lanlevel.activity.OrderListActivity;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetOrderListReqBody;
import com.lanlevel.entity.resbody.GetOrderListResBody;
import com.lanlevel.helper.HttpHelper;
import com.lanlevel.listReference.PullToRefreshListView;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends StandInTest {

	@Before
	public void logIn() {
		// The login flag is static and so outlives a single test, which is why it is set again
		// before each one; the late-login test clears it itself after this has run.
		ApiConfig.isLoggedIn = true;
		// Member 10001 is the same id that the details helper puts in its intent and that the
		// direct order-list request below uses.
		CommonUtils.savePreference(RuntimeEnvironment.getApplication(), "memberId", "10001");
	}

	/**
	 * Throws a ClassCastException if the id does not name a TextView.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The details screen of an order, as the order list opens it. */
	private static OrderDetailsActivity details(String serial) {
		// Mode 2 and the member id are the extras that the list's row click passes, as
		// membersOrdersAndTheCancelledTab checks.
		Intent intent = new Intent().putExtra("orderSerialId", serial).putExtra("mode", 2).putExtra("memberId", "10001");
		OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
		// The serial appears only once the details response has been bound, so the status and
		// buttons read afterwards come from the server.
		waitFor(() -> text(details, R.id.odet_serial).equals(serial));
		return details;
	}

	@Test
	public void membersOrdersAndTheCancelledTab() {
		OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
		// The pull-to-refresh widget wraps the real ListView; the rows and their count live in the
		// adapter of getRefreshableView.
		ListView list = (ListView) ((PullToRefreshListView) orders.findViewById(R.id.listview)).getRefreshableView();
		// The member's all-orders tab holds four orders, and the second tab below narrows them to
		// the two cancelled ones.
		waitFor(() -> list.getAdapter().getCount() == 4);
		orders.findViewById(R.id.ordlist_tab2).performClick();
		waitFor(() -> list.getAdapter().getCount() == 2);
		// Passing a null convertView makes the adapter inflate a fresh row, so its status text can
		// be read without laying out the list.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("已取消", ((TextView) row.findViewById(R.id.order_item_status)).getText().toString());
		// Clicking row 0 must start the details screen with that order's serial and mode 2.
		list.performItemClick(row, 0, 0);
		Intent open = shadowOf(orders).getNextStartedActivity();
		assertEquals("LL10000008", open.getStringExtra("orderSerialId"));
		assertEquals(2, open.getIntExtra("mode", 0));
	}

	@Test
	public void loginWhileTheListIsOpenThenAFailedTabAndALatePage() throws Exception {
		// The list is built while logged out; the pause and resume below stand for coming back
		// from a login screen, and only then are the four orders expected.
		ApiConfig.isLoggedIn = false;
		ActivityController<OrderListActivity> screen = Robolectric.buildActivity(OrderListActivity.class).setup();
		OrderListActivity orders = screen.get();
		ListView list = (ListView) ((PullToRefreshListView) orders.findViewById(R.id.listview)).getRefreshableView();
		ApiConfig.isLoggedIn = true; // logged in on another screen, then back
		screen.pause().resume();
		waitFor(() -> list.getAdapter().getCount() == 4);

		// Page 1 of order type 1 is fetched directly while the server still runs, so that a real
		// response object is on hand after the server stops.
		GetOrderListReqBody body = new GetOrderListReqBody();
		body.setMemberId("10001");
		body.setOrderType("1");
		body.setPage("1");
		Object page = HttpHelper.post(ApiConfig.apiMethods[19], body,
				new TypeToken<ResponseTObject<GetOrderListResBody>>() {}.getType());
		// With the server stopped, the cancelled tab's request fails and the list shows its empty
		// hint.
		server.stop();
		orders.findViewById(R.id.ordlist_tab2).performClick();
		waitFor(() -> orders.findViewById(R.id.ordlist_emptyhint).getVisibility() == View.VISIBLE);
		// Passing the saved page with the same method entry imitates a load-more reply arriving
		// late; the hint must stay visible, so a late page may not overwrite the failed tab's
		// state.
		orders.setDataMore(page, ApiConfig.apiMethods[19][0]); // a load-more's page arriving after the failure
		assertEquals(View.VISIBLE, orders.findViewById(R.id.ordlist_emptyhint).getVisibility());
	}

	@Test
	public void detailsThenCancel() {
		OrderDetailsActivity details = details("LL10000001");
		// Order LL10000001 starts out booked, and cancelling it changes the state on the server.
		assertEquals("预订成功", text(details, R.id.odet_status));
		details.findViewById(R.id.odet_cancelbtn).performClick();
		// The cancel asks for confirmation first; its positive button sends the request.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The details screen finishes once the cancel has gone through.
		waitFor(details::isFinishing);

		// A second details screen reloads the order, so the new status and the hidden cancel
		// button come from the server and not from the first screen.
		OrderDetailsActivity again = details("LL10000001");
		assertEquals("已取消", text(again, R.id.odet_status));
		assertEquals(View.GONE, again.findViewById(R.id.odet_cancelbtn).getVisibility());
	}

	@Test
	public void reviewIsAcceptedOnceAndRefusedAfter() {
		// Order LL10000005 can be reviewed; the intent its review button starts for result is kept
		// and reused to open the comment screen twice.
		OrderDetailsActivity details = details("LL10000005");
		details.findViewById(R.id.odet_commentbtn).performClick();
		Intent request = shadowOf(details).getNextStartedActivityForResult().intent;
		// The first submit is expected to succeed and the second, against the same order, to be
		// refused as already reviewed, so the order of this array matters.
		for (String expected : new String[] { "点评成功~", "该订单已点评，不能重复点评" }) {
			OrderCommentActivity comment = Robolectric.buildActivity(OrderCommentActivity.class, request).setup().get();
			for (int id : new int[] { R.id.overall_rating, R.id.service_rating, R.id.convenience_rating, R.id.discount_rating }) {
				((RatingBar) comment.findViewById(id)).setRating(4);
			}
			((EditText) comment.findViewById(R.id.comment_edit)).setText("很好玩");
			// Each of these rows opens a choice dialog, and its second item is picked.
			for (int id : new int[] { R.id.purpose_layout, R.id.recommend_layout }) {
				comment.findViewById(id).performClick();
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
			}
			// This is the view the test clicks to submit the review.
			comment.findViewById(R.id.treatment_plan_section).performClick();
			// The screen finishes in both rounds, so the toast is what tells success from refusal.
			waitFor(comment::isFinishing);
			assertEquals(expected, ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void routeToASceneryIsShown() {
		// Opens the map for scenery 1001 straight from an intent.
		MapActivity<?> map = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("sceneryId", "1001"))
				.setup().get();
		MapView mapView = map.findViewById(R.id.bmapView);
		// The popup text is read only after the route overlay has been added.
		waitFor(() -> !mapView.getOverlays().isEmpty());
		assertTrue(((TextView) mapView.findViewById(R.id.popText)).getText().toString().startsWith("驾车约"));
	}
}
