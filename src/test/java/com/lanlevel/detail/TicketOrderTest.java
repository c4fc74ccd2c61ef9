/*
 * Robolectric tests of the ticket booking path: scenery detail, then ticket list, order form and
 * success screen. They also cover the orders kept in SQLite on the phone and cancelling one, the
 * form's count and ID-card checks, and the price calendar, including daylight-saving and
 * ahead-of-UTC time zones. The helpers chain the screens: next checks which activity was started
 * last and builds it from that intent, form reaches a filled-in order form, book submits it and
 * reads the first stored order back, and onServer asks the server for its copy of an order. tapDay
 * turns "days after today" into a touch on the calendar grid.
 */
package com.lanlevel.detail;

import static com.lanlevel.detail.SceneryDetailTest.detail;
import static com.lanlevel.detail.SceneryDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlevel.StandInTest;
import com.lanlevel.activity.DetailActivity;
import com.lanlevel.activity.MyBuy;
import com.lanlevel.activity.R;
import com.lanlevel.activity.SuccessActivity;
import com.lanlevel.activity.TicketListActivity;
import com.lanlevel.activity.TicketOrderSubmitActivity;
import com.lanlevel.entity.Order.OrderObject;
import com.lanlevel.entity.ReqBody.GetOrderDetailReqBody;
import com.lanlevel.entity.ResBody.GetOrderDetailResBody;
import com.lanlevel.entity.ResBody.GetSceneryDailyPriceListResBody;
import com.lanlevel.entity.Scenery.TicketObject;
import com.lanlevel.entity.ResponseTObject;
import com.lanlevel.helper.HttpHelper;
import com.lanlevel.myWidget.CalendarView;
import com.lanlevel.myWidget.ChooseClendarActivity;
import com.lanlevel.util.OffLineSave;
import com.lanlevel.util.SystemConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The older booking: ticket list, order form, success; orders kept on the phone and their cancel. */
@RunWith(RobolectricTestRunner.class)
public class TicketOrderTest extends StandInTest {

	/**
	 * Fails if the next started activity is not of class c; otherwise builds and sets up that
	 * activity from the very intent that was started.
	 */
	static <T extends Activity> T next(Activity from, Class<T> c) {
		Intent it = shadowOf(from).getNextStartedActivity();
		assertEquals(c.getName(), it.getComponent().getClassName());
		return Robolectric.buildActivity(c, it).setup().get();
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/** The order form of the detail's first ticket type, with its travel days loaded. */
	static TicketOrderSubmitActivity form() {
		// Scenery 1001 has two ticket types; the wait counts the list's child views, so both rows
		// have been laid out before the first one's book button is clicked.
		Activity detail = detail(new Intent().putExtra("sceneryId", "1001"));
		detail.findViewById(R.id.detail_bottom_right_btn).performClick();
		TicketListActivity list = next(detail, TicketListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.ticket_lv);
		waitFor(() -> lv.getChildCount() == 2);
		lv.getChildAt(0).findViewById(R.id.btn_book).performClick();
		TicketOrderSubmitActivity form = next(list, TicketOrderSubmitActivity.class);
		// Today's date appears in the date field once the form has chosen its first travel day,
		// formatted in the default time zone.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		waitFor(() -> text(form, R.id.ticket_select_date).equals(today));
		type(form, R.id.ticket_get_people_name, "张三");
		type(form, R.id.ticket_get_people_mobile, "13800138000");
		type(form, R.id.ticket_book_people_name, "李四");
		type(form, R.id.ticket_book_people_mobile, "13900139000");
		return form;
	}

	static OrderObject book() {
		TicketOrderSubmitActivity form = form();
		// A valid ID card number, which book needs for the submit to succeed.
		type(form, R.id.ticket_get_people_card, "11010519491231002X");
		form.findViewById(R.id.order_submit).performClick();
		// Waits until the submit has started a screen, which next then checks is the success
		// screen.
		waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
		next(form, SuccessActivity.class);
		// Reads row 0 of the orders kept on the phone.
		return OffLineSave.getOrderListFromSqlite(form, new OrderObject()).get(0);
	}

	static GetOrderDetailResBody onServer(OrderObject o) throws Exception {
		GetOrderDetailReqBody body = new GetOrderDetailReqBody();
		body.setOrderSerialId(o.getOrderSerialId());
		body.setBookMobile(o.getBookMobile());
		// The server looks the order up by its serial together with the booking mobile number.
		return ((ResponseTObject<GetOrderDetailResBody>) HttpHelper.post(SystemConfig.strParameter[4], body,
				new TypeToken<ResponseTObject<GetOrderDetailResBody>>() {}.getType())).getResBodyTObject();
	}

	@Test
	public void bookedTicketIsOnTheServerAndThePhone() throws Exception {
		OrderObject o = book();
		assertEquals("故宫博物院", o.getSceneryName());
		assertEquals("预订成功", onServer(o).getOrderStatus());
		// The form's default count is one ticket.
		assertEquals("1", onServer(o).getTicketNum());
	}

	@Test
	public void countPastTheMaximumAndBadIdCardAreRefused() {
		TicketOrderSubmitActivity form = form();
		// Typing 11 goes past the maximum of 10, so a toast is shown and the field is reset to 10.
		type(form, R.id.ticket_number, "11");
		assertEquals("票数最高为10张。", ShadowToast.getTextOfLatestToast());
		assertEquals("10", text(form, R.id.ticket_number));
		// This number differs from the one book uses only in its last character, and it must be
		// refused on submit.
		type(form, R.id.ticket_get_people_card, "110105194912310021");
		form.findViewById(R.id.order_submit).performClick();
		assertEquals("身份证号码无效!", ShadowToast.getTextOfLatestToast());
		// Idling the looper lets any queued start run, so the null below shows that nothing was
		// started.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(form).peekNextStartedActivity());
	}

	@Test
	public void phoneOrderListShowsTheOrderAndCancelChangesItsState() throws Exception {
		OrderObject o = book();
		MyBuy myBuy = Robolectric.buildActivity(MyBuy.class).setup().get();
		ListView lv = (ListView) myBuy.findViewById(R.id.mybuy_lv_first);
		// The order list shows exactly the one order just booked.
		assertEquals(1, lv.getCount());
		shadowOf(lv).performItemClick(0);
		DetailActivity detail = next(myBuy, DetailActivity.class);
		waitFor(() -> text(detail, R.id.status_type).equals("预订成功"));
		detail.findViewById(R.id.detail_cancel).performClick();
		// Item 0 of the cancel dialog confirms the cancel.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitFor(() -> detail.isFinishing());
		// The cancel has to reach the server and also update the copy kept on the phone.
		assertEquals("已取消", onServer(o).getOrderStatus());
		assertEquals("已取消", OffLineSave.getOrderListFromSqlite(myBuy, new OrderObject()).get(0).getOrderStatus());
	}

	/** Taps the calendar's cell of the day `days` after today (cells 40 px square). */
	static void tapDay(CalendarView cv, int days) {
		// The grid starts on Sunday, so the first of the month sits at DAY_OF_WEEK - 1; today's
		// cell adds its day of month minus one, and then the days ahead are added.
		Calendar first = Calendar.getInstance();
		first.set(Calendar.DAY_OF_MONTH, 1);
		int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1 + days;
		// The cell size is set to 40 so that touch points map onto known cells.
		CalendarView.everyWidth = CalendarView.everyHeight = 40;
		// The touch lands in the middle of the cell. For example, a month that starts on Wednesday
		// (offset 3), today the 10th and days 6 give cell 18, which is column 4, row 2, so the
		// touch is at (180, 100).
		cv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell % 7 * 40 + 20, cell / 7 * 40 + 20, 0));
	}

	@Test
	public void calendarOffersOnlyTheDaysWithAPrice() {
		TicketOrderSubmitActivity form = form();
		form.findViewById(R.id.ticket_select_date).performClick();
		ChooseClendarActivity cal = next(form, ChooseClendarActivity.class);
		CalendarView cv = (CalendarView) ((LinearLayout) cal.findViewById(R.id.calendar_content_view)).getChildAt(0);
		// Six days on, the tap gives a no-sale toast; seven days on, the tap is accepted and
		// returned as the result.
		tapDay(cv, 6); // the seed's ticket has no price six days on
		assertEquals("很抱歉，当日没有门票预售", ShadowToast.getTextOfLatestToast());
		tapDay(cv, 7);
		Calendar picked = (Calendar) shadowOf(cal).getResultIntent().getSerializableExtra("calendar");
		Calendar week = Calendar.getInstance();
		week.add(Calendar.DAY_OF_MONTH, 7);
		// The result is compared by day of year with today plus seven days.
		assertEquals(week.get(Calendar.DAY_OF_YEAR), picked.get(Calendar.DAY_OF_YEAR));
	}

	@Test
	public void calendarOffersThePricedDaysInSummerTime() {
		// Changing the default time zone affects the whole JVM, so the old zone is kept and put
		// back in finally.
		TimeZone zone = TimeZone.getDefault();
		TimeZone south = TimeZone.getTimeZone("Australia/Sydney"); // one of the two keeps summer time now
		TimeZone.setDefault(south.inDaylightTime(new Date()) ? south : TimeZone.getTimeZone("Europe/Berlin"));
		try {
			calendarOffersOnlyTheDaysWithAPrice();
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	/**
	 * The calendar grid is the first child of the content layout.
	 */
	static CalendarView view(ChooseClendarActivity cal) {
		return (CalendarView) ((LinearLayout) cal.findViewById(R.id.calendar_content_view)).getChildAt(0);
	}

	@Test
	public void calendarRefusesTheCellsAfterItsLastDay() {
		// opened as the form opens it before its price list loads: every shown day can be picked
		Intent it = new Intent().putExtra("calendar", Calendar.getInstance()).putExtra("isSucc", false);
		ChooseClendarActivity cal = Robolectric.buildActivity(ChooseClendarActivity.class, it).setup().get();
		Calendar next = Calendar.getInstance();
		next.set(Calendar.DAY_OF_MONTH, 1);
		next.add(Calendar.MONTH, 1);
		// shown: this month, the next, and as many days again as today's date
		int last = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH) + next.getActualMaximum(Calendar.DAY_OF_MONTH);
		// One cell past the last day must not pick anything, while the last day itself finishes
		// the screen.
		tapDay(view(cal), last + 1);
		assertFalse(cal.isFinishing());
		tapDay(view(cal), last);
		assertTrue(cal.isFinishing());
	}

	@Test
	public void totalFollowsTheShownDayInAZoneAheadOfUtc() {
		TimeZone zone = TimeZone.getDefault();
		// ahead of UTC by half the rest of the UTC day: the local date is the UTC date, and a day
		// picked now is past the UTC day of its local midnight
		TimeZone.setDefault(new SimpleTimeZone((int) (86400000 - System.currentTimeMillis() % 86400000) / 2, "ahead"));
		try {
			server.stop(); // the form's own price request fails; the daily prices come from here
			// Gson reads this loose JSON, unquoted keys and all, into a ticket with a sale price
			// of 55, no advance days, and between 1 and 10 tickets.
			TicketObject t = new Gson().fromJson("{ticketTypeId:'20011',tcPrice:'55',advanceDay:'0',minNum:'1',maxNum:'10',"
					+ "realName:'0',useCard:'0'}", TicketObject.class);
			TicketOrderSubmitActivity form = Robolectric.buildActivity(TicketOrderSubmitActivity.class,
					new Intent().putExtra("TicketObject", t)).setup().get();
			String days = "";
			// Builds the entries for two, three and four days on with amounts "20", "30" and "40";
			// substring(1) below drops the leading comma.
			for (int d = 2; d <= 4; d++) { // ¥20, ¥30, ¥40 two to four days on; none tomorrow
				Calendar day = Calendar.getInstance();
				day.add(Calendar.DAY_OF_MONTH, d);
				days += ",{date:'" + new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + "',amount:'" + d + "0'}";
			}
			// The daily price list is handed in through setDataMore under the same method tag the
			// form's own request uses.
			form.setDataMore(new Gson().fromJson("{response:{header:{rspType:'0'},body:{dailyPriceList:[" + days.substring(1)
					+ "]}}}", new TypeToken<ResponseTObject<GetSceneryDailyPriceListResBody>>() {}.getType()),
					SystemConfig.strParameter[24][0]);
			// The first priced day, two days on, sets the shown price to ¥20.
			assertEquals("¥20", text(form, R.id.ticket_price));

			form.findViewById(R.id.ticket_select_date).performClick();
			// The calendar is built from the request that the form started for result, and its
			// result is passed back through receiveResult.
			Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
			shadowOf(form).getNextStartedActivity();
			ChooseClendarActivity cal = Robolectric.buildActivity(ChooseClendarActivity.class, request).setup().get();
			// Three days on must show that day's ¥30, not a neighbouring day's price, even though
			// the zone's local midnight falls on the previous UTC day.
			tapDay(view(cal), 3);
			shadowOf(form).receiveResult(request, shadowOf(cal).getResultCode(), shadowOf(cal).getResultIntent());
			assertEquals("¥30", text(form, R.id.ticket_price));
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
