/*
 * Sets up the process-wide application object: it publishes itself as a static singleton, prepares
 * the map manager, and resolves a reference id that it stores in ApiConfig. All three happen in
 * onCreate, in that order.
 */
package com.lanlevel.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.lanlevel.util.ApiConfig;

public class DemoApplication extends CustomApplication {

	public boolean mapReady = true;
	
	/**
	 * This stays null until onCreate runs, so getInstance returns null before then.
	 */
	private static DemoApplication instance = null;

	public static DemoApplication getInstance() {
		return instance;
	}

	public BMapManager mapManager = null;
	public static String refId;
	
	/**
	 * The result is cached in the static field after the first call. It reads the integer manifest
	 * meta-data "REFID"; for example, 1234 becomes "1234". A value of 0, or any exception such as
	 * a missing meta-data bundle, gives ApiConfig.DEFAULT_REF_ID.
	 */
	public static String getRefId(Context context){
		if (refId == null){
			try{  
				int id = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("REFID");
				refId = id != 0 ? (""+id) : ApiConfig.DEFAULT_REF_ID;
			}catch(Exception e){  
				refId = ApiConfig.DEFAULT_REF_ID;
			}
		}
		return refId;
	}

	public BMapManager getMapManager() {
		return mapManager;
	}

	/**
	 * An existing manager is reused, but init runs on every call. On failure a long toast is shown
	 * through getInstance, so instance must already be set.
	 */
	public void initMapManager(Context context) {
		if (mapManager == null) {
			mapManager = new BMapManager(context);
		}
		// 初始化百度地图SDK
		if (!mapManager.init("YOUR_BAIDU_MAP_KEY", new MapInitListener())) {
			Toast.makeText(DemoApplication.getInstance()
					.getApplicationContext(), "BMapManager  初始化错误!",
					Toast.LENGTH_LONG).show();
		}
	}

	public void setMapManager(BMapManager mapManager) {
		this.mapManager = mapManager;
	}

	@Override
	public void onCreate() {
		super.onCreate();
        // This is assigned before initMapManager because its failure toast reads getInstance.
        instance = this;
		initMapManager(this);
        ApiConfig.refId = getRefId(this);
	}
}
