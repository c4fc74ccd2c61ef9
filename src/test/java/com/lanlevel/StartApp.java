/*
 * Runs the app under Robolectric against a StandInServer on a free port, starting at the package's
 * launcher activity. It visits at most four screens in turn. For each one, the main looper runs
 * until the activity starts another. The screen's visible texts are then printed and a PNG of its
 * window is written under target/screens. The started intent becomes the next screen.
 */
package com.lanlevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlevel.standin.StandInServer;
import com.lanlevel.util.ApiConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program's start (README): starts the stand-in server, launches the manifest's launcher
 * activity, lets the main looper run and prints each screen that comes up (its activity and
 * visible texts), writing a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/**
	 * Lets the class run as a plain program; the process exits with 0 only when the test passes.
	 */
	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		StandInServer server = StandInServer.start(0);
		ApiConfig.serverUrl = "http://127.0.0.1:" + server.getPort() + "/";
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lanlevel");
		Activity activity = start(launch);
		// Stops after screen four or as soon as a screen starts nothing.
		for (int screen = 1; activity != null && screen <= 4; screen++) {
			Intent next = null;
			// Polls at most 50 times. Each pass advances looper time by 100 ms and sleeps 100 ms
			// so replies from other threads can arrive. peek leaves the intent queued for the take
			// below.
			for (int i = 0; i < 50 && next == null; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(100);
				next = shadowOf(activity).peekNextStartedActivity();
			}
			show(screen, activity);
			next = shadowOf(activity).getNextStartedActivity();
			activity = next == null ? null : start(next);
		}
		server.stop();
	}

	/**
	 * setup() takes the activity through create, start and resume, so its views exist before they
	 * are read.
	 */
	private static Activity start(Intent intent) throws Exception {
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	private static void show(int screen, Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collect(root, texts);
		System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + texts);
		File dir = new File("target/screens");
		dir.mkdirs();
		File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
		// A view that is not laid out has zero size, and createBitmap rejects zero, hence at least
		// 1×1.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  picture: " + png.getPath());
	}

	private static void collect(View view, StringBuilder texts) {
		// A hidden view's whole subtree is skipped, so texts under it are not printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only non-empty texts are listed, in depth-first order.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append("\n  | ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
