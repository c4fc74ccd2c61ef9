/*
 * Walks the member screens against the local server's accounts. Outcomes are read from toasts,
 * from started intents and from the static ApiConfig.isLoggedIn flag. Helpers fill EditTexts, wait
 * for a toast's text, and wait for and take the next started intent while checking its target
 * class. logIn chains these into a full login that must land on MyTongchengActivity. Each screen
 * is built from the intent the previous one started, because Robolectric does not start activities
 * itself. isLoggedIn is written by registration, login, logout and one test directly, so its value
 * carries across steps within a test.
 */
package com.lanlevel.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.StandInTest;
import com.lanlevel.activity.ChangePasswordActivity;
import com.lanlevel.activity.ForgetThePasswordActivity;
import com.lanlevel.activity.LoginActivity;
import com.lanlevel.activity.MemberInfoActivity;
import com.lanlevel.activity.MyBounsActivity;
import com.lanlevel.activity.MyTongchengActivity;
import com.lanlevel.activity.OrderActivity;
import com.lanlevel.activity.RegistrationActivity;
import com.lanlevel.activity.SceneryCollectionActivity;
import com.lanlevel.activity.SceneryDetailActivity;
import com.lanlevel.activity.WebActivity;
import com.lanlevel.listReference.PullToRefreshListView;
import com.lanlevel.tcpush.MessageBoxActivity;
import com.lanlevel.tcpush.PushManager;
import com.lanlevel.util.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The member centre: registration, log in and out, passwords, member info, bonus, favourites, messages. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest extends StandInTest {

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void waitForToast(String text) {
		// Only the latest toast is compared, so a matching toast stops counting once a newer one
		// has been shown.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static Intent waitForStart(Activity a, Class<?> expected) {
		// Peeking first leaves the intent queued, so the wait does not use it up before the class
		// check.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	static Intent logIn(String loginName, String password) {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.edUserName, loginName);
		type(login, R.id.edUserPassword, password);
		login.findViewById(R.id.btnLogin).performClick();
		// The login must start the member centre, and its intent is returned so a test can build
		// MyTongchengActivity from it.
		return waitForStart(login, MyTongchengActivity.class);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void registeredMemberLogsOutAndInAgain() {
		RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		type(reg, R.id.accountEdit, "13600136000");
		type(reg, R.id.passwordEdit, "secret1");
		type(reg, R.id.confirmEdit, "secret1");
		// registion is called directly with a null View, so it must not depend on its argument.
		reg.registion(null);
		Intent centre = waitForStart(reg, MyTongchengActivity.class);
		assertTrue(ApiConfig.isLoggedIn);
		// Registering the same mobile again must be refused with the already-registered toast.
		reg.registion(null);
		waitForToast("该手机号已注册，请直接登录");

		Activity my = Robolectric.buildActivity(MyTongchengActivity.class, centre).setup().get();
		assertEquals(View.VISIBLE, my.findViewById(R.id.logged_in).getVisibility());
		// This row logs out: the flag clears and the logged_out block shows at once, with nothing
		// awaited.
		my.findViewById(R.id.treatment_plan_section).performClick();
		assertFalse(ApiConfig.isLoggedIn);
		assertEquals(View.VISIBLE, my.findViewById(R.id.logged_out).getVisibility());
		// While logged out, the bonus row sends the member to LoginActivity.
		my.findViewById(R.id.bonus).performClick();
		waitForStart(my, LoginActivity.class);

		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.edUserName, "13600136000");
		type(login, R.id.edUserPassword, "wrong");
		login.findViewById(R.id.btnLogin).performClick();
		// A wrong password leaves isLoggedIn false.
		waitForToast("用户名或密码错误");
		assertFalse(ApiConfig.isLoggedIn);
		logIn("13600136000", "secret1");
		assertTrue(ApiConfig.isLoggedIn);
	}

	@Test
	public void centreOpensMemberInfoAndChangePassword() {
		Activity my = Robolectric.buildActivity(MyTongchengActivity.class, logIn("13800138000", "lanlevel123"))
				.setup().get();
		// The centre and the member info show different names for this account: 蓝乐 here and 游客小蓝
		// on the info screen.
		assertEquals("蓝乐", text(my, R.id.username));
		my.findViewById(R.id.member_info).performClick();
		Activity info = Robolectric.buildActivity(MemberInfoActivity.class,
				waitForStart(my, MemberInfoActivity.class)).setup().get();
		assertEquals("13800138000", text(info, R.id.tvMobile));
		assertEquals("游客小蓝", text(info, R.id.tvUserName));

		my.findViewById(R.id.change_password).performClick();
		Activity change = Robolectric.buildActivity(ChangePasswordActivity.class,
				waitForStart(my, ChangePasswordActivity.class)).setup().get();
		type(change, R.id.edOldPassword, "wrong");
		type(change, R.id.edNewPassword, "newpass1");
		change.findViewById(R.id.btnChangePassword).performClick();
		// A wrong old password is refused with a toast and the screen stays open, so the same
		// activity is reused for the retry.
		waitForToast("原密码错误");
		type(change, R.id.edOldPassword, "lanlevel123");
		change.findViewById(R.id.btnChangePassword).performClick();
		waitFor(change::isFinishing);
		// The flag is cleared by hand before the second login, so the assertion that follows shows
		// that the new password worked, not that the earlier login carried over.
		ApiConfig.isLoggedIn = false;
		logIn("13800138000", "newpass1");
		assertTrue(ApiConfig.isLoggedIn);
	}

	@Test
	public void bookingFromLogInOpensTheOrderForm() {
		// With the ticktype and sceneryId extras, the booking button starts OrderActivity with the
		// same sceneryId and finishes the login screen.
		Activity login = Robolectric.buildActivity(LoginActivity.class,
				new Intent().putExtra("ticktype", "1").putExtra("sceneryId", "1001")).setup().get();
		login.findViewById(R.id.btnBooking).performClick();
		assertEquals("1001", waitForStart(login, OrderActivity.class).getStringExtra("sceneryId"));
		assertTrue(login.isFinishing());
	}

	@Test
	public void forgottenPasswordIsSentToAKnownMobileOnly() {
		Activity a = Robolectric.buildActivity(ForgetThePasswordActivity.class,
				new Intent().putExtra("title", "找回密码").putExtra("tag", 0)).setup().get();
		// An unknown mobile is refused with a toast, while a registered one gets a dialog whose
		// positive button closes the screen.
		type(a, R.id.phone_edit, "13700137000");
		a.findViewById(R.id.confirm_btn).performClick();
		waitForToast("该手机号尚未注册");
		type(a, R.id.phone_edit, "13800138000");
		a.findViewById(R.id.confirm_btn).performClick();
		waitFor(() -> "已向您注册时所填写的手机号发送短信，请注意验证码！".equals(
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(a::isFinishing);
	}

	@Test
	public void bonusShowsTotalAndRecordsByTab() {
		Activity a = Robolectric.buildActivity(MyBounsActivity.class, new Intent().putExtra("memberId", "10001"))
				.setup().get();
		ListView list = (ListView) ((PullToRefreshListView) a.findViewById(R.id.lvMyBouns)).getRefreshableView();
		// The total and the records load asynchronously, so the wait covers both: ¥27 in the total
		// and three rows.
		waitFor(() -> text(a, R.id.tvTotalAmount).contains("¥27") && list.getAdapter().getCount() == 3);
		// The tvOut tab narrows the list to one record, remarked 订单抵扣.
		a.findViewById(R.id.tvOut).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("订单抵扣", ((TextView) row.findViewById(R.id.tvBounsRemark)).getText().toString());
	}

	@Test
	public void bonusWithoutRecordsSaysSo() {
		Activity a = Robolectric.buildActivity(MyBounsActivity.class, new Intent().putExtra("memberId", "10002"))
				.setup().get();
		// Member 10002 has no bonus records, which shows tvEmpty with its message.
		waitFor(() -> a.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
		assertEquals("暂无奖金记录", text(a, R.id.tvEmpty));
	}

	@Test
	public void favouritesOpenAndDelete() {
		Activity a = Robolectric.buildActivity(SceneryCollectionActivity.class,
				new Intent().putExtra("memberId", "10001")).setup().get();
		ListView list = a.findViewById(R.id.favoriteList);
		waitFor(() -> list.getAdapter().getCount() == 3);
		// A plain click on row 0 opens the detail with sceneryId 1001; the null view does not stop
		// the click listener from running.
		list.performItemClick(null, 0, 0);
		assertEquals("1001", waitForStart(a, SceneryDetailActivity.class).getStringExtra("sceneryId"));
		// a long press asks to delete and opens nothing
		long t = SystemClock.uptimeMillis();
		// A long press is made by holding the down event while the main looper advances two
		// seconds, past Android's long-press timeout, before the up event.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 50, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// The dialog is showing and no activity started, so the long press did not also fire the
		// item click.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(shadowOf(a).getNextStartedActivity());
		// The listener is called directly for row 0 to get a dialog whose positive button deletes
		// the favourite, after which the list shrinks from three rows to two.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForToast("删除成功");
		waitFor(() -> list.getAdapter().getCount() == 2);
	}

	@Test
	public void messageBoxListsTheKeptMessages() {
		Activity empty = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
		// Before PushManager is initialized and any message is kept, the box shows tvNoMessage.
		assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoMessage).getVisibility());
		PushManager.initialize(empty);
		// handleIntent keeps the EXTRA_MESSAGE text, and a newly built MessageBoxActivity lists it
		// first.
		PushManager.handleIntent(empty, new Intent().putExtra(PushManager.EXTRA_MESSAGE, "您的订单已出票"));
		Activity a = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
		assertEquals("您的订单已出票", ((ListView) a.findViewById(R.id.lvMessages)).getAdapter().getItem(0));
		a.findViewById(R.id.tvAnnouncement).performClick();
		// The announcement link opens WebActivity with ApiConfig.announcementUrl as its webUrl.
		assertEquals(ApiConfig.announcementUrl, waitForStart(a, WebActivity.class).getStringExtra("webUrl"));
	}
}
