package com.lanlevel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanlevel.standin.StandInServer;
import com.lanlevel.util.ApiConfig;

import org.junit.After;
import org.junit.Before;

import java.util.function.BooleanSupplier;

/**
 * Starts a fresh stand-in server on a free port for each test and points the app at it.
 */
public abstract class StandInTest {

	protected StandInServer server;

	@Before
	public void startServer() {
		// Port 0 takes any free port, so each test gets its own server. The ApiConfig fields are
		// static, so every URL is rebuilt from the new port before each test.
		server = StandInServer.start(0);
		ApiConfig.serverUrl = "http://127.0.0.1:" + server.getPort() + "/";
		ApiConfig.returnUrl = ApiConfig.alipayReturnUrl = ApiConfig.serverUrl + "pay/return";
		ApiConfig.announcementUrl = ApiConfig.serverUrl + "page/announcement";
		ApiConfig.helpCenterUrl = ApiConfig.serverUrl + "page/help";
		ApiConfig.isLoggedIn = false;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds (requests answer on other threads). */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			// Fails the test after 10 seconds rather than letting it hang.
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// One more idle so callbacks posted in the same pass that met the condition also run
		// before the test checks the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
