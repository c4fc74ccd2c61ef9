/*
 * Lists places around one scenery spot by running a nearby search through MapLoader in onCreate,
 * with results delivered to SceneryNearHandler. onCreate reads the scenery id, city name and
 * coordinates from the intent before the search starts, because searchNearby is given the
 * locationBody built from them. Every category tab and both title buttons share one
 * SceneryNearClickListener, and the loading dialog is shown right after the search starts. The
 * shared BMapManager is started in onResume and stopped in onPause, and the searcher is destroyed
 * in onDestroy.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.lanlevel.R;
import com.lanlevel.base.DemoApplication;
import com.lanlevel.base.LoadingDialogHost;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.resbody.LocationInfoBody;
import com.lanlevel.helper.MapLoader;
import com.lanlevel.model.SceneryData;
import com.lanlevel.util.CommonUtils;

/**
 * List of places around a scenery spot.
 */
public class SceneryNearList extends MyBaseActivity {
	private RelativeLayout titleBar;
	private TextView titleText,hotelTab,foodTab,funTab,mapTab;
	private Button bookButton;
	private ImageView backButton;
	
	/**
	 * categoryType starts as "1", and initView highlights the first category layout.
	 */
	String sceneryId,categoryType="1";
	
	private String cityName;
	ListView sceneryListView;
	RelativeLayout categoryLayout1,categoryLayout2,categoryLayout3,categoryLayout4;
	
	LocationInfoBody locationBody; 

	MapLoader mapHelper;

	BMapManager mapManager;

	private LoadingDialogHost loadingHost;
	Dialog loadingDialog;

	private void showLoading() {
		// The activity must implement LoadingDialogHost, or this cast throws ClassCastException;
		// the dialog is only fetched here, and onCreate shows it.
		loadingHost = (LoadingDialogHost) activity;
		loadingHost.setProcessContentText("\u6b63\u5728\u4e3a\u60a8\u83b7\u53d6\u5468\u8fb9\u4fe1\u606f", null);
		loadingDialog = loadingHost.getDialog();
	}

	private void readIntentIds() {
		// cityName is read only when a scenery id is present; otherwise both stay null and the
		// title is set to null.
		if (getIntent().getStringExtra("sceneryId") != null) {
			sceneryId = getIntent().getStringExtra("sceneryId");
			cityName = getIntent().getStringExtra("cityName");
		}
	}

	/**
	 * Reads the scenery coordinates passed in the intent.
	 */
	private void readLocationExtras() {
		locationBody = new LocationInfoBody();
		// Coordinates are set only when both the lat and lon extras exist; otherwise the body
		// keeps its defaults and gets no scenery id. A non-numeric value makes Double.parseDouble
		// throw NumberFormatException.
		if (getIntent().getStringExtra("lat") != null
				&& getIntent().getStringExtra("lon") != null) {
			locationBody.setLat(Double.parseDouble(getIntent().getStringExtra(
					"lat")));
			locationBody.setLon(Double.parseDouble(getIntent().getStringExtra(
					"lon")));
			locationBody.setSceneryId(getIntent().getStringExtra("sceneryId"));
		}
	}

	public void boking(View view){
		CommonUtils.trackEvent(this, 201, null);
		Intent intent = new Intent();
		intent.setClass(this, TicketTypeListActivity.class);
		Bundle bundle = new Bundle();
		SceneryData sceneryData = new SceneryData();
		// Concatenating with an empty string turns a null sceneryId into the text "null".
		sceneryData.setSceneryId(""+sceneryId);
		bundle.putSerializable("sceneryData", sceneryData);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
    public void callPhone(String phone){
    	// ACTION_DIAL opens the dialer with the number filled in, but it does not place the call.
    	Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
    	startActivity(intent);
    }
    
    /**
     * Created at construction, before onCreate, and shared by every tab and title button.
     */
    View.OnClickListener clickListener = new SceneryNearClickListener(this);
		
	public void initView() {
		bookButton = (Button) this.findViewById(R.id.title_bar_button);
		backButton = (ImageView) this.findViewById(R.id.left_menu_layout);
		titleBar = (RelativeLayout) this.findViewById(R.id.title_bar);
		bookButton = (Button) this.findViewById(R.id.title_bar_button);
		sceneryListView = (ListView) this.findViewById(R.id.list_content);
		sceneryListView
				.setOnItemClickListener(new SceneryNearItemClickListener(this));
		titleText = (TextView) this.findViewById(R.id.city_title);
		titleText.setText(cityName);
		
		categoryLayout1 = (RelativeLayout) this.findViewById(R.id.footlayout1);
		categoryLayout2 = (RelativeLayout) this.findViewById(R.id.footlayout2);
		categoryLayout3 = (RelativeLayout) this.findViewById(R.id.footlayout3);
		categoryLayout4 = (RelativeLayout) this.findViewById(R.id.footlayout4);
		categoryLayout1.setBackgroundResource(R.color.tab_selected);
		
		hotelTab = (TextView) this.findViewById(R.id.hotel_tab);
		foodTab = (TextView) this.findViewById(R.id.food_tab);
		funTab = (TextView) this.findViewById(R.id.fun_tab);
		mapTab = (TextView) this.findViewById(R.id.map_tab);
		
		hotelTab.setOnClickListener(clickListener);
		foodTab.setOnClickListener(clickListener);
		funTab.setOnClickListener(clickListener);
		mapTab.setOnClickListener(clickListener);
		bookButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
	}

	Handler handler = new SceneryNearHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		mapManager = DemoApplication.getInstance().getMapManager();
		readIntentIds();
		readLocationExtras();
		
		setContentView(R.layout.scenery_near_list);
		
	
		initView();
		showLoading();
		mapHelper = new MapLoader(this,mapManager);
		// Searches around locationBody with a fixed category label; this screen passes 0 and 0
		// where the map screen passes 1 and its category index.
		mapHelper.searchNearby(handler, "\u751f\u6d3b", locationBody, 0, 0);
		loadingDialog.show();
	}
	@Override
	protected void onDestroy() {
		// The searcher is destroyed only if MapLoader created one.
		if (mapHelper.searcher != null) {
			mapHelper.searcher.destory();
		}
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (mapManager != null) {
			mapManager.stop();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (mapManager != null) {
			mapManager.start();
		}
	}
}
