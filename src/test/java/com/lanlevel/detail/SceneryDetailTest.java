/*
 * Robolectric tests of the scenery detail screen and the screens it opens, run against the
 * inherited test server. They cover the shown info, comment paging by pull gestures, the server's
 * error toast, sharing after a failed load, an empty offline file, an image viewer that must not
 * wait for its image, offline saving and reopening, and a drive route. The static helpers build a
 * detail screen and wait for it to load, read text, and send synthetic touch events.
 * TicketOrderTest reuses detail and text.
 */
package com.lanlevel.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevel.StandInTest;
import com.lanlevel.activity.DriveMapActivity;
import com.lanlevel.activity.ImageShow;
import com.lanlevel.activity.LookRouteActivity;
import com.lanlevel.activity.OffLineListActivity;
import com.lanlevel.activity.R;
import com.lanlevel.activity.SceneryDetailActivity;
import com.lanlevel.activity.WeiboSend;
import com.lanlevel.bundledata.DriveDataBundle;
import com.lanlevel.entity.Scenery.SceneryObject;
import com.lanlevel.util.OffLineSave;
import com.lanlevel.util.SystemConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** The older scenery detail: info, comments and their pages, offline save, route. */
@RunWith(RobolectricTestRunner.class)
public class SceneryDetailTest extends StandInTest {

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * The name is empty until the detail response has been bound, so waiting on it makes later
	 * reads see server data.
	 */
	static SceneryDetailActivity detail(Intent it) {
		SceneryDetailActivity a = Robolectric.buildActivity(SceneryDetailActivity.class, it).setup().get();
		waitFor(() -> text(a, R.id.scenery_name).length() > 0);
		return a;
	}

	static void touch(View v, int action, float y) {
		// Down and event time are both now, x is fixed at 10 and meta state is 0; only y changes,
		// which is all the pull gestures need.
		v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	static ListView comments(SceneryDetailActivity a) {
		// The comments tab is switched with a bare ACTION_DOWN rather than performClick.
		touch(a.findViewById(R.id.button_comment), MotionEvent.ACTION_DOWN, 1);
		ListView lv = (ListView) a.findViewById(android.R.id.list);
		// Waits for the first page of comments to arrive.
		waitFor(() -> lv.getCount() > 0);
		return lv;
	}

	@Test
	public void detailShowsNamePriceAndComments() {
		SceneryDetailActivity a = detail(new Intent().putExtra("sceneryId", "1001"));
		assertEquals("故宫博物院", text(a, R.id.scenery_name));
		assertTrue(text(a, R.id.scenery_tc_price).matches("\\d+"));
		// Scenery 1001's first comments page holds 10 rows.
		assertEquals(10, comments(a).getCount());
	}

	@Test
	public void pullingUpAppendsTheNextCommentsPageAndDownReloadsTheFirst() {
		SceneryDetailActivity a = detail(new Intent().putExtra("sceneryId", "1001"));
		ListView lv = comments(a);
		// Selecting the last row and idling the main looper puts the list at its bottom before the
		// upward pull is sent.
		lv.setSelection(lv.getCount() - 1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		pull(a, 150, 20);
		// 12 is the first page's 10 rows plus the 2 rows of the next page.
		waitFor(() -> lv.getCount() == 12);
		// pulling down at the top reloads the first page in place of the rows
		lv.setSelection(0);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// A downward pull from the top replaces the rows with the first page again, so the count
		// drops back from 12 to 10.
		pull(a, 20, 150);
		waitFor(() -> lv.getCount() == 10);
	}

	/**
	 * Sends down, move and up on the comment list; a target y below the start (150 to 20) drags
	 * upward, and the reverse drags downward.
	 */
	static void pull(Activity a, float from, float to) {
		View pull = a.findViewById(R.id.comment_lv);
		touch(pull, MotionEvent.ACTION_DOWN, from);
		touch(pull, MotionEvent.ACTION_MOVE, to);
		touch(pull, MotionEvent.ACTION_UP, to);
	}

	@Test
	public void unknownSceneryShowsTheServersError() {
		// The server does not know scenery 9999, and the toast shows the error text it returns.
		Robolectric.buildActivity(SceneryDetailActivity.class, new Intent().putExtra("sceneryId", "9999")).setup();
		waitFor(() -> "景点不存在".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void failedDetailStillSharesAndMailsPlainText() {
		SceneryDetailActivity a = Robolectric.buildActivity(SceneryDetailActivity.class,
				new Intent().putExtra("sceneryId", "9999")).setup().get();
		waitFor(() -> "景点不存在".equals(ShadowToast.getTextOfLatestToast()));
		// The address tab is opened by a down event, and its route button must start nothing while
		// the scenery's place is unknown.
		touch(a.findViewById(R.id.button_address), MotionEvent.ACTION_DOWN, 1);
		a.findViewById(R.id.address_btn_layout).performClick(); // no route without the scenery's place
		assertNull(shadowOf(a).getNextStartedActivity());
		a.findViewById(R.id.detail_bottom_left_btn).performClick();
		// Item 0 of the share dialog opens the weibo screen.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(WeiboSend.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.detail_bottom_left_btn).performClick();
		// Item 2 starts an intent that carries the mail intent in EXTRA_INTENT, and that mail
		// intent must be plain text.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", mail.getType());
	}

	@Test
	public void emptyOfflineDetailSaysItFailed() throws Exception {
		// Creates an existing but empty detail file in scenery 1099's offline folder.
		File dir = new File(OffLineSave.SDCardRoot + "Scenery/OfflineDate/1099");
		dir.mkdirs();
		new File(dir, "Detalis.json").createNewFile();
		Robolectric.buildActivity(SceneryDetailActivity.class,
				new Intent().putExtra("sceneryId", "1099").putExtra("OffLine", "True")).setup();
		// Checked right after setup, without waitFor.
		assertEquals("页面加载失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void imageViewerOpensBeforeItsImageArrivesAndBearsAnEmptyList() throws Exception {
		// Port 0 lets the system pick a free port for a local server that accepts each connection
		// but never replies.
		ServerSocket slow = new ServerSocket(0);
		CountDownLatch opened = new CountDownLatch(1);
		AtomicBoolean waited = new AtomicBoolean();
		new Thread(() -> {
			while (!slow.isClosed()) {
				try (Socket s = slow.accept()) { // answers nothing till the viewer is open
					// Each connection is held until the viewer counts the latch down or 8 seconds
					// pass; a timeout sets waited, and compareAndSet keeps it true once it is set.
					waited.compareAndSet(false, !opened.await(8, TimeUnit.SECONDS));
				} catch (Exception e) {
					// the test has ended
				}
			}
		}).start();
		Robolectric.buildActivity(ImageShow.class, new Intent().putStringArrayListExtra("imagePath",
				new ArrayList<>(Arrays.asList("http://127.0.0.1:" + slow.getLocalPort() + "/a.jpg")))).setup();
		// If setup had blocked on the image, the latch would be counted down only after the
		// thread's 8-second wait ran out, and waited would be true.
		opened.countDown();
		assertFalse("the viewer waited for its image", waited.get());
		// An empty image list must still let the viewer open.
		Robolectric.buildActivity(ImageShow.class, new Intent().putStringArrayListExtra("imagePath",
				new ArrayList<String>())).setup();
		// Closing the socket ends the accept loop, so the thread stops.
		slow.close();
	}

	@Test
	public void savedOfflineSceneryOpensWithoutTheServer() {
		// Storage is reported as mounted so the offline save has somewhere to write.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		SceneryObject so = new SceneryObject();
		so.setSceneryId("1004");
		so.setSceneryName("颐和园");
		SceneryDetailActivity a = detail(new Intent().putExtra("sceneryId", "1004").putExtra("SceneryObject", so));
		a.findViewById(R.id.offline_bottom_0).performClick();
		// The test waits until the static Downloading field reads "NO" before it counts the save
		// as done.
		waitFor(() -> SceneryDetailActivity.Downloading.equals("NO"));
		// With the server stopped, everything after this point has to come from the saved copy.
		server.stop();

		OffLineListActivity list = Robolectric.buildActivity(OffLineListActivity.class).setup().get();
		ListView lv = (ListView) list.findViewById(R.id.offline_listView);
		assertEquals(1, lv.getCount());
		shadowOf(lv).performItemClick(0);
		// Reopening uses the intent that the offline list's row click started; the saved copy has
		// 2 comments.
		SceneryDetailActivity off = detail(shadowOf(list).getNextStartedActivity());
		assertEquals("颐和园", text(off, R.id.scenery_name));
		assertEquals(2, comments(off).getCount());
	}

	@Test
	public void routeBetweenTwoPointsGivesSteps() {
		DriveDataBundle ddb = new DriveDataBundle();
		ddb.setStartLat("39.9087");
		ddb.setStartLong("116.3975");
		ddb.setEndLat("39.9227");
		ddb.setEndLong("116.4037");
		// Latitude is cleared so that the assertion below shows the map screen wrote it.
		SystemConfig.Latitude = "";
		DriveMapActivity map = Robolectric.buildActivity(DriveMapActivity.class,
				new Intent().putExtra("DriveDataBundle", ddb)).setup().get();
		// Running the main looper's queued tasks lets the location report arrive.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// the map's location manager reports the position, which is kept
		assertEquals("39.915", SystemConfig.Latitude);
		// The navigation button must open the route-steps screen, and that screen's list must not
		// be empty.
		map.findViewById(R.id.detailNavigation).performClick();
		Intent it = shadowOf(map).getNextStartedActivity();
		assertEquals(LookRouteActivity.class.getName(), it.getComponent().getClassName());
		LookRouteActivity route = Robolectric.buildActivity(LookRouteActivity.class, it).setup().get();
		assertTrue(((ListView) route.findViewById(R.id.look_route_listview)).getCount() > 0);
	}
}
