/*
 * Runs the home screen: on creation it binds the views, fills the category tiles from the stored
 * city preferences, starts a location lookup when the network is up, requests the advertisement
 * list without a dialog, and sets up push handling. The advertisement reply arrives in
 * setDataMore, which swaps in the new list, shows the banner area, sizes the page indicator and
 * starts the rotation thread. setErrDataMore shows the area anyway and sets loadFailed so banner
 * taps do nothing. The four category tiles open list screens only once a city name is known. The
 * city picker reports back through onActivityResult with request code 1. The back key asks for
 * confirmation before leaving.
 */
package com.lanlevel.activity;

import com.lanlevel.R;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.lanlevel.model.SceneryData;
import com.lanlevel.base.DemoApplication;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetAdvertisementReqBody;
import com.lanlevel.entity.resbody.AdvertisementObject;
import com.lanlevel.entity.resbody.GetAdvertisementResBody;
import com.lanlevel.helper.LocationInfo;
import com.lanlevel.helper.MyGallery;
import com.lanlevel.helper.NetworkChecker;
import com.lanlevel.layouts.ImageIndexUtil;
import com.lanlevel.tcpush.PushManager;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;
import com.lanlevel.util.SystemConfig;
import com.lanlevel.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for the tiles, search icon and city area, and its own
 * item click and selection listener for the banner gallery.
 */
public class HomeActivity extends MyBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    // 百度mapapi的管理类
    private BMapManager mapManager;
    /**
     * Banner gallery backed by advertisementAdapter; its positions are used directly as indexes
     * into advertisements in onItemClick.
     */
    MyGallery gallery;
    private LinearLayout indicatorContainer;
    /**
     * Dot indicator added into indicatorContainer; its total is set from the advertisement count
     * and its current dot follows gallery selection.
     */
    ImageIndexUtil indexIndicator;
    private RelativeLayout sceneryLayout, hotSellLayout, hotSceneryLayout,
            themeLayout, cityLayout, adLayout;
    private ImageView sceneryIcon, hotSellIcon, hotSceneryIcon, themeIcon,
            searchIcon;
    private TextView sceneryTitle, scenerySubtitle, hotSellTitle,
            hotSellSubtitle, hotSceneryTitle, hotScenerySubtitle, themeTitle,
            themeSubtitle, cityNameText;
    private AdvertisementAdapter advertisementAdapter;
    /** 广告数据 */
    List<AdvertisementObject> advertisements = new ArrayList<AdvertisementObject>();
    /** 当前城市信息 */
    String cityName = "", cityId, provinceName = "", provinceId;
    /** 位置服务 */
    LocationInfo locationInfo;
    /** 图片索引 */
    int selectIndex = 0;
    boolean autoScrolling = true;
    /** 判断加载广告图片是否成功 */
    boolean loadFailed = false;

    /**
     * Handed to LocationInfo in startLocation along with the application context.
     */
    Handler handler = new HomeHandler(this);

    private Runnable advertisementRunnable = new AdvertisementRotator(this);
    /**
     * Started only in setDataMore, after a successful advertisement reply; a Java Thread object
     * can be started a single time, so any later start on this same object throws
     * IllegalThreadStateException.
     */
    Thread autoScrollThread = new Thread(advertisementRunnable);

    // 启动位置服务
    private void startLocation() {
        // 检查网络连接
        NetworkChecker checker = new NetworkChecker();
        // Without a network, no lookup is made and locationInfo stays null.
        if (checker.isNetworkAvailable(getApplicationContext())) {
            locationInfo = new LocationInfo(getApplicationContext(), handler);
            locationInfo.locate();
        }
    }

    // 初始化
    private void initViews() {
        cityLayout = (RelativeLayout) findViewById(R.id.ly_city);
        sceneryLayout = (RelativeLayout) findViewById(R.id.ly_scenery);
        hotSellLayout = (RelativeLayout) findViewById(R.id.ly_hot_sell);
        hotSceneryLayout = (RelativeLayout) findViewById(R.id.ly_hot_scenery);
        themeLayout = (RelativeLayout) findViewById(R.id.ly_theme);
        cityNameText = (TextView) findViewById(R.id.tv_city_name);
        searchIcon = (ImageView) findViewById(R.id.iv_search);
        // The four tiles share one layout, so each icon, title and subtitle is found inside its
        // own tile by the same ids.
        sceneryIcon = (ImageView) sceneryLayout
                .findViewById(R.id.iv_classfication_icon);
        hotSellIcon = (ImageView) hotSellLayout
                .findViewById(R.id.iv_classfication_icon);
        hotSceneryIcon = (ImageView) hotSceneryLayout
                .findViewById(R.id.iv_classfication_icon);
        themeIcon = (ImageView) themeLayout
                .findViewById(R.id.iv_classfication_icon);
        sceneryTitle = (TextView) sceneryLayout
                .findViewById(R.id.tv_classfication_title);
        hotSellTitle = (TextView) hotSellLayout
                .findViewById(R.id.tv_classfication_title);
        hotSceneryTitle = (TextView) hotSceneryLayout
                .findViewById(R.id.tv_classfication_title);
        themeTitle = (TextView) themeLayout
                .findViewById(R.id.tv_classfication_title);
        scenerySubtitle = (TextView) sceneryLayout
                .findViewById(R.id.tv_classfication_subtitle);
        hotSellSubtitle = (TextView) hotSellLayout
                .findViewById(R.id.tv_classfication_subtitle);
        hotScenerySubtitle = (TextView) hotSceneryLayout
                .findViewById(R.id.tv_classfication_subtitle);
        themeSubtitle = (TextView) themeLayout
                .findViewById(R.id.tv_classfication_subtitle);
        gallery = (MyGallery) findViewById(R.id.ga_top_images);
        indicatorContainer = (LinearLayout) findViewById(R.id.ly_indicator);
        adLayout = (RelativeLayout) findViewById(R.id.ly_ad);

        // Only fixed texts are set here; the scenery title and subtitle and the hot-sell title
        // depend on the city and are written by refreshCityInfo.
        sceneryIcon.setImageResource(R.drawable.img_classfication_show);
        hotSellIcon.setImageResource(R.drawable.img_classfication_order);
        hotSceneryIcon.setImageResource(R.drawable.img_classfication_top100);
        themeIcon.setImageResource(R.drawable.img_classfication_star);
        hotSellSubtitle.setText("不可错过的旅游季节");
        hotSceneryTitle.setText("热门景点排行");
        hotScenerySubtitle.setText("看看大家都在玩什么");
        themeTitle.setText("旅游主题推荐");
        themeSubtitle.setText("多彩主题，总有您喜欢的去处");

        // Built with this activity; notifyDataSetChanged is called on it after each advertisement
        // reply or error.
        advertisementAdapter = new AdvertisementAdapter(this);
        gallery.setAdapter(advertisementAdapter);

        // 初始化图片索引
        indexIndicator = new ImageIndexUtil(getApplicationContext());
        indicatorContainer.addView(indexIndicator);
        sceneryLayout.setOnClickListener(this);
        hotSellLayout.setOnClickListener(this);
        hotSceneryLayout.setOnClickListener(this);
        themeLayout.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        gallery.setOnItemClickListener(this);
        gallery.setOnItemSelectedListener(this);

        // 以数据读取完成后才显示整个layout
        adLayout.setVisibility(View.GONE);
    }

    // 加载广告图
    private void loadAdvertisements() {
        GetAdvertisementReqBody body = new GetAdvertisementReqBody();
        // The image size code sent here comes from the screen resolution, see getImageSizeType.
        body.setAppType("7");
        body.setImageSizeType(getImageSizeType());
        body.setVersionNum(ApiConfig.versionNum);

        // The token supplies the generic reply type used to parse the response; services[11] is
        // the request whose first entry setDataMore and setErrDataMore match.
        Type type = new AdvertisementTypeToken(this).getType();
        getDataNoDialog(ApiConfig.services[11], body, type);
    }

    // 重新加载当前城市信息
    final void refreshCityInfo() {
        Context context = getApplicationContext();
        // Preference keys 2 and 4 are the ones later read as city name and province name; only
        // when both are empty are the generic titles shown. If just one is empty, the else branch
        // runs and that part of the title is empty, e.g. an empty province gives "当季热销".
        if (TextUtils.isEmpty(CommonUtils.getCityPreference(getApplicationContext(), 2)
                .toString())
                && TextUtils.isEmpty(CommonUtils.getCityPreference(getApplicationContext(), 4)
                        .toString())) {
            sceneryTitle.setText("城市景点");
            scenerySubtitle.setText("部分景点一折起");
            hotSellTitle.setText("省份当季热销");
        } else {
            // The four fields are reloaded from preferences here, so values set just before the
            // call, as in onActivityResult, are replaced by the stored ones.
            cityName = CommonUtils.getCityPreference(context, 2).toString();
            cityId = CommonUtils.getCityPreference(context, 1).toString();
            provinceName = CommonUtils.getCityPreference(context, 4).toString();
            provinceId = CommonUtils.getCityPreference(context, 3).toString();
            // the older screens' city is this one, kept as they keep it
            SystemConfig.CityName = cityName;
            // Also persisted under the key "CityName" via Tools.saveInfo.
            Tools.saveInfo(context, "CityName", cityName);
            // Names longer than four characters go through CommonUtils.truncate with a limit of 4;
            // a four-character name is shown as is.
            if (cityName.length() > 4) {
                cityNameText.setText(CommonUtils.truncate(cityName, 4));
            } else {
                cityNameText.setText(cityName);
            }
            sceneryTitle.setText(cityName + "景点");
            scenerySubtitle.setText(cityName + "景点一折起");
            hotSellTitle.setText(provinceName + "当季热销");
        }
    }

    // 获取手机分辨率
    private String getImageSizeType() {
        String imageSizeType;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width and height are the current orientation's pixels, so a 320x480 phone held in
        // landscape reports 480x320 and gets the default "2".
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Only exact pairs match; anything else, such as 720x1280 or 1080x1920, falls through to
        // "2".
        if (screenWidth == 320 && screenHeight == 480) {
            imageSizeType = "3"; // 320*480
        } else if (screenWidth == 480 && (screenHeight == 800 || screenHeight == 854)) {
            imageSizeType = "2"; // 480*800，480*854
        } else if ((screenWidth == 540 && screenHeight == 960)
                || (screenWidth == 720 && screenHeight == 1080)) {
            imageSizeType = "1"; // 540*960，720*1080
        } else {
            imageSizeType = "2";
        }
        return imageSizeType;
    }

    // 初始化推送
    protected void initPushService() {
        PushManager.initialize(getApplicationContext());
        // Initialization comes first, then the intent that launched this activity is passed on.
        PushManager.handleIntent(this, HomeActivity.this.getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, used when starting CitySelectionActivity, is handled; a picker that
        // returns no data leaves the city fields untouched.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    cityId = data.getStringExtra("cityId");
                    cityName = data.getStringExtra("cityName");
                    provinceId = data.getStringExtra("ProvinceId");
                    provinceName = data.getStringExtra("ProvinceName");
                    // 重新加载当前城市信息
                    refreshCityInfo();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each category tile needs a non-empty cityName and shows a toast otherwise; the city area
        // and search icon open their screens without that check.
        switch (v.getId()) {
        // 点击城市选择
            case R.id.ly_city:
                CommonUtils.trackEvent(HomeActivity.this, 101, null);
                startActivityForResult(new Intent(HomeActivity.this,
                        CitySelectionActivity.class), 1);
                break;
            // 点击搜索
            case R.id.iv_search:
                CommonUtils.trackEvent(HomeActivity.this, 102, null);
                startActivity(new Intent(HomeActivity.this, SearchActivity.class));
                break;
            // 点击城市景点
            case R.id.ly_scenery:
                if (!TextUtils.isEmpty(cityName)) {
                    CommonUtils.trackEvent(HomeActivity.this, 104, null);
                    Intent sceneryIntent = new Intent(HomeActivity.this,
                            SceneryListActivity.class);
                    Bundle sceneryBundle = new Bundle();
                    // 用bundle携带数据
                    SceneryData sceneryData = new SceneryData();
                    // Appending "" turns a null cityId into the string "null" rather than passing
                    // null.
                    sceneryData.setCityId(cityId + "");
                    // 表明是城市景点列表
                    sceneryData.setListType(1);
                    sceneryBundle.putSerializable("sceneryData", sceneryData);

                    sceneryIntent.putExtras(sceneryBundle);
                    this.startActivity(sceneryIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "请先选择城市！",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            // 点击省份热销
            case R.id.ly_hot_sell:
                if (!TextUtils.isEmpty(cityName)) {
                    CommonUtils.trackEvent(HomeActivity.this, 105, null);
                    Intent hotSellIntent = new Intent(HomeActivity.this,
                            HotSellActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("provinceId", provinceId);
                    bundle.putString("provinceName", provinceName);
                    hotSellIntent.putExtras(bundle);
                    startActivity(hotSellIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "请先选择城市！",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            // 点击热门景点
            case R.id.ly_hot_scenery:
                if (!TextUtils.isEmpty(cityName)) {
                    CommonUtils.trackEvent(HomeActivity.this, 106, null);
                    Intent hotSceneryIntent = new Intent(HomeActivity.this,
                            HotSceneryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cityId", cityId);
                    bundle.putString("provinceName", provinceName);
                    hotSceneryIntent.putExtras(bundle);
                    startActivity(hotSceneryIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "请先选择城市！",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            // 点击主题
            case R.id.ly_theme:
                if (!TextUtils.isEmpty(cityName)) {
                    CommonUtils.trackEvent(HomeActivity.this, 107, null);
                    Intent themeIntent = new Intent(HomeActivity.this,
                            ThemeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cityId", cityId);
                    themeIntent.putExtras(bundle);
                    startActivity(themeIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "请先选择城市！",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the application object; onDestroy destroys it and clears the application's
        // reference.
        mapManager = DemoApplication.getInstance().getMapManager();
        setContentView(R.layout.home_page);
        new BottomActivity<HomeActivity>(this);
        // initViews must run before refreshCityInfo and before any reply arrives, since both write
        // into the views it binds.
        initViews();
        refreshCityInfo();
        startLocation();
        loadAdvertisements();
        initPushService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapManager != null) {
            mapManager.destroy();
            DemoApplication.getInstance().setMapManager(null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        CommonUtils.trackEvent(HomeActivity.this, 103, null);
        // After a failed advertisement load, taps are tracked but open nothing; otherwise the
        // tapped position picks the redirect URL and the title for WebActivity.
        if (!loadFailed) {
            Intent intent = new Intent(HomeActivity.this, WebActivity.class);
            intent.putExtra("webUrl",
                    advertisements.get(position).getRedirectUrl());
            intent.putExtra("title",
                    advertisements.get(position).getImageName());
            startActivity(intent);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
        // Keeps the indicator dot in step with the gallery's selected banner.
        indexIndicator.setSelectIndex(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            // The back key is consumed (true is returned) and only shows the confirm dialog;
            // leaving happens through ExitConfirmListener. Other keys return false without calling
            // the superclass.
            case KeyEvent.KEYCODE_BACK:
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        HomeActivity.this);
                builder.setTitle("提示").setMessage("您确定要离开");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("离开", new ExitConfirmListener(HomeActivity.this));
                builder.show();
                result = true;
                break;
            default:
                break;
        }

        return result;
    }

    @Override
    public void setDataMore(Object data, String requestType) {
        super.setDataMore(data, requestType);
        // Only the advertisement request is handled; the cast relies on the reply having been
        // parsed with the type from loadAdvertisements.
        if (requestType.equals(ApiConfig.services[11][0])) {
            ResponseTObject<GetAdvertisementResBody> result = (ResponseTObject<GetAdvertisementResBody>) data;
            // A null reply changes nothing: the area stays hidden and the rotation thread is not
            // started.
            if (result != null) {
                advertisements = result.getResponse().getBody()
                        .getAdvertismentList();

                // 以数据读取完成后才显示整个layout
                adLayout.setVisibility(View.VISIBLE);

                advertisementAdapter.notifyDataSetChanged();
                // The total is set before the selected index, so selectIndex (0 at start) falls
                // inside the new count.
                indexIndicator.setTotal(advertisements.size());
                indexIndicator.setSelectIndex(selectIndex);

                autoScrollThread.start();
            }
        }
    }

    @Override
    public void setErrDataMore(ResponseHeaderObject coreHeader,
            String requestType) {
        super.setErrDataMore(coreHeader, requestType);
        // On error the banner area is still shown; loadFailed stops taps from indexing into the
        // list, which keeps its earlier contents.
        if (requestType.equals(ApiConfig.services[11][0])) {
            adLayout.setVisibility(View.VISIBLE);
            loadFailed = true;
            advertisementAdapter.notifyDataSetChanged();
        }
    }

}
