/* Stand-in for the Umeng update SDK UmengUpdateListener: hears the answer of an update check. */
package com.umeng.update;

public interface UmengUpdateListener {
	/** updateStatus: 0 an update, 1 none, 2 an update but not on Wi-Fi, 3 timed out. */
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
