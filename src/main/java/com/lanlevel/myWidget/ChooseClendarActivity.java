/*
 * Full-screen picker that hosts a CalendarView inside its calendar_content_view container and
 * returns a chosen date to the activity that started it. onCreate reads the starting intent's
 * extras: the selected Calendar under calendar, a tip text under message, the isSucc flag and a
 * list of bookable dates under calendarList. It also reads an int under live_in that defaults to
 * 1. That int is handed to the CalendarView as the result code it sets when a day is tapped. The
 * title bar's back button finishes without a result.
 */
package com.lanlevel.myWidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.activity.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/*
 * 选择日期专用日历控件
 */
public class ChooseClendarActivity extends Activity implements View.OnClickListener {
	private RelativeLayout parentLayout;
	private Button title_left_btn;
	private LinearLayout linearLayout;
	public TextView textview;

	public static final int LIVE_IN_TYPE = 100;
	public static final int LIVE_OUT_TYPE = 101;
	public static final String SELETE_CALENDAR_FLAG = "calendar";// 选择的时间
	public static final String LIVE_IN_HOTEL_TYPE_FLAG = "live_in";// 入住或离开
	private TextView currentMonthTextView;
	private int type;
	private boolean isSucc;
	private CalendarView calendarView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, and setFeatureInt must follow it, for the custom
		// title layout to take effect.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		parentLayout = (RelativeLayout) inflater.inflate(
				R.layout.choose_calender_layout, null);
		this.setContentView(parentLayout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title_one); // 自定义title布局
		title_left_btn = (Button) findViewById(R.id.left_btn);
		title_left_btn.setText(R.string.back);
		title_left_btn.setOnClickListener(this);
		TextView title_textview = (TextView) findViewById(R.id.title_textview);
		title_textview.setText(R.string.choose_date);
		Intent intent = getIntent();
		type = intent.getIntExtra(LIVE_IN_HOTEL_TYPE_FLAG, 1);

		textview = (TextView) parentLayout
				.findViewById(R.id.bottom_tipps_textview_at_calendar);
		currentMonthTextView = (TextView) parentLayout
				.findViewById(R.id.current_month_textview);
		linearLayout = (LinearLayout) this
				.findViewById(R.id.calendar_content_view);

		// The starting intent must carry extras, or the reads below throw a NullPointerException;
		// a missing key gives null, or false for isSucc.
		Bundle bundle = getIntent().getExtras();
		// 被选择的日期
		Calendar calendar = (Calendar) bundle
				.getSerializable(SELETE_CALENDAR_FLAG);
		String msg = bundle.getString("message");
		isSucc = bundle.getBoolean("isSucc");
		// 可以预订的日期集合
		@SuppressWarnings("unchecked")
		ArrayList<Calendar> list = (ArrayList<Calendar>) bundle
				.getSerializable("calendarList");
		calendarView = new CalendarView(this, type, calendar, list, isSucc);

		linearLayout.addView(calendarView);
		// The header shows the current year and month, not those of the selected date.
		SimpleDateFormat format = new SimpleDateFormat("yyyy年 M月");
		currentMonthTextView.setText(format.format(Calendar.getInstance()
				.getTime()));
		textview.setText(msg);
	}

	@Override
	public void onClick(View v) {
		if (v == title_left_btn) {
			// No result is set here, so the caller receives RESULT_CANCELED.
			finish();
		}
	}

}
