/*
 * Shows scenic spots near the stored coordinates in two forms: a pull-to-refresh list and markers
 * on a Baidu map. Two title buttons switch between them. onCreate builds the views and a request
 * body, then getSceneryList asks for page one. setData handles a full reload by replacing
 * everything, while setDataMore appends a further page. setResult fills three collections in the
 * same order: all for the raw objects, listItem for the adapter rows and the overlay's GeoList, so
 * one index names the same spot in each; a handler message then ends the refresh animation and
 * redraws the list.
 */
package com.lanlevel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.Overlay;
import com.baidu.mapapi.OverlayItem;
import com.google.gson.reflect.TypeToken;
import com.lanlevel.base.MyBaseMapActivity;
import com.lanlevel.entity.ReqBody.GetSceneryListBylonlatReqBody;
import com.lanlevel.entity.ResBody.GetSceneryListBylonlatResBody;
import com.lanlevel.entity.ResponseTObject;
import com.lanlevel.entity.Scenery.SceneryBylonlatObject;
import com.lanlevel.entity.Scenery.SceneryListBylonlatObject;
import com.lanlevel.entity.Scenery.SceneryObject;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTBaseObject;
import com.lanlevel.base.DemoApplication;
import com.lanlevel.base.MapInitListener;
import com.lanlevel.helper.MySimpleAdapter;
import com.lanlevel.layouts.BottomBarLayout;
import com.lanlevel.myWidget.PanelView;
import com.lanlevel.myWidget.pullListview.PullToRefreshBase;
import com.lanlevel.myWidget.pullListview.PullToRefreshListView;
import com.lanlevel.util.SystemConfig;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NearbyActivity extends MyBaseMapActivity implements OnClickListener {

	MapView mapView; // 地图View
	MapController mMapController; // 地图控制器
	OverItemT overlayList; // 图层类OverlayItem的集合
	Drawable marker;
	Button title_map_btn, title_list_btn, title_left_btn, search_btn;
	TextView title_textview, scenery_prompt;
	RelativeLayout title_top_buyattract, scenery_prompt_layout;
	private PullToRefreshListView pullToRefreshListView;
	private RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			0, 0);
	
	private ListView buyattract_lv;
	PanelView panelView;
	View popView; // 点击mark时的弹出泡泡
	GeoPoint myLocation; // 定义Geopoint 描述允许的经纬度
	/**
	 * Index of the marker whose bubble is showing; markers are added in the same order as all and
	 * listItem, so it also indexes those lists.
	 */
	int popIndex;
	private Button buttonDelete, buttonPrice, buttonHot, buttonSmart,
			buttonLocation;
	private Animation animationRotate, animationScale, animationTranslate;

	private static int width;
	private static int height;
	private static Boolean isClick = false;

	/**
	 * Last page number the server reported; setResult overwrites page and totalPage from each
	 * response, and a bottom pull asks for page + 1 only while page < totalPage.
	 */
	int page = 1;
	int totalPage;

	ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();
	SimpleAdapter listItemAdapter;

	/**
	 * Request body reused for every call: onCreate sets location, radius and page once, and later
	 * only the page changes.
	 */
	GetSceneryListBylonlatReqBody sceneryListStr = new GetSceneryListBylonlatReqBody();
	ArrayList<SceneryBylonlatObject> all = new ArrayList<SceneryBylonlatObject>();

	/**
	 * Built during construction, so it runs on the main thread; code 1 comes from setData and code
	 * 2 from setDataMore, and both end the pull animation and tell the adapter its rows changed.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				pullToRefreshListView.onRefreshComplete();
				listItemAdapter.notifyDataSetChanged();
			case 2:
				pullToRefreshListView.onRefreshComplete();
				listItemAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView and setFeatureInt after it for the
		// custom title bar to take the title_three layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.scenery_list);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title_three);

		title_textview = (TextView) findViewById(R.id.title_three_title);
		title_textview.setText(R.string.nearby);
		title_left_btn = (Button) findViewById(R.id.title_three_left_btn);
		title_left_btn.setOnClickListener(this);
		title_left_btn.setText(R.string.back);

		title_map_btn = (Button) findViewById(R.id.title_three_map_btn);
		title_list_btn = (Button) findViewById(R.id.title_three_list_btn);
		title_map_btn.setOnClickListener(this);
		title_list_btn.setOnClickListener(this);
		

		
		title_top_buyattract = (RelativeLayout) findViewById(R.id.title_top_buyattract);
		title_top_buyattract.setVisibility(View.GONE);
		// the newer list's search bar and map icon of the shared layout do nothing here
		findViewById(com.lanlevel.R.id.search_bar_liner_layout).setVisibility(View.GONE);
		findViewById(com.lanlevel.R.id.map_bg).setVisibility(View.GONE);

		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.buyattract_lv);
		buyattract_lv = pullToRefreshListView.getRefreshableView();
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// A pull from the top reloads page one with the loading dialog; a pull
						// from the bottom loads the next page without it, or on the last page
						// shows a toast and stops the spinner here, since no request is sent whose
						// response would stop it.
						if (pullToRefreshListView.hasPullFromTop()) {
							page = 1;
							sceneryListStr.setPage("" + page);
							getSceneryList();
						} else {
							if (page < totalPage) {

								sceneryListStr.setPage(String.valueOf(page + 1));
								getMoreSceneryList();
							} else {
								Toast.makeText(NearbyActivity.this, "无更多景点",
										Toast.LENGTH_SHORT).show();
								pullToRefreshListView.onRefreshComplete();
							}
						}
					}
				});

		panelView = (PanelView) findViewById(R.id.leftPanel);
		panelView.setVisibility(View.GONE);
		BottomBarLayout bottomBar = new BottomBarLayout(this);

		DemoApplication app = (DemoApplication) this.getApplication();
		// The map manager is created once and kept on the application object so later activities
		// reuse it; start() still runs on every create.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(getApplication());
			app.mapManager
					.init("YOUR_BAIDU_MAP_KEY",
							new MapInitListener());
		}
		app.mapManager.start();
		// 如果使用地图SDK，请初始化地图Activity
		super.initMapActivity(app.mapManager);

		mapView = (MapView) findViewById(R.id.mapView);
		mapView.setBuiltInZoomControls(true);
		mMapController = mapView.getController();

		// One bubble view is added to the map with no point yet and hidden; the focus listener
		// moves it onto whichever marker is tapped.
		popView = LayoutInflater.from(this).inflate(R.layout.overlay_pop, null);
		mapView.addView(popView, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, null,
				MapView.LayoutParams.BOTTOM_CENTER));
		popView.setVisibility(View.GONE);

		scenery_prompt_layout = (RelativeLayout) findViewById(R.id.scenery_prompt_layout);
		scenery_prompt = (TextView) findViewById(R.id.scenery_prompt);

		LinearLayout onClick = (LinearLayout) popView
				.findViewById(R.id.onClick);
		onClick.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Opens the detail screen for the spot whose bubble was tapped, copying the list
				// object's fields into a SceneryObject, with the list image path becoming the
				// small image path.
				HashMap<String, String> map = listItem.get(popIndex);
				String sceneryId = map.get("sceneryId");

				SceneryBylonlatObject sceneryObj = all.get(popIndex);

				SceneryObject sceneryObject = new SceneryObject();
				sceneryObject.setSceneryId(sceneryObj.getSceneryId());
				sceneryObject.setSceneryName(sceneryObj.getSceneryName());
				sceneryObject.setAddress(sceneryObj.getAddress());
				sceneryObject.setFacePrice(sceneryObj.getFacePrice());
				sceneryObject.setTcPrice(sceneryObj.getTcPrice());
				sceneryObject.setSmallImgPath(sceneryObj.getImgPath());

				Bundle bd = new Bundle();
				bd.putSerializable("SceneryObject", sceneryObject);
				bd.putString("sceneryId", sceneryObject.getSceneryId());

				Intent it = new Intent();
				it.putExtras(bd);
				it.setClass(NearbyActivity.this, SceneryDetailActivity.class);
				startActivity(it);
			}
		});

		// Runs only when both stored coordinates are non-empty; degrees are scaled by 1E6 into the
		// integer microdegrees GeoPoint takes, e.g. latitude 31.2304 becomes 31230400, and the map
		// centres there with a location marker.
		if (SystemConfig.Longitude.length() > 0
				&& SystemConfig.Latitude.length() > 0) {
			myLocation = new GeoPoint((int) (Double
					.parseDouble(SystemConfig.Latitude) * 1E6),
					(int) (Double.parseDouble(SystemConfig.Longitude) * 1E6));
			mMapController.setCenter(myLocation);
			MyLocationOverlay myOverlay = new MyLocationOverlay(myLocation);
			mapView.getOverlays().add(myOverlay);
		}

		mMapController.setZoom(10);

		marker = this.getResources().getDrawable(R.drawable.bubble_yellow); // 得到需要标在地图上的资源
		// The drawable gets its intrinsic size as bounds; the overlay anchors it at bottom centre
		// through boundCenterBottom.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight()); // 为maker定义位置和边界
		overlayList = new OverItemT(marker, this); // 创建图像图层给marker

		overlayList
				.setOnFocusChangeListener(new ItemizedOverlay.OnFocusChangeListener() {
					// 当item获得焦点时，会回调此函数
					public void onFocusChanged(ItemizedOverlay overlay,
							OverlayItem newFocus) {
						if (popView != null) {
							popView.setVisibility(View.GONE); // 隐藏所有弹出窗口
						}
						// A null newFocus means focus was cleared, so the bubble stays hidden.
						if (newFocus != null) {
							MapView.LayoutParams geoLP = (MapView.LayoutParams) popView
									.getLayoutParams();
							geoLP.point = newFocus.getPoint(); // 让弹出窗口跟随被选中的mark一起移动。
							TextView title = (TextView) popView
									.findViewById(R.id.map_bubbleTitle);
							title.setText(newFocus.getTitle());// 弹出窗口中显示的标题
							TextView desc = (TextView) popView
									.findViewById(R.id.map_bubbleText);

							if (newFocus.getSnippet() == null
									|| newFocus.getSnippet().length() == 0) {
								desc.setVisibility(View.GONE); // 隐藏描述信息文本框
							} else {
								desc.setVisibility(View.VISIBLE);
								desc.setText(newFocus.getSnippet()); // 设置描述信息
							}

							mapView.updateViewLayout(popView, geoLP); // 更新泡泡的布局参数
							popView.setVisibility(View.VISIBLE); // 使泡泡显示出来

							// Kept so a tap on the bubble can open the matching entry of all.
							popIndex = overlayList.getIndex(newFocus);
						}
					}
				});
		mapView.getOverlays().add(overlayList); // 把图像图层加入到地图控件中

		// Each row reads five map keys into five views; the "distance" key holds the address plus
		// the distance and fills the address view.
		listItemAdapter = new MySimpleAdapter(this, buyattract_lv, listItem,
				R.layout.scenery_list_item, new String[] { "sceneryName",
						"distance", "imagePath", "tcPrice", "facePrice" },
				new int[] { R.id.scenery_name, R.id.scenery_address,
						R.id.buyattract_img, R.id.scenery_tc_price,
						R.id.scenery_face_price });

		// 把listItemAdapter加入到buyattract_lv中
		buyattract_lv.setAdapter(listItemAdapter);

		buyattract_lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {

				// The position indexes all directly. Any header the pull-to-refresh list inserts
				// would shift it.
				SceneryBylonlatObject sceneryObj = all.get(position);

				SceneryObject sceneryObject = new SceneryObject();
				sceneryObject.setSceneryId(sceneryObj.getSceneryId());
				sceneryObject.setSceneryName(sceneryObj.getSceneryName());
				sceneryObject.setAddress(sceneryObj.getAddress());
				sceneryObject.setFacePrice(sceneryObj.getFacePrice());
				sceneryObject.setTcPrice(sceneryObj.getTcPrice());
				sceneryObject.setSmallImgPath(sceneryObj.getImgPath());

				Bundle bd = new Bundle();
				bd.putSerializable("SceneryObject", sceneryObject);
				bd.putString("sceneryId", sceneryObject.getSceneryId());

				Intent it = new Intent();
				it.putExtras(bd);
				it.setClass(NearbyActivity.this, SceneryDetailActivity.class);
				startActivity(it);
			}
		});

		// Starts in list mode, then fills the request with the stored coordinates, default radius
		// and page 1 before the first load.
		listButtonPress();
		sceneryListStr.setLat(SystemConfig.Latitude);
		sceneryListStr.setLon(SystemConfig.Longitude);
		sceneryListStr.setRange("" + SystemConfig.SceneryDefaultRadius);
		sceneryListStr.setPage("" + page);
		getSceneryList();
	}

	/**
	 * The TypeToken keeps the full generic response type for Gson, which a plain class literal
	 * would lose.
	 */
	public void getSceneryList() {
		Type clazz = new TypeToken<ResponseTObject<GetSceneryListBylonlatResBody>>() {
		}.getType();
		this.getData(SystemConfig.strParameter[8], sceneryListStr, clazz);
	}

	/**
	 * Same request as getSceneryList but without the loading dialog, used for further pages.
	 */
	public void getMoreSceneryList() {
		Type clazz = new TypeToken<ResponseTObject<GetSceneryListBylonlatResBody>>() {
		}.getType();
		this.getDataNoDialog(SystemConfig.strParameter[8], sceneryListStr,
				clazz);
	}
	
	@Override
	public void setErrData(ResponseHeaderObject header, String strParam) {
		// The empty-result prompt appears only for this request and only when nothing is loaded
		// yet, so a failed next page leaves the shown rows alone.
		if (strParam.equals(SystemConfig.strParameter[8][0]) && all.size() == 0) {
			scenery_prompt_layout.setVisibility(View.VISIBLE);
			scenery_prompt.setText(R.string.error_empty_nearby);
		}
	}

	@Override
	public void setData(Object obj, String strParam) {
		super.setData(obj, strParam);
		if (strParam.equals(SystemConfig.strParameter[8][0])) {
			ResponseTObject<GetSceneryListBylonlatResBody> de = (ResponseTObject<GetSceneryListBylonlatResBody>) obj;
			if (de != null) {
				// A full reload clears all three collections before setResult refills them,
				// keeping their indexes aligned; the map then centres on the first spot if there
				// is one.
				listItem.clear();
				all.clear();
				overlayList.clear();
				setResult(de);
				if(overlayList.GeoList.size()>0)
					mMapController.setCenter(overlayList.GeoList.get(0).getPoint());
				
				mapView.invalidate();
			}
		}
		// The message is sent whatever the response was, so the refresh spinner is stopped after
		// every reply.
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	@Override
	public void setDataMore(Object obj, String strParam) {
		// Appends without clearing, so new indexes continue after the last row of the previous
		// page.
		super.setDataMore(obj, strParam);
		if (strParam.equals(SystemConfig.strParameter[8][0])) {
			ResponseTObject<GetSceneryListBylonlatResBody> de = (ResponseTObject<GetSceneryListBylonlatResBody>) obj;
			if (de != null) {
				setResult(de);
			}
		}
		Message msg = new Message();
		msg.what = 2;
		handler.sendMessage(msg);
	}

	public void setResult(ResponseTObject<GetSceneryListBylonlatResBody> de) {

		ResponseTBaseObject<GetSceneryListBylonlatResBody> ba = de
				.getResponse();
		GetSceneryListBylonlatResBody rb = ba.getBody();
		SceneryListBylonlatObject slObjList = rb.getSceneryList();
		ArrayList<SceneryBylonlatObject> arrayList = slObjList.getScenery();
		// page and totalPage come from the response, so the next bottom pull asks for the page
		// after the one actually received.
		page = Integer.parseInt(slObjList.getPage());
		totalPage = Integer.parseInt(slObjList.getTotalPage());

		for (SceneryBylonlatObject sceneryObject : arrayList) {
			all.add(sceneryObject);

			HashMap<String, String> map = new HashMap<String, String>();
			String name = sceneryObject.getSceneryName();
			String tcPrice = sceneryObject.getTcPrice();
			String facePrice = sceneryObject.getFacePrice();
			String image = sceneryObject.getImgPath();
			String distance = sceneryObject.getDistance();

			// The distance string is read as meters and shown in kilometres to two decimals,
			// rounding half up: "12345" gives 12.35, and "1500" gives 1.5 because doubleValue
			// drops the trailing zero.
			BigDecimal meters = new BigDecimal(distance);
			BigDecimal metersPerKm = new BigDecimal("1000");

			map.put("imagePath", image);
			map.put("sceneryName", name);
			map.put("distance", sceneryObject.getAddress()
					+ "\n距离您"
					+ meters.divide(metersPerKm, 2, BigDecimal.ROUND_HALF_UP).doubleValue()
					+ "公里");

			map.put("sceneryId", sceneryObject.getSceneryId());

			// An empty or "0" price shows as 未定; other prices lose their fraction, e.g. "128.5"
			// shows 128, and the face price gets the same truncation with a ¥ prefix.
			if (tcPrice.equals("") || tcPrice.equals("0"))
				tcPrice = "未定";
			else
				tcPrice = "" + (int) Double.parseDouble(tcPrice);

			map.put("tcPrice", tcPrice);
			map.put("facePrice", "¥" + (int) Double.parseDouble(facePrice));
			// The spot's own coordinates go through the same 1E6 scaling as the user's location.
			GeoPoint sceneryPoint = new GeoPoint(
					(int) (Double.parseDouble(sceneryObject.getBaiduLat()) * 1E6),
					(int) (Double.parseDouble(sceneryObject.getBaiduLon()) * 1E6));
			// Added in the same order as all and listItem, which getIndex relies on to turn a
			// tapped marker into a list index.
			overlayList.addOverlay(new OverlayItem(sceneryPoint, name,
					sceneryObject.getAddress()));

			listItem.add(map);
			mapView.invalidate();
		}
	}

	@Override
	public void onClick(View v) {

		// The map and list buttons switch modes and each logs an analytics event; the left button
		// closes the screen.
		if (v == title_map_btn) {
			MobclickAgent.onEvent(this, "31");
			mapButtonPress();
		} else if (v == title_list_btn) {
			MobclickAgent.onEvent(this, "29");
			listButtonPress();
		} 
		else if (v == title_left_btn) {
			finish();
		} 
	}

	/**
	 * The modes exclude each other: list and map swap visibility and the two button selection
	 * states follow.
	 */
	public void mapButtonPress() {

		title_map_btn.setSelected(true);
		title_list_btn.setSelected(false);

		buyattract_lv.setVisibility(View.GONE);
		mapView.setVisibility(View.VISIBLE);
	}

	public void listButtonPress() {

		title_list_btn.setSelected(true);
		title_map_btn.setSelected(false);

		buyattract_lv.setVisibility(View.VISIBLE);
		mapView.setVisibility(View.GONE);
	}

	/**
	 * Draws the bubble bitmap at one fixed point, converting it to screen pixels on each draw so
	 * it follows panning and zooming.
	 */
	class MyLocationOverlay extends Overlay {
		private GeoPoint geoPoint;

		public MyLocationOverlay(GeoPoint geoPoint) {
			this.geoPoint = geoPoint;
		}

		@Override
		public boolean draw(Canvas canvas, MapView mapView, boolean shadow,
				long when) {
			super.draw(canvas, mapView, shadow, when);
			Paint paint = new Paint();
			Point myScreen = new Point();
			mapView.getProjection().toPixels(geoPoint, myScreen);
			paint.setStrokeWidth(1);
			paint.setARGB(255, 255, 0, 0);
			paint.setStyle(Paint.Style.STROKE);
			paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
			paint.setAntiAlias(true);

			Bitmap bmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.bubble);
			// Offsetting by half the width and the full height puts the image's bottom centre on
			// the point, e.g. a 40×60 bitmap at (200, 300) is drawn from (180, 240).
			canvas.drawBitmap(bmp, myScreen.x - bmp.getWidth() / 2,
					myScreen.y - bmp.getHeight(), paint);
			return true;
		}
	}

	// 景点标注图层
	class OverItemT extends ItemizedOverlay<OverlayItem> {
		/**
		 * Backing list for the markers; ItemizedOverlay reads it through size() and createItem(),
		 * so each change is followed by populate().
		 */
		List<OverlayItem> GeoList = new ArrayList<OverlayItem>();
		private Drawable marker;

		public OverItemT(Drawable marker, Context context) {
			// boundCenterBottom sets the drawable bounds so its bottom centre sits on each item's
			// point.
			super(boundCenterBottom(marker));
			this.marker = marker;

			// 调用此方法才能在地图上画出标注。切记切记！！
			populate();
		}

		public void addOverlay(OverlayItem overlay) {
			GeoList.add(overlay);

			populate();// createItem(int)方法构造item。一旦有了数据，在调用其它方法前，首先调用这个方法
		}

		// 继承Overlay重写，主要功能：向地图添加标注
		@Override
		public void draw(android.graphics.Canvas canvas,
				com.baidu.mapapi.MapView mapView, boolean shadow) {
			super.draw(canvas, mapView, shadow);

			// 调整位置
			boundCenterBottom(marker);
		}

		@Override
		protected OverlayItem createItem(int i) {
			return GeoList.get(i);
		}

		@Override
		public int size() {
			return GeoList.size();
		}

		// 返回标注在列表中的位置
		protected int getIndex(OverlayItem overlay) {
			// Gives -1 for an item not in the list, as indexOf does.
			return GeoList.indexOf(overlay);
		}

		/**
		 * Clears GeoList and calls populate(), so the overlay drops its old markers even when no
		 * addOverlay follows.
		 */
		protected void clear() {
			GeoList.clear();
			populate();
		}
	}
}
