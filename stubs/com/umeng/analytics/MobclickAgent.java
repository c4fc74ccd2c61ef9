/*
 * Stand-in for the Umeng analytics SDK MobclickAgent: keeps the event ids in a static in-memory list
 * and the page that is showing; nothing is sent.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
	public static final List<String> events = new ArrayList<String>();
	/** Class name of the resumed page, null while none is. */
	public static String currentPage;

	public static void onResume(Context context) {
		currentPage = context.getClass().getName();
	}

	public static void onPause(Context context) {
		currentPage = null;
	}

	public static void onEvent(Context context, String eventId) {
		events.add(eventId);
	}
}
