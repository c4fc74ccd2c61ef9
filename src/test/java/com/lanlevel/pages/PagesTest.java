/*
 * Covers pages built from intent extras or fixed addresses: the photo pager's index label, the
 * weather page's today and five-day rows, the web and help pages' title and loaded address, and
 * the settings page's push switch and cache clearing. Each test builds one activity and reads back
 * text views, WebView shadows, shared preferences or files. The settings test writes into the
 * external storage cache directory and expects it to be emptied.
 */
package com.lanlevel.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.StandInTest;
import com.lanlevel.activity.HelpCenterActivity;
import com.lanlevel.activity.PhotoActivity;
import com.lanlevel.activity.SetActivity;
import com.lanlevel.activity.WeatherInfoActivity;
import com.lanlevel.activity.WebActivity;
import com.lanlevel.entity.resbody.SceneryImageObject;
import com.lanlevel.entity.resbody.Weather;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
/** Photos, weather, web pages and settings. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest extends StandInTest {

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void photoPagerCountsThePageInView() {
		ArrayList<SceneryImageObject> images = new ArrayList<SceneryImageObject>();
		for (int i = 1; i <= 3; i++) {
			SceneryImageObject image = new SceneryImageObject();
			image.setImageUrl(ApiConfig.serverUrl + "img/gugong_" + i + "_480x320.png");
			images.add(image);
		}
		// Position 1 is zero-based, so the label shows the second page of three as "2/3".
		Activity a = Robolectric.buildActivity(PhotoActivity.class,
				new Intent().putExtra("imglist", images).putExtra("position", 1)).setup().get();
		assertEquals("2/3", text(a, R.id.indexText));
		((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2);
		assertEquals("3/3", text(a, R.id.indexText));
		a.findViewById(R.id.closeLayout).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void weatherShowsTodayAndFiveDays() {
		ArrayList<Weather> days = new ArrayList<Weather>();
		// Six entries: entry 0 is today and entries 1 to 5 fill day1 to day5. Entry i gets
		// temperature 20+i, wind force i, and sunny when i is even or cloudy when odd. Day1 (i=1)
		// is therefore cloudy, and day5 (i=5) shows 25℃ with force 5.
		for (int i = 0; i < 6; i++) {
			Weather w = new Weather();
			w.setTemp((20 + i) + "℃");
			w.setWind("北风" + i + "级");
			w.setWeather(i % 2 == 0 ? "晴" : "多云");
			days.add(w);
		}
		Activity a = Robolectric.buildActivity(WeatherInfoActivity.class, new Intent().putExtra("weather", days))
				.setup().get();
		assertEquals("20℃", text(a, R.id.weatherInfoTemperature));
		View day1 = a.findViewById(R.id.day1), day5 = a.findViewById(R.id.day5);
		assertEquals("多云", ((TextView) day1.findViewById(R.id.weather)).getText().toString());
		assertEquals("25℃", ((TextView) day5.findViewById(R.id.temperature)).getText().toString());
		assertEquals("北风5级", ((TextView) day5.findViewById(R.id.wind)).getText().toString());
	}

	@Test
	public void webPagesShowTheirTitle() {
		Activity a = Robolectric.buildActivity(WebActivity.class,
				new Intent().putExtra("webUrl", ApiConfig.announcementUrl).putExtra("title", "公告")).setup().get();
		assertEquals("公告", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
		assertEquals(ApiConfig.announcementUrl, shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
		Activity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
		assertEquals("帮助中心", ((TextView) help.findViewById(R.id.title)).getText().toString());
		assertEquals(ApiConfig.helpCenterUrl,
				shadowOf((WebView) help.findViewById(R.id.help_center_webview)).getLastLoadedUrl());
	}

	@Test
	public void pushSettingIsKeptAndCacheIsCleared() throws Exception {
		Activity a = Robolectric.buildActivity(SetActivity.class).setup().get();
		CheckBox push = a.findViewById(R.id.push_cb);
		// The toggle is checked against the starting state, so the test holds whether push began
		// on or off.
		boolean wasOn = push.isChecked();
		push.performClick();
		// zb_send saves the setting; a freshly built page then shows the saved state.
		a.findViewById(R.id.zb_send).performClick();
		Activity again = Robolectric.buildActivity(SetActivity.class).setup().get();
		assertEquals(!wasOn, ((CheckBox) again.findViewById(R.id.push_cb)).isChecked());
		assertEquals(wasOn ? "推送已关闭" : "推送已开启", ((TextView) again.findViewById(R.id.push_tv)).getText().toString());
		// The saved flag is "1" when push is on and "0" when it is off.
		assertEquals(wasOn ? "0" : "1", RuntimeEnvironment.getApplication()
				.getSharedPreferences("push", Context.MODE_PRIVATE).getString("pushFlag", null));

		File cache = new File(Environment.getExternalStorageDirectory(), ToastUtils.cacheDirName);
		cache.mkdirs();
		// 1572864 bytes is 1.5 × 1048576, which the page reports as 1.5 MB.
		new FileOutputStream(new File(cache, "a.png")).write(new byte[1572864]);
		again.findViewById(R.id.rl_set).performClick();
		waitFor(() -> "已清理 1.5 MB".equals(ShadowToast.getTextOfLatestToast()));
		// The directory itself is kept; only its files are deleted.
		assertEquals(0, cache.list().length);
	}
}
