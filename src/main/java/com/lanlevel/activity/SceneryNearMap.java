/*
 * Shows places of one category around a scenery spot on a Baidu MapView, centred on the
 * coordinates passed in the intent. bindViews must run after setContentView. It reads the extras,
 * maps the "type" extra 1 to 4 onto a category label and index, highlights that tab, centres the
 * map at zoom 15 and attaches a single popup view. onCreate then shows the loading dialog and
 * starts MapLoader.searchNearby, whose results go to SceneryNearMapHandler, and showPopView moves
 * the one popup to a given point. The map view and the shared BMapManager follow the activity's
 * pause, resume and destroy.
 */
package com.lanlevel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lanlevel.R;
import com.lanlevel.base.DemoApplication;
import com.lanlevel.base.LoadingDialogHost;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.resbody.LocationInfoBody;
import com.lanlevel.helper.LocationInfo;
import com.lanlevel.helper.MapLoader;
import com.lanlevel.helper.MapNavigator;
import com.lanlevel.model.SceneryData;
import com.lanlevel.util.CommonUtils;

/**
 * Map of places around a scenery spot.
 */
public class SceneryNearMap extends MyBaseActivity {
	
	private RelativeLayout titleBar;
	private TextView titleText,hotelTab,foodTab,funTab,mapTab;
	private Button titleButton,listButton;
	private ImageView backButton;
	RelativeLayout tabOneLayout,tabTwoLayout,tabThreeLayout,tabFourLayout;
	LocationInfoBody centerBody; // scenery the map is centred on
	LocationInfoBody locationBody; // current location of the user
	MapView mapView = null;
	MapLoader mapHelper;

	private BMapManager mapManager;
	
	MapNavigator overlayHelper;
	Drawable markerIconDrawable = null;
	MyPopupView popupOverlay;
	View popupView;
	private int categoryIndex;
	private String  categoryName,categoryLabel,sceneryId;
	private TextView popupTitle;
	private LoadingDialogHost loadingHost;
	Dialog loadingDialog;

	private void showLoading() {
		loadingHost = (LoadingDialogHost) activity;
		loadingHost.setProcessContentText("\u6b63\u5728\u4e3a\u60a8\u83b7\u53d6\u5468\u8fb9\u4fe1\u606f", null);
		loadingDialog = loadingHost.getDialog();
	}
	
	private void bindViews(){
		tabOneLayout=(RelativeLayout)findViewById(R.id.footlayout1);
		tabTwoLayout=(RelativeLayout)findViewById(R.id.footlayout2);
		tabThreeLayout=(RelativeLayout)findViewById(R.id.footlayout3);
		tabFourLayout=(RelativeLayout)findViewById(R.id.footlayout4);
		sceneryId = this.getIntent().getStringExtra("sceneryId");
		// Takes the user's current location from the return value of LocationInfo.locate; this is
		// separate from the scenery centre that the search uses.
		locationBody=new LocationInfo(getApplicationContext()).locate();
		centerBody=(LocationInfoBody) getIntent().getSerializableExtra("body");
		// categoryName must be present, since equals is called on it; a value other than "1" to
		// "4" leaves categoryLabel null, categoryIndex 0 and no tab highlighted.
		categoryName=getIntent().getStringExtra("type");
		// highlight the tab of the chosen category
		if(categoryName.equals("1")){
			categoryLabel="\u751f\u6d3b";
			categoryIndex=1;
			// setBackgroundColor takes an ARGB int: 0xFFE3E3E3 is opaque light grey (227, 227, 227).
			tabOneLayout.setBackgroundColor(0xFFE3E3E3);
		}
		else
			if(categoryName.equals("2")){
				categoryLabel="\u7f8e\u98df";
				categoryIndex=2;
				tabTwoLayout.setBackgroundColor(0xFFE3E3E3);
			}
		
			 else	
			if(categoryName.equals("3")){
				categoryLabel="\u5a31\u4e50";
				categoryIndex=3;
				tabThreeLayout.setBackgroundColor(0xFFE3E3E3);
			}else
			
				if(categoryName.equals("4")){
					categoryLabel="\u516c\u4ea4";
					categoryIndex=4;
					tabFourLayout.setBackgroundColor(0xFFE3E3E3);
			}
		
		
		titleBar = (RelativeLayout) this.findViewById(R.id.title_relative_layout);
		titleText = (TextView) titleBar.findViewById(R.id.city_title);
		titleButton = (Button)titleBar.findViewById(R.id.title_bar_button);
		titleButton.setVisibility(View.GONE);
		titleText.setText("\u5730\u56fe");
		
		backButton = (ImageView) this.findViewById(R.id.left_menu_layout);
		hotelTab= (TextView)this.findViewById(R.id.hotel_tab);
		foodTab= (TextView)this.findViewById(R.id.food_tab);
		funTab = (TextView)this.findViewById(R.id.fun_tab);
		mapTab	= (TextView)this.findViewById(R.id.map_tab);
		listButton=(Button)this.findViewById(R.id.show_list);
		
		backButton.setOnClickListener(clickListener);
		hotelTab.setOnClickListener(clickListener);
		foodTab.setOnClickListener(clickListener);
		funTab.setOnClickListener(clickListener);
		mapTab.setOnClickListener(clickListener);
		listButton.setOnClickListener(clickListener);
		
		mapView=(MapView)findViewById(R.id.hot_scenery_map_view);
		mapView.getController().enableClick(true);
		mapView.getController().setZoom(15);
		// Baidu GeoPoint takes microdegrees as ints, so a latitude of 39.915 becomes 39915000; the
		// cast truncates toward zero.
		GeoPoint center = new GeoPoint((int) (centerBody.getLat() * 1E6),
				(int) (centerBody.getLon() * 1E6));
		mapView.getController().animateTo(center);
		
		// popup shown above a tapped place
		popupView = layoutInflater.inflate(R.layout.popup_detail, null);
		LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.pop_layout);
		mapView.addView(popupView, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
				MapView.LayoutParams.BOTTOM_CENTER));
		popupTitle = (TextView)layout.findViewById(R.id.popup_title);
	}
	
	/**
	 * Both are created at construction, before onCreate, and hold a reference to this activity.
	 */
	View.OnClickListener clickListener = new SceneryNearMapClickListener(this);

	Handler handler = new SceneryNearMapHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapManager = DemoApplication.getInstance().getMapManager();
		setContentView(R.layout.scenery_near_map);
		
		overlayHelper=new MapNavigator();
		bindViews();
		showLoading();
		// The dialog is shown before the search starts.
		loadingDialog.show();
		mapHelper = new MapLoader(this,mapManager);
		// Searches around centerBody, not the user's location, with the category label and index
		// chosen in bindViews.
		mapHelper.searchNearby(handler, categoryLabel, centerBody, 1, categoryIndex);
	}
	@Override
	protected void onDestroy() {
		// The map view is destroyed before the searcher and before the base class.
		mapView.destroy();
		if (mapHelper.searcher != null) {
			mapHelper.searcher.destory();
		}
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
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
	public void showPopView(GeoPoint geoPoint,String info){
		// A null point leaves the popup unchanged. Otherwise the single popup is moved, so only
		// one is shown at a time, and refresh redraws the map.
		if(geoPoint!=null){
			MapView.LayoutParams geoLp = (MapView.LayoutParams) popupView
					.getLayoutParams();
			geoLp.point = geoPoint;
			mapView.updateViewLayout(popupView, geoLp);
			popupView.setVisibility(View.VISIBLE);
			popupTitle.setText(info);
			mapView.refresh();
			
		}
	}
	
	public void booking(View view) {
		CommonUtils.trackEvent(this, 201, null);
		Intent intent = new Intent();
		intent.setClass(this, TicketTypeListActivity.class);
		Bundle bundle = new Bundle();
		SceneryData sceneryData = new SceneryData();
		// As on the list screen, a missing sceneryId is sent as the text "null".
		sceneryData.setSceneryId("" + sceneryId);
		bundle.putSerializable("sceneryData", sceneryData);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
