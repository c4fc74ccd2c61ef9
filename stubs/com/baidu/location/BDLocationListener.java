/* Stand-in for the Baidu location SDK (LocSDK 3.x) BDLocationListener: hears each fix. */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
