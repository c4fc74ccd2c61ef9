/*
 * Shows a weather screen built from a list of Weather objects passed in the launching Intent under
 * the "weather" extra. onCreate sets the layout and then calls loadWeathers, initViews and
 * bindData in that order, because bindData needs both the list and the looked-up views. The first
 * list entry fills the current-day header with its icon, temperature and wind. Entries one to five
 * fill five forecast rows, whose date and weekday labels come from the device calendar rather than
 * from the data. The title bar's back arrow finishes the activity.
 */
package com.lanlevel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.resbody.Weather;
import com.lanlevel.util.Tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class WeatherInfoActivity extends MyBaseActivity implements View.OnClickListener {
	private RelativeLayout titleBar, dayLayout;
	private TextView headerLabel, tempLabel, windLabel, humidityLabel,
			dateView, temperatureView, windView, titleView;
	private TextView dayDateView, dayWeekView, dayTempView, dayWindView,
			dayWeatherView;
	private Button rightButton;
	private ImageView weatherIconView, backButton;
	/**
	 * bindData reads indexes 0 through 5, so this list needs at least six entries, or get throws
	 * IndexOutOfBoundsException.
	 */
	private List<Weather> weathers;
	/**
	 * These formatters use the default locale, so the weekday text from "EE" follows the device
	 * language.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"MM月dd日"), weekFormat = new SimpleDateFormat(
			"EE"), dateWeekFormat = new SimpleDateFormat(
			"MM月dd日 EE");
	/**
	 * nowCalendar stays at the current time for the header, while dayCalendar is moved forward one
	 * day per forecast row.
	 */
	private Calendar nowCalendar, dayCalendar;
	/**
	 * These are the forecast row containers in display order; row i shows list entry i + 1.
	 */
	private int[] dayLayoutIds = { R.id.day1, R.id.day2, R.id.day3, R.id.day4,
			R.id.day5 };

	/**
	 * This is an unchecked cast; if the extra is absent, getSerializableExtra returns null and
	 * bindData then fails on the first get.
	 */
	private void loadWeathers() {
		weathers = (List<Weather>) getIntent().getSerializableExtra("weather");
	}

	/**
	 * Wires the title bar so that only the back arrow is active, hiding the right button, and
	 * caches the header views that bindData fills.
	 */
	private void initViews() {
		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		titleView = (TextView) titleBar.findViewById(R.id.title_text);
		titleView.setText("城市天气");
		backButton = (ImageView) titleBar.findViewById(R.id.private_back);
		backButton.setOnClickListener(this);
		rightButton = (Button) titleBar.findViewById(R.id.private_right_button);
		rightButton.setVisibility(View.GONE);

		headerLabel = (TextView) findViewById(R.id.weatherInfoHead);
		tempLabel = (TextView) findViewById(R.id.weatherInfoTempLabel);
		windLabel = (TextView) findViewById(R.id.weatherInfoWindLabel);
		humidityLabel = (TextView) findViewById(R.id.weatherInfoHumidityLabel);
		dateView = (TextView) findViewById(R.id.weatherInfoDate);
		temperatureView = (TextView) findViewById(R.id.weatherInfoTemperature);
		windView = (TextView) findViewById(R.id.weatherInfoWind);
		weatherIconView = (ImageView) findViewById(R.id.weatherInfoIcon);
	}

	private void bindData() {
		dayCalendar = Calendar.getInstance();
		nowCalendar = Calendar.getInstance();
		Tools.setViewImage(weatherIconView, weathers.get(0).getImgUrl());
		dateView.setText(dateWeekFormat.format(nowCalendar.getTime()));
		temperatureView.setText(weathers.get(0).getTemp());
		windView.setText(weathers.get(0).getWind());

		// The first entry is today; the next five fill the forecast rows
		for (int i = 0; i < 5; i++) {
			Weather weather = weathers.get(i + 1);
			dayLayout = (RelativeLayout) findViewById(dayLayoutIds[i]);
			// The first and last rows get their own backgrounds, and the three middle rows share
			// one.
			if (i == 0) {
				dayLayout.setBackgroundResource(R.drawable.weather_cell_bg_first);
			} else if (i == 4) {
				dayLayout.setBackgroundResource(R.drawable.weather_cell_bg_last);
			} else {
				dayLayout.setBackgroundResource(R.drawable.weather_cell_bg);
			}
			// Each row's labels are looked up inside that row, so the same ids can repeat across
			// the five row layouts.
			dayDateView = (TextView) dayLayout.findViewById(R.id.date);
			dayWeekView = (TextView) dayLayout.findViewById(R.id.week);
			dayTempView = (TextView) dayLayout.findViewById(R.id.temperature);
			dayWindView = (TextView) dayLayout.findViewById(R.id.wind);
			dayWeatherView = (TextView) dayLayout.findViewById(R.id.weather);
			dayTempView.setText(weather.getTemp());
			dayWindView.setText(weather.getWind());
			dayWeatherView.setText(weather.getWeather());
			// The calendar is advanced before formatting, so the first row shows tomorrow and each
			// later row one more day; adding to DAY_OF_YEAR rolls over into the next month or year
			// as needed.
			dayCalendar.add(Calendar.DAY_OF_YEAR, 1);
			dayDateView.setText(dateFormat.format(dayCalendar.getTime()));
			dayWeekView.setText(weekFormat.format(dayCalendar.getTime()));
		}
	}

	/**
	 * Only the back arrow registers this listener, so any other id is ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.private_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather_info);
		loadWeathers();
		initViews();
		bindData();
	}
}
