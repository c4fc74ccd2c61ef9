/*
 * Starts a location request through the location SDK client and checks whether the GPS or network
 * provider is on. The client sits in a static field, so all instances share it, and each locate
 * call stops and replaces a client an earlier call left running. Results arrive later at the
 * listener, which is built with this instance.
 */
package com.lanlevel.helper;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.util.Log;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lanlevel.entity.resbody.LocationInfoBody;

/**
 * 基于百度地图sdk
 *
 *
 */
public class LocationInfo{
	
	Context context;
	
	// 定位SDK 主类
	private static LocationClient locationClient = null;
	
	// 监听函数
	private LocationListener listener = new LocationListener(this);
	public static String address;
	public static String cityName;
	public Handler handler;

	LocationInfoBody locationInfoBody = new LocationInfoBody();
	
	public LocationInfo(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}
	
	public LocationInfo(Context context) {
		this.context = context;
	}

	/**
	 * 判断手机定位功能是否开启
	 * @param context
	 * @return
	 */
	public static final boolean isLocationEnabled(Context context){
		// locate uses this to decide whether the client should open GPS.
		LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsOK = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkOK = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsOK || networkOK;
	}
	
	/**
	 * 获取地址
	 */
	public LocationInfoBody locate() {
		// A new client is built on every call. An earlier client is stopped first, while the
		// static field still holds it.
		stopLocation();
		locationClient = new LocationClient(context);

		LocationClientOption option = new LocationClientOption();
		
		//返回完整地址信息
		option.setAddrType("all");
		// 打开gps
		option.setOpenGps(isLocationEnabled(context));
		// 设置坐标类型
		option.setCoorType("bd09ll");
		// 设置网络优先
		option.setPriority(2);
		option.setProdName("demo");

		locationClient.setLocOption(option);
		locationClient.registerLocationListener(listener);
		locationClient.start();
		// A fix is requested only once start reports the client as running; otherwise the call
		// just logs.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.requestLocation();
		} else {
			Log.d("LocSDK3", "locClient is null or not started");
		}
		// Returns the instance's body object at once, before any location callback.
		return locationInfoBody;
	}

	/**
	 * 停止监听所有定位请求
	 */
	public void stopLocation() {
		// Only a running client is stopped and cleared.
		if (locationClient != null && locationClient.isStarted()){
			locationClient.stop();
			locationClient = null;
		}
	}
}
