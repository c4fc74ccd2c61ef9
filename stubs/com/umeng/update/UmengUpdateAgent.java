/*
 * Stand-in for the Umeng update SDK UmengUpdateAgent: an update check answers "no update" (status 1)
 * unless a test has set another answer with setAnswer; the answer reaches the listener on the main
 * looper. It shows no dialog and downloads nothing.
 */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	private static UmengUpdateListener listener;
	private static int answerStatus = 1;
	private static UpdateResponse answer;

	public static void setUpdateAutoPopup(boolean autoPopup) {
		// the stand-in never shows its own dialog
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		// the stand-in checks on any network
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	/** For tests: the status and response the next checks answer (1 and null: no update). */
	public static void setAnswer(int status, UpdateResponse response) {
		answerStatus = status;
		answer = response;
	}

	public static void update(Context context) {
		final UmengUpdateListener to = listener;
		final int status = answerStatus;
		final UpdateResponse response = answer;
		// Without a listener this stub does nothing, unlike the Umeng SDK, which still checks and
		// may prompt.
		if (to == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				to.onUpdateReturned(status, response);
			}
		});
	}
}
