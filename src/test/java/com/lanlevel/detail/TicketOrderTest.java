package com.lanlevel.detail;

import static com.lanlevel.detail.SceneryDetailTest.detail;
import static com.lanlevel.detail.SceneryDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.ListView;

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

/** The older booking: ticket list, order form, success; orders kept on the phone and their cancel. */
@RunWith(RobolectricTestRunner.class)
public class TicketOrderTest extends StandInTest {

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
		Activity detail = detail(new Intent().putExtra("sceneryId", "1001"));
		detail.findViewById(R.id.detail_bottom_right_btn).performClick();
		TicketListActivity list = next(detail, TicketListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.ticket_lv);
		waitFor(() -> lv.getChildCount() == 2);
		lv.getChildAt(0).findViewById(R.id.btn_book).performClick();
		TicketOrderSubmitActivity form = next(list, TicketOrderSubmitActivity.class);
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
		type(form, R.id.ticket_get_people_card, "11010519491231002X");
		form.findViewById(R.id.order_submit).performClick();
		waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
		next(form, SuccessActivity.class);
		return OffLineSave.getOrderListFromSqlite(form, new OrderObject()).get(0);
	}

	static GetOrderDetailResBody onServer(OrderObject o) throws Exception {
		GetOrderDetailReqBody body = new GetOrderDetailReqBody();
		body.setOrderSerialId(o.getOrderSerialId());
		body.setBookMobile(o.getBookMobile());
		return ((ResponseTObject<GetOrderDetailResBody>) HttpHelper.post(SystemConfig.strParameter[4], body,
				new TypeToken<ResponseTObject<GetOrderDetailResBody>>() {}.getType())).getResBodyTObject();
	}

	@Test
	public void bookedTicketIsOnTheServerAndThePhone() throws Exception {
		OrderObject o = book();
		assertEquals("故宫博物院", o.getSceneryName());
		assertEquals("预订成功", onServer(o).getOrderStatus());
		assertEquals("1", onServer(o).getTicketNum());
	}

	@Test
	public void countPastTheMaximumAndBadIdCardAreRefused() {
		TicketOrderSubmitActivity form = form();
		type(form, R.id.ticket_number, "11");
		assertEquals("票数最高为10张。", ShadowToast.getTextOfLatestToast());
		assertEquals("10", text(form, R.id.ticket_number));
		type(form, R.id.ticket_get_people_card, "110105194912310021");
		form.findViewById(R.id.order_submit).performClick();
		assertEquals("身份证号码无效!", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(form).peekNextStartedActivity());
	}

	@Test
	public void phoneOrderListShowsTheOrderAndCancelChangesItsState() throws Exception {
		OrderObject o = book();
		MyBuy myBuy = Robolectric.buildActivity(MyBuy.class).setup().get();
		ListView lv = (ListView) myBuy.findViewById(R.id.mybuy_lv_first);
		assertEquals(1, lv.getCount());
		shadowOf(lv).performItemClick(0);
		DetailActivity detail = next(myBuy, DetailActivity.class);
		waitFor(() -> text(detail, R.id.status_type).equals("预订成功"));
		detail.findViewById(R.id.detail_cancel).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitFor(() -> detail.isFinishing());
		assertEquals("已取消", onServer(o).getOrderStatus());
		assertEquals("已取消", OffLineSave.getOrderListFromSqlite(myBuy, new OrderObject()).get(0).getOrderStatus());
	}

	/** Taps the calendar's cell of the day `days` after today (cells 40 px square). */
	static void tapDay(CalendarView cv, int days) {
		Calendar first = Calendar.getInstance();
		first.set(Calendar.DAY_OF_MONTH, 1);
		int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1 + days;
		CalendarView.everyWidth = CalendarView.everyHeight = 40;
		cv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell % 7 * 40 + 20, cell / 7 * 40 + 20, 0));
	}

	@Test
	public void calendarOffersOnlyTheDaysWithAPrice() {
		TicketOrderSubmitActivity form = form();
		form.findViewById(R.id.ticket_select_date).performClick();
		ChooseClendarActivity cal = next(form, ChooseClendarActivity.class);
		CalendarView cv = (CalendarView) ((LinearLayout) cal.findViewById(R.id.calendar_content_view)).getChildAt(0);
		tapDay(cv, 6); // the seed's ticket has no price six days on
		assertEquals("很抱歉，当日没有门票预售", ShadowToast.getTextOfLatestToast());
		tapDay(cv, 7);
		Calendar picked = (Calendar) shadowOf(cal).getResultIntent().getSerializableExtra("calendar");
		Calendar week = Calendar.getInstance();
		week.add(Calendar.DAY_OF_MONTH, 7);
		assertEquals(week.get(Calendar.DAY_OF_YEAR), picked.get(Calendar.DAY_OF_YEAR));
	}
}
