/*
 * Shows a driving route on a Baidu map from the user's position to a scenery spot. onCreate takes
 * the shared map manager, reads the scenery id, and sets up the map, route search, progress dialog
 * and popup label. It then starts location through a handler. The handler and the click, dismiss
 * and search listeners are helper objects given this activity; the non-private methods
 * loadSceneryDetail, openMapApp and showPopView can be reached from them. When the scenery detail
 * reply arrives, setData stores it and searchRoute plans a time-first driving route. onPause and
 * onResume stop and start the map manager alongside the map view.
 */
package com.lanlevel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lanlevel.R;
import com.lanlevel.base.DemoApplication;
import com.lanlevel.base.LoadingDialogHost;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetSceneryDetailReqBody;
import com.lanlevel.entity.resbody.GetSceneryDetailResBody;
import com.lanlevel.entity.resbody.LocationInfoBody;
import com.lanlevel.helper.LocationInfo;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;

import java.lang.reflect.Type;

/**
 * 景点地图
 */
public class MapActivity<T> extends MyBaseActivity {

	/** 地图View **/
	MapView mapView = null;

	/** 驾车路线 **/
	MKDrivingRouteResult drivingResult;

	android.view.View.OnClickListener clickListener;

	private BMapManager mapManager;

	/** 搜索相关 **/
	private MKSearch search;

	private RelativeLayout titleBar;
	private TextView titleText;
	private Button navButton;
	private ImageView backButton;

	/** 百度定位得到的经纬度信息 **/
	private LocationInfoBody locationInfoBody;

	/** 百度定位的借口 **/
	private LocationInfo locationInfo;

	/** 设置定位参数 **/
	public LocationClient mLocationClient = null;

	/** 定位回调类 **/
	Handler locationHandler;

	private View popView;
	private TextView popText;
	private ImageView popIcon;

	/** 等待View **/
	private LoadingDialogHost<T> progressHost;
	Dialog progressDialog;

	MapListenerPlaceholder mapListener;

	/** 百度路线算法需要的数据 **/
	private MKPlanNode startNode = new MKPlanNode();
	MKPlanNode endNode = new MKPlanNode();
	MKDrivingRouteResult routeResult;

	/** 景点ID **/
	String sceneryId;

	/** 景点详情 **/
	GetSceneryDetailResBody sceneryDetail;

	/**
	 * Creates the search object and the helper listeners at construction, before onCreate, so
	 * initViews can attach them; each helper receives this activity.
	 */
	@SuppressWarnings("unchecked")
	public MapActivity() {
		search = new MKSearch();
		locationHandler = new MapLocationHandler(this);
		clickListener = new MapClickListener(this);
	}

	/**
	 * 定位
	 */
	private void initLocation() {
		CommonUtils.trackEvent(this, 603, null);
		// 启动定位
		locationInfo = new LocationInfo(this.getApplicationContext(),
				locationHandler);
		// locate returns a LocationInfoBody at once. searchRoute later reads its latitude and
		// longitude, so it must hold a position by the time the scenery detail reply arrives.
		locationInfoBody = locationInfo.locate();
	}

	/**
	 * 开启地图应用
	 */
	final void openMapApp(GeoPoint destpoint, String title) {
		// GeoPoint keeps degrees times one million, so dividing by 1E6 gives degrees (31230416
		// becomes 31.230416). The result forms a geo: URI with the title as its query.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("geo:" + destpoint.getLatitudeE6() * 1.0 / 1E6 + ","
						+ destpoint.getLongitudeE6() * 1.0 / 1E6 + "?q="
						+ title));
		startActivity(intent);
	}

	final void loadSceneryDetail(String sceneryId) {
		GetSceneryDetailReqBody objbody = new GetSceneryDetailReqBody();
		objbody.setSceneryId(sceneryId);

		Type type = new SceneryDetailType(this).getType();
		// The reply is handled in setData, keyed by the first element of REQUEST_METHODS[5].
		getData(ApiConfig.REQUEST_METHODS[5], objbody, type);
	}

	/**
	 * 获取intent传递值
	 */
	private void readSceneryId() {
		sceneryId = this.getIntent().getStringExtra("sceneryId");
	}

	/**
	 * 初始化view
	 */
	private void initViews() {

		titleBar = (RelativeLayout) this.findViewById(R.id.rlTitle);
		titleText = (TextView) titleBar.findViewById(R.id.tvTitle);
		navButton = (Button) titleBar.findViewById(R.id.btnRight);
		backButton = (ImageView) titleBar.findViewById(R.id.ibBack);
		navButton.setText("导航");
		backButton.setOnClickListener(clickListener);
		navButton.setOnClickListener(clickListener);
		titleText.setText("地图");

		mapView = (MapView) this.findViewById(R.id.bmapView);
		mapView.getController().enableClick(true);
		mapView.getController().setZoom(15);
		mapView.getOverlays().clear();
		mapView.refresh();

		// search.init needs mapManager, which onCreate assigns before calling initViews.
		search.init(mapManager, new MapSearchListener(this));

		// Casts the base class's activity reference to LoadingDialogHost; if it does not implement
		// that interface, the cast throws ClassCastException.
		progressHost = (LoadingDialogHost<T>) activity;
		progressHost.setProcessContentText("正在获取您的位置...", null);
		progressDialog = progressHost.getDialog();
		progressDialog.setOnDismissListener(new MapDismissListener(this));

		// The popup is added with a null point and bottom-center alignment; showPopView later sets
		// the point and makes it visible.
		popView = layoutInflater.inflate(R.layout.item_mappop, null);
		LinearLayout popView_label = (LinearLayout) popView
				.findViewById(R.id.itemlabel);
		MapView.LayoutParams layoutParam = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
				MapView.LayoutParams.BOTTOM_CENTER);
		mapView.addView(popView, layoutParam);

		popText = (TextView) popView_label.findViewById(R.id.popText);
		popIcon = (ImageView) popView_label.findViewById(R.id.popIcon);
		popIcon.setVisibility(View.GONE);
	}

	/**
	 * 搜索驾车路线
	 */
	private void searchRoute() {
		// Converts degrees to GeoPoint's integer millionths; the int cast drops any fraction
		// (31.2304165 × 1E6 gives 31230416).
		startNode.pt = new GeoPoint(
				(int) (locationInfoBody.getLat() * 1E6),
				(int) (locationInfoBody.getLon() * 1E6));

		// The detail's coordinate strings are parsed as doubles; a non-numeric value throws
		// NumberFormatException.
		endNode.pt = new GeoPoint((int) (Double.parseDouble(sceneryDetail
				.getLatitude()) * 1E6), (int) (Double.parseDouble(sceneryDetail
				.getLongitude()) * 1E6));
		// 设置驾车路线搜索策略，时间优先、费用最少或距离最短
		search.setDrivingPolicy(MKSearch.ECAR_TIME_FIRST);
		// The route result is delivered to the MapSearchListener registered in initViews.
		search.drivingSearch(null, startNode, null, endNode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapManager = DemoApplication.getInstance().getMapManager();
		setContentView(R.layout.activity_map_main);
		readSceneryId();
		initViews();
		initLocation();
	}

	@Override
	protected void onDestroy() {
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// The map manager from DemoApplication may be null, so stop and start are both guarded.
		if (mapManager != null) {
			mapManager.stop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		if (mapManager != null) {
			mapManager.start();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setData(Object data, String url) {
		super.setData(data, url);
		if (url.equals(ApiConfig.REQUEST_METHODS[5][0])) {
			ResponseTObject<GetSceneryDetailResBody> body = (ResponseTObject<GetSceneryDetailResBody>) data;
			if (body != null) {
				sceneryDetail = body.getResponse().getBody();
				searchRoute();
			}
		}
	}

	/**
	 * 在地图上显示状态信息
	 */
	public void showPopView(GeoPoint geoPt, String txt) {
		// A null point is ignored, leaving the popup at its previous position and visibility.
		if (geoPt != null) {
			// These are the MapView.LayoutParams passed to addView in initViews, so the cast
			// holds.
			MapView.LayoutParams layoutParam = (MapView.LayoutParams) popView
					.getLayoutParams();
			layoutParam.point = geoPt;
			mapView.updateViewLayout(popView, layoutParam);
			popView.setVisibility(View.VISIBLE);
			popText.setText(txt);
			mapView.refresh();
		}
	}
}
