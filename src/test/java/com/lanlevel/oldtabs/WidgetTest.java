package com.lanlevel.oldtabs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.lanlevel.StandInTest;
import com.lanlevel.activity.R;
import com.lanlevel.activity.SceneryDetailActivity;
import com.lanlevel.util.SystemConfig;
import com.lanlevel.widget.widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget of nearby sceneries, added to Robolectric's widget host. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.Host.class)
public class WidgetTest extends StandInTest {

	/** The host as the framework's: an update by provider reaches every widget of that provider. */
	@Implements(AppWidgetManager.class)
	public static class Host extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	static String name(View widgetView) {
		return ((TextView) widgetView.findViewById(R.id.NameofWidget)).getText().toString();
	}

	/** Adds the widget on a phone at a known cell tower; returns its view once it shows a scenery. */
	View addWidget() {
		Application app = RuntimeEnvironment.getApplication();
		widget.locationUrl = "http://127.0.0.1:" + server.getPort() + "/loc/json";
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
		TelephonyManager phone = app.getSystemService(TelephonyManager.class);
		GsmCellLocation cell = new GsmCellLocation();
		cell.setLacAndCid(4101, 10101);
		shadowOf(phone).setCellLocation(cell);
		shadowOf(phone).setNetworkOperator("46000");
		ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
		View view = host.getViewFor(host.createWidget(widget.class, R.layout.widget));
		waitFor(() -> name(view).length() > 0);
		return view;
	}

	@Test
	public void updateShowsTheNearestScenery() {
		View view = addWidget();
		assertEquals("故宫博物院", name(view));
		assertEquals("¥20", ((TextView) view.findViewById(R.id.PriceofWidget)).getText().toString());
		assertEquals("39.915", SystemConfig.Latitude);
	}

	@Test
	public void downThenUpReturnsToIt() {
		View view = addWidget();
		view.findViewById(R.id.widget_down).performClick();
		waitFor(() -> "北京欢乐谷".equals(name(view)));
		view.findViewById(R.id.widget_up).performClick();
		waitFor(() -> "故宫博物院".equals(name(view)));
	}

	@Test
	public void tapOpensTheDetailWithItsId() {
		addWidget().findViewById(R.id.WidgetToActivity).performClick();
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SceneryDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1001", detail.getStringExtra("sceneryId"));
	}
}
