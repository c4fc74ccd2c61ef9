package com.lanlevel.tcpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 推送管理: whether push messages are wanted (kept in the preferences), the member they are bound
 * to, and the messages received (kept in the preferences for the message box). The push service
 * itself is outside this app; nothing is sent over the network.
 */
public class PushManager {

	private static final String PREFS = "push";
	/** The extra of an intent that carries a push message. */
	public static final String EXTRA_MESSAGE = "pushMessage";

	private static PushManager instance;
	private static Context appContext;
	private static boolean started;
	private static String boundMemberId;

	/**
	 * Pushes are wanted ("1") until the preferences say otherwise; any other value leaves them
	 * stopped.
	 */
	private String pushFlag = "1";

	public static void initialize(Context context) {
		appContext = context.getApplicationContext();
		// Reads the flag again even when getInstance has already made the instance, so the saved
		// value always wins here.
		getInstance(appContext).pushFlag = prefs(appContext).getString("pushFlag", "1");
		refreshPush();
	}

	public static PushManager getInstance(Context context) {
		if (instance == null) {
			instance = new PushManager();
			instance.pushFlag = prefs(context).getString("pushFlag", "1");
		}
		return instance;
	}

	public String getPushFlag() {
		return pushFlag;
	}

	public void setPushFlag(String pushFlag) {
		this.pushFlag = pushFlag;
	}

	public static void saveConfig(Context context) {
		prefs(context).edit().putString("pushFlag", getInstance(context).pushFlag).commit();
	}

	/** Starts or stops receiving as the flag says. */
	public static void refreshPush() {
		// A null instance leaves started false, so nothing is kept before getInstance or
		// initialize has run.
		started = instance != null && "1".equals(instance.pushFlag);
	}

	/** Binds the pushes to the member who has just logged in. */
	public static void onLogin() {
		if (appContext != null) {
			// The memberId that CommonUtils saves in the "lanlevel" preferences. It stays
			// unchanged until initialize has set appContext.
			boundMemberId = appContext.getSharedPreferences("lanlevel", Context.MODE_PRIVATE)
					.getString("memberId", null);
		}
	}

	/** Keeps the message that the intent carries, if any and if pushes are wanted. */
	public static void handleIntent(Activity activity, Intent intent) {
		String message = intent == null ? null : intent.getStringExtra(EXTRA_MESSAGE);
		// A message arriving while started is false is dropped, not queued.
		if (message != null && started) {
			SharedPreferences sp = prefs(activity);
			String kept = sp.getString("messages", "");
			// Messages are joined by newlines, so a message containing a newline comes back from
			// getMessages as several.
			sp.edit().putString("messages", kept.length() == 0 ? message : kept + "\n" + message).commit();
		}
	}

	/** The messages kept for the message box, oldest first. */
	public static List<String> getMessages(Context context) {
		String kept = prefs(context).getString("messages", "");
		// An empty store gives an empty list rather than one blank row. Arrays.asList is
		// fixed-size, so adding or removing throws.
		return kept.length() == 0 ? new ArrayList<String>() : Arrays.asList(kept.split("\n"));
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
