/*
 * Reports whether the device has a connected network, and which kind, from the system connectivity
 * service; isNetworkAvailable only compares getNetworkType with 0.
 */
package com.lanlevel.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络检查.
 */
public class NetworkChecker {

	public boolean isNetworkAvailable(Context context) {
		return getNetworkType(context) != 0;
	}

	/**
	 * @return 0 without a network, else the connected network's type + 1
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return 0;
		}
		// Adding 1 keeps type 0 (mobile) apart from the 0 of no network; a connected Wi-Fi, type
		// 1, gives 2.
		return info.getType() + 1;
	}
}
