/*
 * Robolectric tests of booking tickets against the server that StandInTest starts for each test.
 * The helpers drive the real screens in order. book opens TicketTypeListActivity and presses a
 * type's booking button. orderForm reopens that intent as OrderActivity. pickDay runs
 * ChooseClendarActivity and feeds its result back. serverOrder asks the server for an order. Each
 * test fills the form and checks the toasts, started screens, OrderDao and the server's copy.
 */
package com.lanlevel.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.R;
import com.lanlevel.StandInTest;
import com.lanlevel.activity.AlipayPaymentActivity;
import com.lanlevel.activity.ChooseClendarActivity;
import com.lanlevel.activity.LoginActivity;
import com.lanlevel.activity.OrderActivity;
import com.lanlevel.activity.SchedulednotesActivity;
import com.lanlevel.activity.SuccessActivity;
import com.lanlevel.activity.TicketTypeListActivity;
import com.lanlevel.clendar.CalendarCellView;
import com.lanlevel.clendar.CellTag;
import com.lanlevel.db.OrderDao;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetOrderDetailReqBody;
import com.lanlevel.entity.resbody.GetNewSceneryOrderDetailResBody;
import com.lanlevel.entity.resbody.GetOrderDetailResBody;
import com.lanlevel.entity.resbody.GetTickTypeList;
import com.lanlevel.helper.HttpHelper;
import com.lanlevel.model.SceneryData;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookingTest extends StandInTest {

	/**
	 * The ticket type list last opened by book; tests read its notice and press its notes button.
	 */
	private TicketTypeListActivity list;

	/** The ticket types of a scenery; 预订 of the type priceId, giving the intent it starts. */
	private Intent book(String sceneryId, String priceId) {
		SceneryData data = new SceneryData();
		data.setSceneryId(sceneryId);
		data.setSceneryName("故宫博物院");
		list = Robolectric.buildActivity(TicketTypeListActivity.class, new Intent().putExtra("sceneryData", data))
				.setup().get();
		ListView types = list.findViewById(R.id.lv_ticket);
		// The adapter is set only after the ticket types arrive, so the main looper runs until
		// then.
		waitFor(() -> types.getAdapter() != null);
		for (int i = 0; i < types.getAdapter().getCount(); i++) {
			if (priceId.equals(((GetTickTypeList) types.getAdapter().getItem(i)).getPriceId())) {
				// getView with no recycled row builds a fresh row, whose booking button is
				// clicked; every row with the price id is clicked.
				types.getAdapter().getView(i, null, types).findViewById(R.id.ticket_type_book).performClick();
			}
		}
		// Removes and returns the started intent, or null if the click started nothing.
		return shadowOf(list).getNextStartedActivity();
	}

	/** The order form as the login screen's booking button opens it. */
	private OrderActivity orderForm(String sceneryId, String priceId) {
		// Only the target class changes, so the form gets the same extras the list put on the
		// login intent.
		Intent intent = book(sceneryId, priceId).setClass(RuntimeEnvironment.getApplication(), OrderActivity.class);
		return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
	}

	/** Picks the day offset days from today in the price calendar. */
	private void pickDay(OrderActivity order, int offset) {
		order.findViewById(R.id.order_layout_clendar).performClick();
		// The calendar is launched for a result; its request intent builds it and later routes the
		// result back.
		Intent request = shadowOf(order).getNextStartedActivityForResult().intent;
		ChooseClendarActivity calendar = Robolectric.buildActivity(ChooseClendarActivity.class, request).setup().get();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, offset);
		String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
		View root = calendar.getWindow().getDecorView();
		// A priced cell appears only once the price calendar has loaded.
		waitFor(() -> cell(root, null) != null);
		cell(root, date).performClick();
		// Delivers the calendar's result code and intent to the form as if the calendar had
		// returned.
		shadowOf(order).receiveResult(request, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
	}

	/** The cell of the date (any cell with a price for null). */
	private static View cell(View v, String date) {
		if (v instanceof CalendarCellView && v.getTag() != null) {
			CellTag tag = (CellTag) v.getTag();
			String day = new SimpleDateFormat("yyyy-MM-dd").format(tag.getDate().getTime());
			// With a null date, any cell carrying a price matches; otherwise only the cell whose
			// yyyy-MM-dd date equals date matches. A tagged cell ends the search either way.
			return (date == null ? tag.getPrice() != null : date.equals(day)) ? v : null;
		}
		// The instanceof test in the condition keeps leaf views out of the loop; the first match
		// in depth-first order wins.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = cell(((ViewGroup) v).getChildAt(i), date);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void waitForFinish(Activity a) {
		waitFor(() -> {
			// Each check also advances looper time by 200 ms, so delayed posts run before
			// isFinishing is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return a.isFinishing();
		});
	}

	/**
	 * method is a row index of ApiConfig.REQUESTS; the tests pass null for whichever of memberId
	 * and mobile they do not use.
	 */
	private GetOrderDetailResBody serverOrder(int method, String serial, String memberId, String mobile)
			throws Exception {
		GetOrderDetailReqBody body = new GetOrderDetailReqBody();
		body.setOrderSerialId(serial);
		body.setMemberId(memberId);
		body.setBookMobile(mobile);
		return ((ResponseTObject<GetOrderDetailResBody>) HttpHelper.post(ApiConfig.REQUESTS[method], body,
				new TypeToken<ResponseTObject<GetOrderDetailResBody>>() {
				}.getType())).getResponse().getBody();
	}

	@Test
	public void ticketTypesOfASceneryWithNotesAndBooking() {
		Intent next = book("1001", "20011");
		assertTrue(text(list, R.id.advance_notice).contains("游玩当天16:00前下单"));
		// logged out: the login screen, which books with the same extras
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("20011", ((GetTickTypeList) next.getSerializableExtra("ticktype")).getPriceId());
		assertEquals("1001", next.getStringExtra("sceneryId"));
		// Booking from the list stores the scenery name from the passed data for the order form.
		assertEquals("故宫博物院", ApiConfig.sceneryName);

		list.findViewById(R.id.scheduled_notes).performClick();
		SchedulednotesActivity notes = Robolectric
				.buildActivity(SchedulednotesActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		ListView groups = notes.findViewById(R.id.scenery_buy_notice_listView);
		assertEquals(2, groups.getAdapter().getCount());
		View first = groups.getAdapter().getView(0, null, groups);
		assertEquals("预订须知", ((TextView) first.findViewById(R.id.notice_type_name)).getText().toString());
	}

	@Test
	public void guestOrderIsCreatedOnTheServerAndKeptOnThePhone() throws Exception {
		OrderActivity order = orderForm("1001", "20011");
		assertEquals("故宫博物院成人票", text(order, R.id.order_text_scenery_name));
		pickDay(order, 1);
		// 1 -> 3 -> 2 tickets (down to the type's minimum is allowed)
		order.findViewById(R.id.order_img_add).performClick();
		order.findViewById(R.id.order_img_add).performClick();
		order.findViewById(R.id.order_img_minus).performClick();
		// Two tickets total ¥110, the amount the server's copy of the order is checked for below.
		assertEquals("¥110", text(order, R.id.order_text_total));
		type(order, R.id.order_edit_traveler_name, "张三");
		type(order, R.id.order_edit_traveler_mobile, "13900139000");
		type(order, R.id.order_edit_identity_card, "110101199001011237");
		order.findViewById(R.id.order_text_submit).performClick();
		// Replies come through the main looper, so the test waits for the form to finish before
		// reading what it started.
		waitForFinish(order);
		assertEquals(SuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

		// Exactly one order is expected to be kept on the phone for this guest booking.
		List<GetNewSceneryOrderDetailResBody> kept = new OrderDao(order).getAllOrders();
		assertEquals(1, kept.size());
		// Row 39 is GetNoMemberOrderDetail, looked up by serial and the booking mobile with no
		// member id.
		GetOrderDetailResBody onServer = serverOrder(39, kept.get(0).getOrderSerialId(), null, "13900139000");
		assertEquals("2", onServer.getTickets());
		assertEquals(text(order, R.id.order_text_date), onServer.getTravelDate());
		assertEquals("110", onServer.getAmount());
	}

	@Test
	public void memberOrderGoesToThePaymentPage() throws Exception {
		// Logged in: the flag plus a memberId saved under the key that CommonUtils reads as slot
		// 5, so the order belongs to member 10001.
		ApiConfig.isLoggedIn = true;
		CommonUtils.savePreference(RuntimeEnvironment.getApplication(), "memberId", "10001");
		OrderActivity order = orderForm("1002", "20021");
		pickDay(order, 2);
		type(order, R.id.order_edit_traveler_name, "蓝乐");
		type(order, R.id.order_edit_traveler_mobile, "13800138000");
		order.findViewById(R.id.order_text_submit).performClick();
		waitForFinish(order);

		Intent pay = shadowOf(order).getNextStartedActivity();
		String serial = pay.getStringExtra("SerialId");
		// The payment address carries the order's serial as its serial query value, and the
		// payment page loads that exact address.
		assertTrue(pay.getStringExtra("webUrl").endsWith("/pay?serial=" + serial));
		AlipayPaymentActivity page = Robolectric.buildActivity(AlipayPaymentActivity.class, pay).setup().get();
		assertEquals(pay.getStringExtra("webUrl"),
				shadowOf((WebView) page.findViewById(R.id.alipay_webview)).getLastLoadedUrl());
		// Row 28 is GetOrderDetailNew, looked up by serial and member id; the member order waits
		// for payment at 35.
		GetOrderDetailResBody onServer = serverOrder(28, serial, "10001", null);
		assertEquals("待付款", onServer.getOrderStatusDesc());
		assertEquals("35", onServer.getAmount());
	}

	@Test
	public void emptyNameOrBadMobileIsRefused() {
		OrderActivity order = orderForm("1001", "20011");
		pickDay(order, 1);
		// With both fields empty, only the name error is shown.
		order.findViewById(R.id.order_text_submit).performClick();
		assertEquals("取票人不能为空", ShadowToast.getTextOfLatestToast());
		type(order, R.id.order_edit_traveler_name, "张三");
		// A five-digit mobile gets its own format message, and the form stays open.
		type(order, R.id.order_edit_traveler_mobile, "12345");
		order.findViewById(R.id.order_text_submit).performClick();
		assertEquals("取票人手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(!order.isFinishing());
	}

	@Test
	public void typedCountThenMinusAndAnEmptyCountOnSubmit() {
		OrderActivity order = orderForm("1002", "20022"); // a real-name ticket: a row per extra ticket
		type(order, R.id.order_edit_ticket_count, "3");
		// Minus works from the typed count, so 3 becomes 2.
		order.findViewById(R.id.order_img_minus).performClick();
		assertEquals("2", text(order, R.id.order_edit_ticket_count));
		type(order, R.id.order_edit_ticket_count, "");
		order.findViewById(R.id.order_text_submit).performClick();
		// An emptied count is refilled with the last count, 2, before the missing date is
		// reported.
		assertEquals("2", text(order, R.id.order_edit_ticket_count));
		assertEquals("请先选择日期", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dayWithoutPriceCannotBePicked() {
		OrderActivity order = orderForm("1001", "20011");
		pickDay(order, 6); // the seed's 20011 has no price 6 days from today
		assertEquals("在此时间段无法预订，请更换时间预订！", ShadowToast.getTextOfLatestToast());
		// A day without a price leaves no date chosen, so submit still asks for one.
		order.findViewById(R.id.order_text_submit).performClick();
		assertEquals("请先选择日期", ShadowToast.getTextOfLatestToast());
	}
}
