/*
 * Shows a map route between a start and an end point and lets the user switch between driving,
 * transit and walking searches. onCreate reads both points from the DriveDataBundle extra,
 * prepares the shared map manager and the search object, then starts a driving search by clicking
 * the first mode icon. Each accepted mode click clears the shared route fields in Utilities and
 * the map overlays, starts one search and shows a progress dialog. MySearchListener draws the
 * first plan it gets back, stores it in Utilities and posts a message that closes the dialog and
 * lets the next click through. Location fixes move the start point and save it in SystemConfig and
 * through Tools.
 */
package com.lanlevel.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKLine;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKStep;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.PoiOverlay;
import com.baidu.mapapi.RouteOverlay;
import com.baidu.mapapi.TransitOverlay;
import com.lanlevel.base.MyBaseMapActivity;
import com.lanlevel.bundledata.DriveDataBundle;
import com.lanlevel.base.DemoApplication;
import com.lanlevel.base.MapInitListener;
import com.lanlevel.layouts.MapTitleLayoutUtil;
import com.lanlevel.util.SystemConfig;
import com.lanlevel.util.Tools;
import com.lanlevel.util.Utilities;

public class DriveMapActivity extends MyBaseMapActivity  implements View.OnClickListener,LocationListener
{
	/**
	 * Bound to MySearchListener in onCreate; every route result comes back through that listener.
	 */
	private MKSearch mKSearch;
	private MapView mapView = null;
	private MapController mapController=null;
	/**
	 * Mode label set in onClick and handed to LookRouteActivity as the navType extra.
	 */
	private String navType;
	private DriveDataBundle data;
	/**
	 * Mode icon of the last accepted click; a second click on the same icon is ignored, so the
	 * same search is not rerun.
	 */
	private View curView;
	/**
	 * Route endpoints in microdegrees; start may be replaced by the last known location or by
	 * later fixes, while end stays as read from the bundle.
	 */
	private MKPlanNode start ;
	private MKPlanNode end ;
	private Button detailNavigation;

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
	private RelativeLayout parentLayout;
	private FrameLayout frameLayout;
	private MapTitleLayoutUtil mapTitleLayoutUtil;
	public ProgressDialog mProgressDialog;
	   
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		   parentLayout = (RelativeLayout) inflater.inflate(R.layout.mapviewdemo, null);
		   setContentView(parentLayout);
		  
		   mapTitleLayoutUtil = new MapTitleLayoutUtil(parentLayout);
		   mapTitleLayoutUtil.setSeletedState(1);
		  mapTitleLayoutUtil.setTitle("导航");
		  mapTitleLayoutUtil.backButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				finish();
				
			}
		});
		  //查看路线详情
		  detailNavigation = (Button) findViewById(R.id.detailNavigation);
		  detailNavigation.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
			  // Both route fields are cleared on every mode switch, so this holds until a search
			  // has returned a plan.
			  if(Utilities.mkRoute ==null&&Utilities.tranRoute==null){
				  Utilities.showToast("没有路线详情可以显示，请先获取路线信息后再试！", getApplication());
				  return;
			  }
				//可以看见路线详情
				// 带参数
			   Intent intent = new Intent();
			   Bundle bundle = new Bundle();
			   bundle.putString("navType", navType);
			   intent.putExtras(bundle);
			   intent.setClass(DriveMapActivity.this, LookRouteActivity.class);
			   // onActivityResult acts only when the result code is 1 and a non-empty index extra
			   // comes back.
			   startActivityForResult(intent,1);
			   
			   overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left); 
				
			}
		});
		  mapTitleLayoutUtil.firstImageView.setOnClickListener(this);
		  mapTitleLayoutUtil.secondImageView.setOnClickListener(this);
		  mapTitleLayoutUtil.thirdImageView.setOnClickListener(this);
		  
		DemoApplication app = (DemoApplication)this.getApplication();
        // The map manager is kept on the application object, so it is created and initialised once
        // and reused when this screen is created again; start() still runs on every create.
        if (app.mapManager == null) {
            app.mapManager = new BMapManager(getApplication());
            app.mapManager.init("YOUR_BAIDU_MAP_KEY", new MapInitListener());
        }
        app.mapManager.start();
        // 初始化地图Activity
        super.initMapActivity(app.mapManager);
        mapView = (MapView)findViewById(R.id.bmapView);
        mapView.setBuiltInZoomControls(true);
        mapController = mapView.getController();
         mapController.setZoom(12);//设置地图zoom级别
        mKSearch = new MKSearch();
        mKSearch.init(app.mapManager, new MySearchListener());
        
        start = new MKPlanNode();
        
        // Coordinates arrive as decimal-degree strings; each is scaled by 1E6 and truncated to an
        // int, so a latitude of "31.23" becomes roughly 31230000. Empty start strings fall back to
        // (0,0).
        data = (DriveDataBundle)this.getIntent().getExtras().getSerializable("DriveDataBundle");
        if (data.getStartLat().length()>0&&data.getStartLong().length()>0)
        {
        	start.pt = new GeoPoint((int)(Float.valueOf(data.getStartLat())*1E6),(int)(Float.valueOf(data.getStartLong())*1E6));  //设置起点
        }else {
        	start.pt = new GeoPoint((int)(Float.valueOf(0f)*1E6),(int)(Float.valueOf(0f)*1E6));  //设置起点
		}
        
        //设置mapView的中心点
        mapController.setCenter(start.pt);
        end = new MKPlanNode();
        end.pt = new GeoPoint((int)(Float.valueOf(data.getEndLat())*1E6),(int)(Float.valueOf(data.getEndLong())*1E6));  //设置终点
        // A zero latitude marks a missing start, including a real latitude of 0. The last known
        // location becomes the start if there is one; otherwise the map centres on the destination
        // and the start stays at (0,0).
        if (start.pt.getLatitudeE6()==0){
        	Location location = app.mapManager.getLocationManager().getLocationInfo();
			if (location != null ){
				GeoPoint gPoint = new GeoPoint((int)(location.getLatitude() * 1E6),(int)(location.getLongitude() * 1E6));
				mapController.setCenter(gPoint);
				start.pt = gPoint;
			}else{
				mapController.setCenter(end.pt);
			}
        }else{
        	 mapController.setCenter(start.pt);
        }
  
        // Runs the first driving search through onClick, the same path a user tap takes.
        mapTitleLayoutUtil.firstImageView.performClick();
		
	}
	@Override
	protected void onResume() {
		// Location updates are registered here and removed in onPause, so this listener gets fixes
		// only while the screen is in the foreground.
		super.onResume();
		// 注册定位监听, while the screen shows
		((DemoApplication) getApplication()).mapManager.getLocationManager().requestLocationUpdates(this);
	}

	@Override
	protected void onPause() {
		((DemoApplication) getApplication()).mapManager.getLocationManager().removeUpdates(this);
		super.onPause();
	}

	@Override
	public void onLocationChanged(Location location) {
		if (location != null ){
			 // Fixes are converted to microdegrees the same way as the bundle coordinates, and
			 // each fix recentres the map.
			 GeoPoint gPoint = new GeoPoint((int)(location.getLatitude() * 1E6),(int)(location.getLongitude() * 1E6));
	        	mapController.setCenter(gPoint);
	        	boolean firstFix = false;
	        	
	        	// An empty stored latitude or longitude means no fix has been saved yet, so this
	        	// fix is the first one.
	        	if(SystemConfig.Longitude.length()<=0||SystemConfig.Latitude.length()<=0)
 			   {
	        		 firstFix = true;//还没有自己的定位点，现在刚刚定位，可以点击一次起点达到自动带出路线
	        		
 			   }
	        	SystemConfig.Latitude=String.valueOf(location.getLatitude());
	        	SystemConfig.Longitude=String.valueOf(location.getLongitude());
	        	//保存自己的位置记录
	        	Tools.saveInfo(this, "Latitude", SystemConfig.Latitude);
	        	Tools.saveInfo(this, "Longitude", SystemConfig.Longitude);
	        	// The start is rebuilt from the stored strings through a float parse rather than
	        	// taken straight from location, so it matches the saved value.
	        	start.pt = new GeoPoint((int)(Float.valueOf(SystemConfig.Latitude)*1E6),(int)(Float.valueOf(SystemConfig.Longitude)*1E6));
	        	if (firstFix){
	        		// onClick ignores this tap while a search is loading; curView is cleared so that
	        		// driving, when it is already the current mode, is searched again from the new start.
	        		curView = null;
	        		mapTitleLayoutUtil.firstImageView.performClick();
 			   }
			}
	       
	}
	private View loadingView = null;
	/**
	 * Entry point for the three mode icons. A click is accepted only when it names a new mode and
	 * no search is pending; loadingView is set here and is cleared only when a result handler
	 * posts a what-0 message.
	 */
	public void onClick(View v) {
		
		if (curView!=v && loadingView==null){//防止在导航搜索过程中点击了其他的，造成显示的搜索结果和导航模式不一致
			  Utilities.mkRoute = null; //每次切换都将数据清空
			   Utilities.tranRoute = null;
			   mapView.getOverlays().clear();//清除所有的覆盖物
			if(v==mapTitleLayoutUtil.firstImageView){
				
				navType = "驾车";
				// 驾车方式
        		 mKSearch.setDrivingPolicy(0);
                 mKSearch.drivingSearch("", start, "", end);
                 loadingView = mapTitleLayoutUtil.firstImageView;
                 mapTitleLayoutUtil.setSeletedState(1);
			}else if(v==mapTitleLayoutUtil.thirdImageView){
				navType = "步行";
				mKSearch.walkingSearch("", start, "", end);
				mapTitleLayoutUtil.setSeletedState(3);
				 loadingView = mapTitleLayoutUtil.thirdImageView;
			}else if(v==mapTitleLayoutUtil.secondImageView){
				navType = "公交";
				// 公交换乘方式
        		 mKSearch.setTransitPolicy(4);
                 // Transit search is scoped by the city name held in SystemConfig, unlike the
                 // driving and walking calls.
                 mKSearch.transitSearch(SystemConfig.CityName, start, end);
                 mapTitleLayoutUtil.setSeletedState(2);
                 loadingView = mapTitleLayoutUtil.secondImageView;
			}
			
			 //开始显示加载数据~~~~
				curView = v;
				// The dialog is opened through the handler: the what-33 case below shows it.
				Message msg = Message.obtain();
				msg.what = 33;//显示加载
				uiHandler.sendMessage(msg);
		}
		
	}

	
	/**
	 * Bound to the looper of the thread that builds the activity. what 33 opens a cancelable
	 * progress dialog; what 0 closes it if it is showing and clears loadingView. Cancelling the
	 * dialog by hand does not clear loadingView, so mode clicks stay blocked until a route result
	 * arrives.
	 */
	private Handler  uiHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				switch(msg.what){
				case 33:
					 mProgressDialog = ProgressDialog.show(DriveMapActivity.this,"","正在加载数据...", false, true);
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				switch(msg.what){
				case 0:
					if (mProgressDialog != null
							&& mProgressDialog.isShowing()) {
						mProgressDialog.dismiss();
					}
					loadingView = null;
					break;
				}
			}
		
		}
		
	};

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each search clears both route fields and sets at most one of them, so at most one block
		// below runs. A driving or walking route centres on the chosen step's point; a transit
		// plan centres on the first point of the chosen line. Each shows its text in a toast.
		if (resultCode == 1) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				 String index = bundle.getString("index");
				 if (index != null && !index.equals("") && Utilities.mkRoute !=null){
					 MKStep step = Utilities.mkRoute.getStep(Integer.valueOf(index));
			 		mapController.setCenter(step.getPoint());
			 		Utilities.showToast(step.getContent(), getApplication());
				 }
				 if (index != null && !index.equals("") && Utilities.tranRoute !=null){
					 MKLine step = Utilities.tranRoute.getLine(Integer.valueOf(index));
			 		mapController.setCenter(step.getPoints().get(0));
			 		Utilities.showToast(step.getTitle(), getApplication());
				 }
			}
		}
	}
	
	/**
	 * Receives the results of the searches started in onClick. Each route handler first posts what
	 * 0 to close the dialog and free the click guard. It then either clears the shared route and
	 * shows a failure toast, or draws the first route of the first plan and stores it in Utilities
	 * for the detail screen and onActivityResult.
	 */
	public class MySearchListener implements MKSearchListener{

		public void onGetAddrResult(MKAddrInfo arg0, int arg1) {
			
		}

		public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
			Message msg = Message.obtain();
			msg.what = 0;//结束加载
			uiHandler.sendMessage(msg);
			
			// No result, or zero plans, counts as failure; onClick already cleared the overlays,
			// so the invalidate redraws an empty map.
			if (res == null || res.getNumPlan() == 0) {
				Utilities.mkRoute = null;
        		mapView.invalidate();
				Utilities.showToast("无法获取驾车路线！", DriveMapActivity.this.getApplication());
	            return;
	        }
			// 找到路线覆盖物，并添加到地图中显示
			RouteOverlay routeOverlay = new RouteOverlay(DriveMapActivity.this, mapView);
			
			// Only the first route of the first plan is drawn and kept; any other plans are
			// ignored.
			routeOverlay.setData(res.getPlan(0).getRoute(0));
			Utilities.mkRoute = res.getPlan(0).getRoute(0);
			// 添加路线图层
			mapView.getOverlays().add(routeOverlay);
			// 执行刷新使生效
			mapView.invalidate();
			
		}

		/**
		 * Adds every returned POI as an overlay without clearing earlier ones, centres on the
		 * first POI, and lists each POI's name, address and city in a dialog.
		 */
		public void onGetPoiResult(MKPoiResult res, int type, int error) {
			String result = "";
			if (res != null) {
				PoiOverlay poioverlay = new PoiOverlay(DriveMapActivity.this, mapView);
				poioverlay.setData(res.getAllPoi());
				mapView.getOverlays().add(poioverlay);
				//第一次，把第一条记录的中心点作为地图的中心点显示
				if (res.getNumPois() > 0) {
					MKPoiInfo mkPoiInfo = res.getPoi(0);
					mapController.setCenter(mkPoiInfo.pt);
				}
				//查询结果在一个对话框中显示
				for (MKPoiInfo mkPoiInfo : res.getAllPoi()) {
					result += "\n" + "名称:" + mkPoiInfo.name + "\n"
							+ "地址:" + mkPoiInfo.address + "\n" + "城市:" + mkPoiInfo.city ;
					
				}
				
				AlertDialog.Builder builder = new AlertDialog.Builder(DriveMapActivity.this);
				builder.setTitle("搜索结果");
				builder.setMessage(result);
				builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.show();
				
			}
			
		}

		public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
			Message msg = Message.obtain();
			msg.what = 0;//结束加载
			uiHandler.sendMessage(msg);
			// A failed transit search clears both shared route fields before the toast.
			if (res == null || res.getNumPlan() == 0) {
				Utilities.mkRoute = null;
				Utilities.tranRoute = null;
        		mapView.invalidate();
				Utilities.showToast("无法获取公交路线！", DriveMapActivity.this.getApplication());
	            return;
	        }
			// 找到路线覆盖物，并添加到地图中显示
			TransitOverlay routeOverlay = new TransitOverlay(DriveMapActivity.this, mapView);
			// Transit keeps the whole first plan in tranRoute, whose lines onActivityResult
			// indexes by position.
			routeOverlay.setData(res.getPlan(0));
			Utilities.tranRoute = res.getPlan(0);
			// 添加路线图层
			mapView.getOverlays().add(routeOverlay);
			// 执行刷新使生效
			mapView.invalidate();
			
		}

		/**
		 * Same flow as the driving handler; the walking route is also stored in mkRoute, so the
		 * detail screen and onActivityResult treat it like a driving route.
		 */
		public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
			Message msg = Message.obtain();
			msg.what = 0;//结束加载
			uiHandler.sendMessage(msg);
			if (res == null || res.getNumPlan() == 0) {
				Utilities.mkRoute = null;
        		mapView.invalidate();
				Utilities.showToast("无法获取行走路线！", DriveMapActivity.this.getApplication());
	            return;
	        }
			// 找到路线覆盖物，并添加到地图中显示
			RouteOverlay routeOverlay = new RouteOverlay(DriveMapActivity.this, mapView);
			routeOverlay.setData(res.getPlan(0).getRoute(0));
			Utilities.mkRoute = res.getPlan(0).getRoute(0);
			// 添加路线图层
			mapView.getOverlays().add(routeOverlay);
			// 执行刷新使生效
			mapView.invalidate();
			
		}

		@Override
		public void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {
			
		}

	}
}
