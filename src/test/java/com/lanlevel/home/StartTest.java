/*
 * Follows the launch path. LoadingActivity handles the update answer set through
 * UmengUpdateAgent.setAnswer, then starts either the first-run guide or the home. The splash and
 * the guide start their next screen from another thread, so next polls the shadow activity until
 * an intent appears. The first test swipes the guide three times and expects the home only after
 * the third, then expects a second launch to go straight home. The second test feeds three update
 * answers in turn and checks the dialog or download each one gives. @After resets the answer so
 * later tests see no update.
 */
package com.lanlevel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanlevel.StandInTest;
import com.lanlevel.activity.FirstActivity;
import com.lanlevel.activity.HomeActivity;
import com.lanlevel.activity.LoadingActivity;
import com.lanlevel.activity.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 1: the splash, its update check, the first-run guide and the home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTest {

	@After
	public void noUpdate() {
		UmengUpdateAgent.setAnswer(1, null);
	}

	/** The screen that activity starts next (the splash and the guide start it from a thread). */
	static Intent next(Activity activity) {
		// peek leaves the intent queued, so the get that follows returns the same intent that
		// ended the wait.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	static String name(Intent intent) {
		return intent.getComponent().getClassName();
	}

	private static void swipeLeft(View view) {
		long t = SystemClock.uptimeMillis();
		// The swipe starts 10 px inside the right edge at half height and ends 10 px from the left
		// edge, covering almost the whole width.
		int y = view.getHeight() / 2, from = view.getWidth() - 10;
		// All three events share downTime t, with event times 0, 200 and 400 ms after it, so they
		// read as one 400 ms drag.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 10, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 10, y, 0));
	}

	@Test
	public void firstLaunchShowsTheGuideThenTheHomeLaterLaunchesTheHome() {
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		Intent guide = next(loading);
		assertEquals(FirstActivity.class.getName(), name(guide));

		FirstActivity first = Robolectric.buildActivity(FirstActivity.class, guide).setup().get();
		View pages = first.findViewById(R.id.ScrollLayout);
		swipeLeft(pages);
		swipeLeft(pages);
		// After two swipes the guide has started nothing; only the third swipe starts the home.
		assertNull(shadowOf(first).peekNextStartedActivity());
		swipeLeft(pages);
		assertEquals(HomeActivity.class.getName(), name(next(first)));

		// A second launch goes to the home, so whatever marks the first run as done must persist
		// between the two LoadingActivity instances.
		LoadingActivity later = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		assertEquals(HomeActivity.class.getName(), name(next(later)));
	}

	/**
	 * Builds an update reply with a fixed path and version 2.0; the tests vary the marker at the
	 * end of updateLog together with the answer code.
	 */
	private static UpdateResponse update(String log) {
		UpdateResponse response = new UpdateResponse();
		response.updateLog = log;
		response.path = "http://127.0.0.1/app.apk";
		response.version = "2.0";
		return response;
	}

	@Test
	public void anUpdateIsOfferedOrDownloadedAsItsCodeSays() {
		// N: an optional update; "以后再说" goes on
		UmengUpdateAgent.setAnswer(0, update("修复问题-N"));
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The title joins a fixed prefix with the version, so version 2.0 gives 检测到最新版本2.0.
		assertEquals("检测到最新版本2.0", shadowOf(dialog).getTitle().toString());
		// The negative button skips the optional update, and launching goes on to the guide
		// because this test starts as a first run.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(FirstActivity.class.getName(), name(next(loading)));

		// Y: a forced update, the dialog has only the download button
		ShadowAlertDialog.reset();
		// Dialogs from the previous step stay recorded, so the shadow is reset first and the wait
		// sees only the new dialog.
		UmengUpdateAgent.setAnswer(2, update("必须更新-Y"));
		LoadingActivity forced = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A forced update hides the negative button rather than removing it, so the button is
		// present with visibility GONE.
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent download = next(forced);
		// Downloading means starting an ACTION_VIEW intent on the response's path.
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1/app.apk", download.getDataString());

		// U: downloaded at once, no dialog
		ShadowAlertDialog.reset();
		// Answer code 0 is the same as in the first step, so it is the log marker, -U instead of
		// -N, that makes LoadingActivity skip the dialog.
		UmengUpdateAgent.setAnswer(0, update("后台更新-U"));
		LoadingActivity direct = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		Intent started = next(direct);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// No dialog has been recorded since the reset, so the download started without asking.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNotNull(started.getData());
	}
}
