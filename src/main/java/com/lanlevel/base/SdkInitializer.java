package com.lanlevel.base;

import android.content.Context;

import com.lanlevel.tcpush.PushManager;

/**
 * 第三方SDK初始化: starts the push service once for the application.
 */
public class SdkInitializer {
	private static SdkInitializer instance;

	/**
	 * Created on first use; later calls return the same instance.
	 */
	public static SdkInitializer getInstance() {
		if (instance == null) {
			instance = new SdkInitializer();
		}
		return instance;
	}

	public void init(Context context) {
		PushManager.initialize(context);
	}
}
