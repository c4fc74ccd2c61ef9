/*
 * Exercises the home-screen widget of nearby sceneries inside Robolectric's widget host. A custom
 * shadow makes an update sent by provider reach the widget created here. The place helper clears
 * the widget's static state, fakes a phone on a fixed GSM cell, and points the position lookup at
 * a given URL. Tests then wait for the widget's name text to fill and work its up, down and tap
 * views. Because the widget keeps its lists, position and lookup URL in static fields, they are
 * cleared before each widget is made.
 */
package com.lanlevel.oldtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.lanlevel.util.ApiConfig;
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

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** The home-screen widget of nearby sceneries, added to Robolectric's widget host. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.Host.class)
public class WidgetTest extends StandInTest {

	/** The host as the framework's: an update by provider reaches every widget of that provider. */
	@Implements(AppWidgetManager.class)
	public static class Host extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			// Forwards the update to the id-based overload for every widget id of the provider, so
			// an update sent by ComponentName reaches the view the tests read.
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	static String name(View widgetView) {
		return ((TextView) widgetView.findViewById(R.id.NameofWidget)).getText().toString();
	}

	/** Adds the widget on a phone at a known cell tower; returns its view once it shows a scenery. */
	View addWidget() {
		// The lookup URL is the test server's position service, so the widget gets a known
		// position.
		View view = place("http://127.0.0.1:" + server.getPort() + "/loc/json");
		waitFor(() -> name(view).length() > 0);
		return view;
	}

	/** Adds the widget on a phone at a known cell tower, in a fresh process: nothing loaded, no position. */
	View place(String lookup) {
		// These lists and the position are static and would otherwise carry over from earlier
		// tests, as if the process had kept running.
		widget.listItem.clear();
		widget.all.clear();
		widget.Mylatitude = widget.Mylongitude = "";
		Application app = RuntimeEnvironment.getApplication();
		widget.locationUrl = lookup;
		// The widget reads the cell location, so the phone state and location permissions are
		// granted before the widget is created.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
		TelephonyManager phone = app.getSystemService(TelephonyManager.class);
		GsmCellLocation cell = new GsmCellLocation();
		// A fixed cell and operator give the widget a serving cell to send to the position lookup.
		cell.setLacAndCid(4101, 10101);
		shadowOf(phone).setCellLocation(cell);
		shadowOf(phone).setNetworkOperator("46000");
		ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
		// createWidget returns the new widget id; getViewFor gives the view that later updates are
		// applied to.
		return host.getViewFor(host.createWidget(widget.class, R.layout.widget));
	}

	@Test
	public void updateShowsTheNearestScenery() {
		View view = addWidget();
		assertEquals("故宫博物院", name(view));
		assertEquals("¥20", ((TextView) view.findViewById(R.id.PriceofWidget)).getText().toString());
		// The widget also writes the position it found into SystemConfig, where the rest of the
		// app reads it.
		assertEquals("39.915", SystemConfig.Latitude);
	}

	@Test
	public void downThenUpReturnsToIt() {
		View view = addWidget();
		// Down moves to the next scenery in the list and up moves back, so the name changes and
		// then returns.
		view.findViewById(R.id.widget_down).performClick();
		waitFor(() -> "北京欢乐谷".equals(name(view)));
		view.findViewById(R.id.widget_up).performClick();
		waitFor(() -> "故宫博物院".equals(name(view)));
	}

	@Test
	public void tapOpensTheDetailWithItsId() {
		// Tapping the widget opens the detail of the scenery it is showing; the nearest one has id
		// "1001".
		addWidget().findViewById(R.id.WidgetToActivity).performClick();
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SceneryDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1001", detail.getStringExtra("sceneryId"));
	}

	@Test
	public void downWithoutACellLoadsAtTheLastPosition() {
		// the position is found but the list is not: the server is away
		String url = ApiConfig.serverUrl;
		// The list server is pointed at a dead port while the position service stays live, so only
		// the position gets stored.
		ApiConfig.serverUrl = "http://127.0.0.1:1/";
		View view = place("http://127.0.0.1:" + server.getPort() + "/loc/json");
		waitFor(() -> "39.915".equals(widget.Mylatitude));
		// then the phone has no serving cell, and the server is back
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setCellLocation(null);
		ApiConfig.serverUrl = url;
		// With the list server back, the down tap loads the list at the last stored position.
		view.findViewById(R.id.widget_down).performClick();
		waitFor(() -> "故宫博物院".equals(name(view)));
	}

	@Test
	public void downLooksUpThePositionOffTheMainThread() throws Exception {
		// a position service that answers only when let (or after 5 s)
		CountDownLatch let = new CountDownLatch(1);
		AtomicBoolean answered = new AtomicBoolean();
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The handler holds its reply until the latch is released or five seconds pass, then
		// records that it answered.
		slow.createContext("/loc/json", ex -> {
			try {
				let.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			answered.set(true);
			byte[] b = "{\"location\":{\"latitude\":39.915,\"longitude\":116.404}}".getBytes();
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		slow.start();
		View view = place("http://127.0.0.1:" + slow.getAddress().getPort() + "/loc/json");
		view.findViewById(R.id.widget_down).performClick();
		// If the down tap looked up the position on the main thread, the click or this idle would
		// block until the five-second timeout, and answered would already be true.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse("the tap waited for the position", answered.get());
		// Releasing the latch lets the lookup finish, after which the widget shows the nearest
		// scenery.
		let.countDown();
		waitFor(() -> "故宫博物院".equals(name(view)));
		slow.stop(0);
	}
}
