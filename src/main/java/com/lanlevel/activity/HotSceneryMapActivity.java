/*
 * Shows on a Baidu map the scenic spots handed over by HotSceneryActivity as a serialized list
 * reply. readIntentData must run before initViews, which uses the list for the title, the map
 * centre and the labels. initViews also does a location lookup, kept for moveTo, then centres on
 * the first spot with a latitude and adds one clickable name-and-price label per spot with a
 * longitude. The map view and the shared map manager are paused, resumed and destroyed along with
 * the activity.
 */
package com.lanlevel.activity;

import com.lanlevel.R;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapView.LayoutParams;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lanlevel.base.DemoApplication;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.resbody.GetSceneryListResBody;
import com.lanlevel.entity.resbody.GetSceneryListScenery;
import com.lanlevel.entity.resbody.LocationInfoBody;
import com.lanlevel.helper.LocationInfo;
import com.lanlevel.helper.MapNavigator;
import com.lanlevel.util.CommonUtils;

import java.util.ArrayList;

public class HotSceneryMapActivity extends MyBaseActivity {
    /**
     * Filled once by the location lookup in initViews and used by moveTo as the position to return
     * to.
     */
    private LocationInfoBody locationBody;
    private BMapManager mapManager;
    private RelativeLayout titleBar;
    private ImageView backButton;
    private TextView titleText;
    private MapView mapView = null;
    private Button mapButton;
    private GetSceneryListResBody responseBody;
    /**
     * Stays null when the intent carries no body.
     */
    private ArrayList<GetSceneryListScenery> sceneryList;
    // 地图移动辅助类
    private MapNavigator navigator = new MapNavigator();
    /**
     * Shared scratch field, overwritten by the centring loop in initViews and again by each pass
     * of setPoint.
     */
    private GetSceneryListScenery currentScenery;
    private LayoutParams layoutParams;

    // 读取跳转过来的数据
    private void readIntentData() {
        responseBody = (GetSceneryListResBody) getIntent().getSerializableExtra(
                "body");
        if (responseBody != null)
            sceneryList = responseBody.getScenerys();
    }

    // 获得需要显示的控件视图
    private void initViews() {
        // 获得头部视图对象
        titleBar = (RelativeLayout) findViewById(R.id.ly_title_bar);
        backButton = (ImageView) titleBar.findViewById(R.id.iv_back);
        titleText = (TextView) titleBar.findViewById(R.id.tv_title);
        // The title comes from the county of the first entry, if there is one.
        if (sceneryList != null && !sceneryList.isEmpty())
            titleText.setText(sceneryList.get(0).getCountyName());
        backButton.setOnClickListener(new MapBackClickListener(this));
        mapButton = (Button) titleBar.findViewById(R.id.btn_right);
        mapButton.setVisibility(View.GONE);
        // 获取当前位置
        locationBody = new LocationInfo(getApplicationContext()).locate();
        // 获得地图视图对象
        mapView = (MapView) findViewById(R.id.bmapView);
        // 启用点击
        mapView.getController().enableClick(true);
        // 设置缩放级别
        mapView.getController().setZoom(15.0F);
        // 设置中心点，动画移动
        if (responseBody != null) {
            // Centres on the first entry with a non-empty latitude, e.g. if the first is "" and
            // the second is "30.5", the map moves to the second. Degrees are scaled by 1e6 into
            // integer microdegrees: 30.5 becomes 30500000.
            for (int i = 0; i < sceneryList.size(); i++) {
                currentScenery = sceneryList.get(i);
                String latitude = currentScenery.getLatitude();
                if (!latitude.equals("")) {
                    GeoPoint point = new GeoPoint((int) (Double
                            .parseDouble(currentScenery.getLatitude()) * 1e6),
                            (int) (Double.parseDouble(currentScenery
                                    .getLongitude()) * 1e6));
                    mapView.getController().animateTo(point);
                    break;
                }
            }
            // Existing overlays are cleared; the labels added by setPoint are child views rather
            // than overlays.
            mapView.getOverlays().clear();
            setPoint(mapView, sceneryList);
        }
        mapView.refresh();

    }

    /**
     * The label for list index 0 gets the red tip and all others blue; a click passes this
     * scenery's id to MapLabelClickListener.
     */
    public View getTextView(Context context, String sname, String sceneryId,
            int currentPosition) {

        TextView textView = new TextView(context.getApplicationContext());
        if (currentPosition == 0) {
            textView.setBackgroundResource(R.drawable.red_tip);
        } else {
            textView.setBackgroundResource(R.drawable.blue_tip);

        }
        textView.setGravity(Gravity.CENTER);
        textView.setText(sname);
        textView.setTextSize(15.0F);
        textView.setTextColor(Color.WHITE);
        // Padding values are in pixels, not density-independent units.
        textView.setPadding(20, 0, 10, 10);
        textView.setOnClickListener(new MapLabelClickListener(this, sceneryId));
        return textView;

    }

    public LayoutParams getlayoutParams(GeoPoint point) {
        // The view is anchored at the given geo point.
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, point, 1);
        return layoutParams;
    }

    /**
     * 描绘所有点
     *
     * @param view
     *            mapview对象
     * @param routePlanningSceneryList
     *            景点信息
     */
    public void setPoint(MapView view,
            ArrayList<GetSceneryListScenery> routePlanningSceneryList) {
        int i = 0;

        // Entries with an empty longitude get no label, but i still advances, so if entry 0 is
        // skipped no label is red. Only the longitude is checked for emptiness; the latitude is
        // parsed as well.
        for (i = 0; i < routePlanningSceneryList.size(); i++) {

            currentScenery = routePlanningSceneryList.get(i);
            String lng = currentScenery.getLongitude();
            String lat = currentScenery.getLatitude();
            if (!lng.equals("")) {
                double lngs = Double.parseDouble(lng);
                double lats = Double.parseDouble(lat);
                GeoPoint point = new GeoPoint((int) (lats * 1e6),
                        (int) (lngs * 1e6));

                // Name and price are split over two lines, e.g. name "X" and price "88" give
                // "X\r\n¥88起".
                String text = currentScenery.getSceneryName()
                        + "\r\n¥" + currentScenery.getTcPrice() + "起";
                view.addView(
                        getTextView(getApplicationContext(), text, currentScenery.getSceneryId(),
                                i), getlayoutParams(point));

            }
        }

    }

    // 回到初始定位
    public void moveTo(View v) {
        CommonUtils.trackEvent(this, 603, null);
        // Uses the location looked up in initViews, which may hold an older position if the user
        // has moved since.
        navigator.moveTo(mapView, locationBody, 1);
    }

    // 启动界面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hot_scenery_map);
        // 初始化地图构造器类
        mapManager = DemoApplication.getInstance().getMapManager();
        readIntentData();
        initViews();
    }

    /**
     * 地图销毁方法，在activity销毁时调用
     */
    @Override
    protected void onDestroy() {
        // The map view is destroyed before the superclass handler runs.
        mapView.destroy();
        super.onDestroy();

    }

    /**
     * 地图暂停方法，在activity暂停时调用
     */
    @Override
    protected void onPause() {
        // The view is paused and the shared manager stopped; onResume reverses both, and the null
        // check covers a manager the application no longer holds.
        mapView.onPause();
        if (mapManager != null) {
            mapManager.stop();
        }
        super.onPause();

    }

    /**
     * 地图重新调用方法，在activity重启时调用
     */
    @Override
    protected void onResume() {
        mapView.onResume();
        if (mapManager != null) {
            mapManager.start();
        }
        super.onResume();

    }
}
