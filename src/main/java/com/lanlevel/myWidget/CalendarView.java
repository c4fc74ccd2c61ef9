/*
 * Draws a seven-column day grid and returns a tapped day to the hosting activity. The grid starts
 * at the 1st of the current month, covers the next month, and then adds as many days as today's
 * day number. The constructor fixes today's date, the chosen cell, the layout counts and one
 * encoded string per day, and decodes the four background bitmaps. onDraw sizes the cells from the
 * width, then draws the grid and each day's background and text. On a finger lift, onTouchEvent
 * maps the point to a day index, checks the range and bookability, sets the activity result and
 * finishes the activity.
 */
package com.lanlevel.myWidget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanlevel.activity.R;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarView extends View {
	/**
	 * Replaced by the constructor argument only when that date is today or later; otherwise it
	 * keeps the creation time.
	 */
	private Calendar seleteCalendar = Calendar.getInstance();
	private final Calendar calendar = Calendar.getInstance();
	private int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
	private final long dayTimeInMillis = 86400000;// 一天的毫秒数
	// 当前月份天数标记
	private static final String FLAG_ODD_MONTH = "o";// 第奇数个月
	private static final String FLAG_EVEN_MONTH = "e";// 第偶数个月
	// 已经过去的日期标记
	private static final String FLAG_LAST_DAY = "l";
	private static final String FLAG_FUTURE_DAY = "f";
	
  
	private final int ODD = 1;//奇数个月标记

	private final int EVEN = 2;//偶数个月标记

	private final int SELETE_DAY = 3;//选择日期标记

	private final int TODAY = 4;//今天日期标记

	private Paint paint = new Paint();
	private String monthString;//月份字符
	private String todayString;//今天字符
	private Bitmap oddBitmap;//奇数背景图片
	private Bitmap evenBitmap;//偶数背景图片
	private int seleteDayIndex;
	private Bitmap seleteBitmap;//选择日期背景图片
	private Bitmap todayBitmap;//今天背景图片
	private Rect srcRect = new Rect();
	private Rect rect = new Rect();
	private float textSize = 30;
	private float todayTextSize;

	private int rowCount;
	private int lastDayIndex;
	private int displayDays;
	private int firstDayInWeekIndex;
	/**
	 * These are static, so cell size and view size are shared by every CalendarView instance and
	 * are overwritten by whichever instance draws last.
	 */
	public static int everyHeight;
	public static int everyWidth;
	public static int width = 0;
	public static int height = 0;
	/**
	 * One encoded string per shown day, built by calculateDay; index 0 is the 1st of the current
	 * month.
	 */
	private String[] displayDayStrings;
	private boolean touchHandled = true;
	private int touch_row, touch_col;
	private float touch_x, touch_y;
	private Canvas canvas;
	/**
	 * Left null when none is given; isNotBookable then treats every day as unbookable.
	 */
	private ArrayList<Calendar> bookableList;
	private boolean isSucc = true;
	private Activity activity;
	private int resultCode;
	private LinearLayout.LayoutParams params;

	/*
	 * activity：触发上个activity
	 * 
	 * resultCode：返回给上个activity标示
	 * 
	 * calendar：被选择的日期
	 * 
	 * bookableList：可以预订的日期集合
	 */
	public CalendarView(Activity activity, int resultCode, Calendar calendar,
			ArrayList<Calendar> bookableList, boolean isSucc) {
		super(activity);
		this.activity = activity;
		this.resultCode = resultCode;
		this.isSucc = isSucc;
		if (bookableList != null) {
			this.bookableList = bookableList;
		}

		// 设置当天
		Calendar today = Calendar.getInstance();
		currentDay = today.get(Calendar.DAY_OF_MONTH);
		// 设置被选择日期
		if (calendar != null
				&& calendar.getTimeInMillis() / dayTimeInMillis >= today
						.getTimeInMillis()
						/ dayTimeInMillis) {
			// Day numbers here are millisecond times divided by a day with no zone offset, so a
			// date counts as not past when its UTC day is today's or later.
			seleteCalendar = calendar;
			seleteDayIndex = getSeleteDayIndex(calendar) + 1;
		} else {
			// 未选择日期或选择的日期已过去时默认选中当天
			seleteDayIndex = currentDay - 1;
		}

		// getFirstDayInWeek also moves today to the 1st, which the following calls clone anyway.
		// Example: a 31-day month whose 1st is a Wednesday, followed by a 30-day month, viewed on
		// the 10th, gives firstDayInWeekIndex 3, displayDays 31+30+10 = 71, lastDayIndex (71+3)%7
		// = 4 and rowCount 74/7+1 = 11.
		firstDayInWeekIndex = getFirstDayInWeek(today);
		displayDays = getDisplayDays(today, ODD);
		lastDayIndex = getLastDayInWeek(displayDays);
		rowCount = (firstDayInWeekIndex + displayDays) / 7 + 1;
		this.setBackgroundColor(0xff);
		// The starting height of 10 is replaced in onDraw by rowCount times the cell height.
		params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 10);
		this.setLayoutParams(params);
		displayDayStrings = calculateDay(today);

		todayTextSize = this.getResources().getDimension(R.dimen.today_textsize);
		textSize = this.getResources().getDimension(R.dimen.calendar_textsize);
		monthString = this.getResources().getString(R.string.month);
		todayString = this.getResources().getString(R.string.today);
		
		oddBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg_last);
		evenBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg_ferture);
		seleteBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.selete);
		todayBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.today);
	}

	/*
	 * 获取被选择日期距本月1号的天数.
	 * 
	 * calendar:选择的日期.如果为空则表示当天
	 */
	private int getSeleteDayIndex(Calendar calendar) {
		// A null date gives currentDay. Otherwise the result is the time elapsed from the 1st,
		// which keeps the current time of day, divided by a day and truncated. Example: at 14:00,
		// a selected time of the 5th at 09:00 is 3 days 19 hours later, so the result is 3.
		if (calendar == null) {
			return currentDay;
		} else {
			// 设置1号
			Calendar firstCalendar = Calendar.getInstance();
			firstCalendar.set(Calendar.DAY_OF_MONTH, 1);
			long firstDayInt = firstCalendar.getTimeInMillis();
			long calendarDayInt = calendar.getTimeInMillis();
			return (int) ((calendarDayInt - firstDayInt) / dayTimeInMillis);
		}
	}
	

	/*
	 * 设置日期背景
	 * seleteDayIndex:第几天
	 * bitmap:图片
	 */
	public void highlightDayBackground(int seleteDayIndex, Bitmap bitmap) {
		// Valid only during onDraw, since it draws on the canvas that onDraw stored. Example:
		// firstDayInWeekIndex 3 and day index 9 give cell 12, which is row 1, column 5; the
		// destination is that cell inset 2 pixels at the top and left.
		seleteDayIndex += firstDayInWeekIndex;// 解析日期填充的位置
		int row = seleteDayIndex / 7;
		int col = seleteDayIndex % 7;
		srcRect.left = 0;
		srcRect.right = 0;
		srcRect.bottom = bitmap.getHeight();
		srcRect.right = bitmap.getWidth();
		rect.left = everyWidth * col + 2;// 左上角的x坐标
		rect.top = everyHeight * row + 2;// 左上角的y坐标
		rect.right = rect.left + everyWidth - 2;// 右下角的x坐标
		rect.bottom = rect.top + everyHeight - 2;// 右下角的y坐标

		canvas.drawBitmap(bitmap, srcRect, rect, paint);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchHandled = true;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			touch_x = event.getX();
			touch_y = event.getY();

			// Example: with firstDayInWeekIndex 3, a tap in row 1, column 2 gives position 7+2-3 =
			// 6, which is the 7th.
			touch_row = (int) (touch_y / everyHeight);
			touch_col = (int) (touch_x / everyWidth);
			int touch_position = ((touch_row) * 7 + touch_col)
					- firstDayInWeekIndex;
			// Days before today and cells after the last shown day cannot be chosen; the tap is
			// ignored and nothing is returned.
			if (touch_position >= currentDay - 1 && touch_position < displayDays) {

				// With isSucc true, the day must appear among the bookable indexes; otherwise a
				// toast is shown and false is returned. With isSucc false, any day in range is
				// accepted.
				if (isSucc) {
					if (isNotBookable(touch_position,
							getBookableDayIndexs(bookableList))) {
						Toast.makeText(activity, "很抱歉，当日没有门票预售",
								Toast.LENGTH_SHORT).show();
						return false;
					} else {
						seleteDayIndex = touch_position;
						invalidate();
					}

				} else {
					seleteDayIndex = touch_position;
					invalidate();
				}

				// Rebuilds the date from the index through lenient Calendar rollover: index 40 in
				// a 31-day month sets day 41, which becomes the 10th of the next month.
				Calendar seleteCalendar = Calendar.getInstance();
				seleteCalendar.set(Calendar.DAY_OF_MONTH, 1);
				seleteCalendar.set(Calendar.DAY_OF_MONTH, seleteDayIndex + 1);

				Bundle bundle = new Bundle();
				bundle.putSerializable("calendar", seleteCalendar);
				// Returns the date under the key calendar in the activity's own intent, together
				// with the constructor's resultCode, and then closes the activity, so an accepted
				// tap ends the screen.
				Intent intent = activity.getIntent();
				intent.putExtras(bundle);
				activity.setResult(resultCode, intent);
				activity.finish();

			}

		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Move events return false; every other action returns true unless a tap was refused
			// above.
			touchHandled = false;
		}

		super.onTouchEvent(event);
		return touchHandled;

	}

	/*
	 * 判断日期是否不可预订
	 * 
	 */
	private boolean isNotBookable(int position, int[] bookableDayIndexs) {
		// Linear search; a null array means no day can be booked.
		if (bookableDayIndexs != null) {
			for (int i : bookableDayIndexs) {
				if (position == i) {
					return false;
				}
			}
			return true;
		} else {
			return true;
		}
	}

	/*
	 * 返回可以预订的日期的位置
	 */
	private int[] getBookableDayIndexs(ArrayList<Calendar> list) {
		if (list == null) {
			return null;
		} else {
			// Example: a listed date on the 3rd of this month yields 2, the same zero-based index
			// that onTouchEvent compares.
			int[] index = new int[list.size()];
			Calendar calendar = (Calendar) this.calendar.clone();
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			// Local day numbers count from the epoch, so each listed date turns into its offset
			// from the 1st.
			int dayInit = (int) ((calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET)
					+ calendar.get(Calendar.DST_OFFSET)) / dayTimeInMillis);
			for (int i = 0, len = list.size(); i < len; i++) {
				index[i] = (int) ((list.get(i).getTimeInMillis() + list.get(i).get(Calendar.ZONE_OFFSET)
						+ list.get(i).get(Calendar.DST_OFFSET)) / dayTimeInMillis - dayInit);
			}
			return index;
		}
	}

	/*
	 * 计算日子.
	 * 
	 * 奇数月份：ol1,ol2,ol3......of1,of2..... 
	 * 偶数月份：el1,el2,el3......ef1,ef2..... 
	 * 
	 * l：表示过去（last）日期 
	 * f：表示将来（future）日期 
	 * e：偶数月份(even) 
	 * o：奇数月份(odd)
	 */
	private String[] calculateDay(Calendar calendar) {
		String[] calendarDays = new String[displayDays];
		Calendar cal = (Calendar) calendar.clone();
		cal.set(Calendar.DAY_OF_MONTH, 1);// 设置日子为1号
		StringBuffer stringBuffer = new StringBuffer();
		// Past or future is decided by comparing UTC day numbers with that of the calendar field,
		// which was taken at construction.
		long currentDayInt = this.calendar.getTimeInMillis() / dayTimeInMillis;
		for (int i = 0; i < displayDays; i++) {
			// 添加月份标记
			if (cal.get(Calendar.MONTH) % 2 == 1) {// 第偶数月
				stringBuffer.append(FLAG_EVEN_MONTH);
			}
			if (cal.get(Calendar.MONTH) % 2 == 0) {// 第奇数月
				stringBuffer.append(FLAG_ODD_MONTH);
			}
			// 添加日期标记
			if ((cal.getTimeInMillis() / dayTimeInMillis) < currentDayInt) {
				stringBuffer.append(FLAG_LAST_DAY);
			} else {
				stringBuffer.append(FLAG_FUTURE_DAY);
			}
			// Each entry is two flag letters followed by the day number, such as ef5 or ol28.
			calendarDays[i] = stringBuffer.toString()
					+ String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
			// The buffer holds two letters; delete clamps the end of 3 to the length, so this call
			// empties it.
			stringBuffer.delete(0, 3);
			// Lenient rollover moves past the month end into the next month, so the loop walks
			// consecutive days across months.
			cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
		}
		return calendarDays;
	}

	/**
	 * 绘制日历字
	 */
	private void displayDays(Canvas canvas) {

		paint.setFakeBoldText(true);// 字体为粗体
		paint.setAntiAlias(true);// 抗锯齿
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(textSize);// 字体大小
		for (int i = 0; i < displayDays; i++) {
			String dayString = displayDayStrings[i];
			// 设置背景
			if (dayString.startsWith(FLAG_ODD_MONTH)) {//奇数个月
				setBackGround(ODD, i);
			} else if (dayString.startsWith(FLAG_EVEN_MONTH)) {//偶数个月
				setBackGround(EVEN, i);
			}
			// 字体颜色
			dayString = dayString.substring(1);
			if (dayString.startsWith(FLAG_LAST_DAY)) {
				paint.setColor(Color.GRAY);
			} else if (dayString.startsWith(FLAG_FUTURE_DAY)) {
				paint.setColor(Color.BLACK);
			}
			// 显示的字体
			dayString = dayString.substring(1);
			// The 1st of each month shows the month number followed by the month label instead of
			// 1.
			if (dayString.equals("1")) {
				dayString = getDisplayMonth(i) + monthString;
			}
			// 字体x坐标
			int start_x = (int) (((firstDayInWeekIndex + i) % 7) * everyWidth + (everyWidth - textSize) / 2);
			// 字体y坐标
			int start_y = (int) (((firstDayInWeekIndex + i) / 7) * everyHeight + (everyHeight + textSize) / 2);
			
			// One-digit numbers are shifted right by a third of the text size so they sit nearer
			// the centre of the cell.
			if (dayString.length() < 2) {// 字符大小为1
				start_x = (int) (start_x + textSize / 3);
			}
			
			
			// Today's image and then the selection image are drawn after the month shade, so the
			// selection covers today when the two coincide.
			if (i == (currentDay - 1)) {  // 当前日期
			
				setBackGround(TODAY, i);

			}
			if (i == seleteDayIndex) // 选择日期
				                                   
			{
				// 设置选择背景
					setBackGround(SELETE_DAY, i);
			}
			// 为当天时显示今天标记
			if (i == currentDay - 1) {
				Paint today_paint = new Paint();
				today_paint.setAntiAlias(true);
				today_paint.setTextSize(todayTextSize);
				// The today label is placed one text height below the number, less 5 pixels.
				canvas.drawText(todayString, start_x, start_y + textSize - 5,
						today_paint);
			}
			canvas.drawText(dayString, start_x, start_y, paint);
		}
	}

	/*
	 * 选择当前x日子对应的月份
	 */
	private int getDisplayMonth(int i) {
		// Uses the same rollover as onTouchEvent: index 31 in a 31-day month becomes the 1st of
		// the next month, and the month is returned 1-based.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.DAY_OF_MONTH, (i + 1));
		return calendar.get(Calendar.MONTH) + 1;
	}

	/*
	 * 设置背景图
	 */
	private void setBackGround(int type, int position) {
		switch (type) {
		case ODD: {// 奇数月份
			highlightDayBackground(position, oddBitmap);
			break;
		}
		case EVEN: {// 偶数月份
			highlightDayBackground(position, evenBitmap);
			break;
		}
		case SELETE_DAY: {// 选择日期
			highlightDayBackground(position, seleteBitmap);
			break;
		}
		case TODAY: {// 今天日期
			highlightDayBackground(position, todayBitmap);
			break;
		}
		default:
			break;
		}
	}

	/*
	 * 判断1号是周几.
	 */
	private int getFirstDayInWeek(Calendar calendar) {
		// Changes the passed calendar to its 1st. DAY_OF_WEEK is 1 for Sunday, so the result runs
		// from 0 for Sunday to 6 for Saturday, the column of the 1st.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		return calendar.get(Calendar.DAY_OF_WEEK) - 1;
	}

	/*
	 * dayIndex：代表第几天
	 * 
	 * dayIndex从1开始
	 */
	private int getLastDayInWeek(int dayIndex) {
		// Gives the column that follows the last shown day, from 0 to 6.
		return (dayIndex + firstDayInWeekIndex) % 7;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		// The canvas is kept for highlightDayBackground, which draws during this call.
		this.canvas = canvas;
		width = this.getMeasuredWidth();// 得到组件的宽度
		// Cells are square, a seventh of the width wide. Setting the layout height here requests a
		// new layout, so the height read below is still the previous measure.
		everyWidth = everyHeight = width / 7;
		params.height = everyHeight * rowCount;
		this.setLayoutParams(params);
		height = this.getMeasuredHeight();// 得到组件的高度
		drawGrid(canvas); // 绘制网格
		displayDays(canvas);
	}

	/*
	 * 计算显示的天数: 本月及下月的天数,
	 * type为奇数标记时再加上当天日数, 否则再加上第三个月的天数
	 */
	public int getDisplayDays(Calendar calendar, int type) {
		// The loop advances the same cal, adding the current and next months. The ODD type then
		// adds currentDay more days; any other type adds a third whole month.
		Calendar cal = (Calendar) calendar.clone();
		cal.set(Calendar.DAY_OF_MONTH, 1);
		int days = 0;
		int displayMonths = 2;
		for (int i = 0; i < displayMonths; i++) {
			cal.set(Calendar.DAY_OF_MONTH, 1);
			cal.set(Calendar.MONTH, (cal.get(Calendar.MONTH) + i));
			days += getMonthDays(cal);
		}
		if (type == ODD) {
			days += currentDay;
		} else {
			// 显示下月
			cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
			days += getMonthDays(cal);
		}
		return days;
	}

	/*
	 * 返回日历对应的月份天数
	 */
	public int getMonthDays(Calendar calendar) {
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		return getMonthDays(year, month);
	}

	/*
	 * 返回日历对应的月份天数
	 */
	public int getMonthDays(int year, int month) {
		int days = 0;
		// month is zero-based, hence the +1; February follows the Gregorian leap rule, and a value
		// outside 0 to 11 gives 0.
		switch (month + 1) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12: {
			days = 31;
			break;
		}
		case 4:
		case 6:
		case 9:
		case 11: {
			days = 30;
			break;
		}
		case 2: {
			if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
				days = 29;
			} else {
				days = 28;
			}
			break;
		}
		}
		return days;
	}

	// 绘制表格
	private void drawGrid(Canvas canvas) {

		paint.setAntiAlias(true); // 抗锯齿
		paint.setFakeBoldText(true);// 字体为粗体
		paint.setColor(Color.GRAY); // 设置颜色

		// 绘制竖线
		for (int i = 0; i < 7; i++) {
			int start_Y = 0;
			// Line i is the left edge of column i. Columns before the 1st start one row down, and
			// columns after lastDayIndex stop one row short, matching the empty cells of the first
			// and last rows.
			if (i < firstDayInWeekIndex) {
				start_Y = everyHeight;
			}
			int end_y = height;
			if (i > lastDayIndex) {
				end_y = height - everyHeight;
			}
			canvas.drawLine(everyWidth * i, start_Y, everyWidth * i, end_y,
					paint);

			// Each line is drawn twice, 1 pixel apart, for a 2-pixel stroke.
			canvas.drawLine(everyWidth * i + 1, start_Y, everyWidth * i + 1,
					end_y, paint);
		}

		// 绘制横线
		for (int j = 0; j <= rowCount; j++) {
			int start_x = 0;
			int end_x = width;
			// The top edge starts at the column of the 1st and the bottom edge ends at column
			// lastDayIndex.
			if (j == 0) {// 第一行
				start_x = firstDayInWeekIndex * everyWidth;
			}
			if (j == rowCount) {// 最后一行
				end_x = lastDayIndex * everyWidth;
			}
			canvas.drawLine(start_x, j * everyHeight, end_x, j * everyHeight,
					paint);

			canvas.drawLine(start_x, j * everyHeight + 1, end_x, j
					* everyHeight + 1, paint);
		}

	}

	public void setSeleteCalendar(Calendar seleteCalendar) {
		this.seleteCalendar = seleteCalendar;
	}

	public Calendar getSeleteCalendar() {
		return seleteCalendar;
	}
}
