/*
 * Shows a two-month price calendar and returns the day the user picks. onCreate draws both months
 * with no prices, so every day is grey and not selectable, then requests the price calendar.
 * setData stores the daily prices and ticket types and redraws. Each month has a weekday header
 * and six rows of seven cells starting on the Sunday on or before the 1st. Only days of the month
 * itself get a CellTag, and a click on a tagged day finishes with RESULT_OK.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.clendar.CalendarCellView;
import com.lanlevel.clendar.CalendarGridView;
import com.lanlevel.clendar.CalendarRowView;
import com.lanlevel.clendar.CellTag;
import com.lanlevel.clendar.DayClickListener;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetPriceCalendarReqBody;
import com.lanlevel.entity.resbody.DailyPriceObj;
import com.lanlevel.entity.resbody.GetPriceCalendarResBody;
import com.lanlevel.entity.resbody.TicketDictObj;
import com.lanlevel.util.ApiConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 价格日历: this month and the next, each day with the ticket's price of that day (extras sceneryId,
 * priceId). A picked day goes back as reqData (Calendar), dailyPriceObj (null for a day without
 * price) and ticketList (the ticket types of the price calendar).
 */
public class ChooseClendarActivity extends MyBaseActivity implements DayClickListener, View.OnClickListener {

	/**
	 * Sets both how many month grids are drawn and the monthCount sent in the request, so the two
	 * always agree.
	 */
	private static final int MONTHS = 2;
	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };

	private LinearLayout monthsLayout;
	private ArrayList<DailyPriceObj> dailyPrices = new ArrayList<DailyPriceObj>();
	private ArrayList<TicketDictObj> ticketList;
	/**
	 * One format serves the request date, today's marker and the matching in priceOf, so the
	 * server's dates must use the same yyyy-MM-dd text.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_clendar);
		monthsLayout = (LinearLayout) findViewById(R.id.calendar_months);
		findViewById(R.id.title_bar_return_button).setOnClickListener(this);
		showMonths();
		requestPrices();
	}

	private void requestPrices() {
		GetPriceCalendarReqBody body = new GetPriceCalendarReqBody();
		body.setSceneryId(getIntent().getStringExtra("sceneryId"));
		body.setPriceId(getIntent().getStringExtra("priceId"));
		// Prices are asked for starting from today's date.
		body.setTravelDate(dateFormat.format(Calendar.getInstance().getTime()));
		body.setMonthCount("" + MONTHS);
		getData(ApiConfig.REQUESTS[13], body, new PriceCalendarType(this).getType());
	}

	/** 按周排列每月的日期; only the days with a price can be picked. */
	private void showMonths() {
		// Cleared first because showMonths runs twice: once before prices arrive and again after
		// setData.
		monthsLayout.removeAllViews();
		String today = dateFormat.format(Calendar.getInstance().getTime());
		Calendar month = Calendar.getInstance();
		month.set(Calendar.DAY_OF_MONTH, 1);
		for (int m = 0; m < MONTHS; m++) {
			TextView title = new TextView(this);
			title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
			title.setGravity(Gravity.CENTER);
			title.setPadding(0, 16, 0, 16);
			monthsLayout.addView(title);

			CalendarGridView grid = new CalendarGridView(this, null);
			CalendarRowView header = new CalendarRowView(this, null);
			for (String w : WEEK) {
				header.addView(newCell(w));
			}
			grid.addView(header);
			Calendar day = (Calendar) month.clone();
			// Steps back to the Sunday that starts the first row, with Calendar.SUNDAY being 1;
			// for example a 1st on Wednesday (4) moves back by 1 − 4 = 3 days.
			day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
			// Forty-two cells always cover a month, since even a 31-day month starting on Saturday
			// ends within the sixth row.
			for (int row = 0; row < 6; row++) {
				CalendarRowView week = new CalendarRowView(this, null);
				week.setListener(this);
				for (int i = 0; i < 7; i++) {
					CalendarCellView cell = newCell("");
					// Cells of the neighbouring months keep empty text and no tag, so onDayClick
					// receives null for them.
					if (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
						DailyPriceObj price = priceOf(dateFormat.format(day.getTime()));
						cell.setText(day.get(Calendar.DAY_OF_MONTH) + (price == null ? "" : "\n¥" + price.getAmount()));
						cell.setTextColor(price == null ? Color.LTGRAY : Color.DKGRAY);
						cell.setTag(new CellTag((Calendar) day.clone(), price));
						cell.setCurrentMonth(true);
						// A day without a price is still tagged, with a null price, but is marked
						// as not selectable.
						cell.setSelectable(price != null);
						cell.setToday(dateFormat.format(day.getTime()).equals(today));
					}
					week.addView(cell);
					day.add(Calendar.DAY_OF_MONTH, 1);
				}
				grid.addView(week);
			}
			monthsLayout.addView(grid);
			month.add(Calendar.MONTH, 1);
		}
	}

	private CalendarCellView newCell(String text) {
		CalendarCellView cell = new CalendarCellView(this);
		cell.setGravity(Gravity.CENTER);
		cell.setTextSize(12);
		cell.setText(text);
		return cell;
	}

	/**
	 * Linear scan that returns the first entry with the same date text, or null when none matches
	 * or prices have not arrived yet.
	 */
	private DailyPriceObj priceOf(String date) {
		for (DailyPriceObj price : dailyPrices) {
			if (date.equals(price.getDate())) {
				return price;
			}
		}
		return null;
	}

	@Override
	public void onDayClick(CellTag cell) {
		// 表头和月外的格子没有日期
		if (cell == null) {
			return;
		}
		Intent data = new Intent();
		data.putExtra("reqData", cell.getDate());
		data.putExtra("dailyPriceObj", cell.getPrice());
		// ticketList stays null until the price reply has been handled in setData.
		data.putExtra("ticketList", ticketList);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void setData(Object data, String apiPathFlag) {
		super.setData(data, apiPathFlag);
		if (apiPathFlag.equals(ApiConfig.REQUESTS[13][0])) {
			// The cast matches the PriceCalendarType passed with this request in requestPrices.
			GetPriceCalendarResBody body = ((ResponseTObject<GetPriceCalendarResBody>) data).getResponse().getBody();
			dailyPrices = body.getDailyPriceList();
			ticketList = body.getTicketDictList();
			showMonths();
		}
	}
}
