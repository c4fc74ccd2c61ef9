/*
 * Builds a filter screen as an expandable list of four groups, each backed by its own inflated
 * layout, and fills the theme group from a server reply. onCreate runs initViews first, which sets
 * up the header buttons, the four group views and the fixed option rows. It then runs initData to
 * get the city id, and finally attaches the adapter and the click listeners that the constructor
 * created. loadThemes sends the theme request for the same city id. setData turns the reply into
 * parallel name and id arrays, refreshes the adapter and opens the theme group.
 */
package com.lanlevel.activity;

import com.lanlevel.R;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetThemeReqBody;
import com.lanlevel.entity.resbody.GetThemeListResBody;
import com.lanlevel.entity.resbody.ThemeDetailObject;
import com.lanlevel.model.SceneryData;
import com.lanlevel.util.ApiConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SceneryScreeningActivity extends MyBaseActivity {


    private RelativeLayout headerLayout;
    private TextView titleView;
    private Button backButton;
    private Button confirmButton;
    private GetThemeReqBody requestBody;


    /*************
     * Adapter
     * 维护数据和子view的对象
     *************/
    ExpandableListAdapter adapter;
    ExpandableListView listView;
    View.OnClickListener clickListener;
    /**
     * Option labels per group: fillOptions fills rows 0 to 2, while row 3 stays empty here because
     * theme labels come from themeNames instead.
     */
    String[][] options = new String[4][4];

    /**************************
     * 四个分组的子视图
     **************************/
    ArrayList<View> pageViews;
    /**
     * Layout resource for each group in group order, so pageViews.get(i) is the view inflated for
     * group i.
     */
    private int[] layoutIds = new int[4];
    View view;

    /********
     * 内容显示控件
     ********/
    TextView priceText;
    TextView payModeText;
    TextView jiBieText;
    TextView spareText;
    TextView themeText;
    // 各分组的子项数目
    int[] groupSizes = new int[]{4, 3, 4, 1};
    boolean firstLoad = true;

    /*****
     * 数据维护
     *****/
    SceneryData sceneryData;

    /********
     * themeIds themeNames数组动态赋值
     ********/
    String[] themeIds;
    String[] themeNames;
    private List<ThemeDetailObject> themeDetails;

    /**
     * The listeners and the adapter get a reference to the activity before any view exists; they
     * are attached to views only in onCreate.
     */
    public SceneryScreeningActivity() {
        super();
        this.clickListener = new ScreeningClickListener(this);
        this.adapter = new ScreeningListAdapter(this);
    }

    private void initData() {
        //获取cityID
        sceneryData = new SceneryData();
        // Reads the city id from the launching intent; loadThemes reads the same extra again
        // instead of taking it from sceneryData.
        sceneryData.setCityId(getIntent().getStringExtra("cityId"));
    }

    private void initViews() {
        headerLayout = (RelativeLayout) findViewById(R.id.common_header_relativeLayout);
        titleView = (TextView) headerLayout.findViewById(R.id.common_title_textView);
        titleView.setText("\u7b5b\u9009");
        //页面分组布局的声明
        listView = (ExpandableListView) findViewById(R.id.scenery_screening_listView);
        confirmButton = (Button) headerLayout.findViewById(R.id.common_right_btn);
        backButton = (Button) headerLayout.findViewById(R.id.btnBack);
        backButton.setOnClickListener(clickListener);
        confirmButton.setText("\u786e\u5b9a");
        confirmButton.setOnClickListener(clickListener);
        this.pageViews = new ArrayList<View>();
        this.layoutIds[0] = R.layout.view_price_screening;
        this.layoutIds[1] = R.layout.view_paymode_screening;
        this.layoutIds[2] = R.layout.view_jibie_screening;
        this.layoutIds[3] = R.layout.view_theme_screening;
        // Inflates one view per group with no parent; index i of pageViews matches index i of
        // layoutIds and of options.
        for (int i = 0; i < 4; i++) {
            view = LayoutInflater.from(getApplicationContext()).inflate(layoutIds[i], null);
            this.pageViews.add(view);
        }
        fillOptions();
    }

    /**
     * 加载主题列表
     */
    final void loadThemes() {
        Type responseType = new ThemeListType(this).getType();
        this.requestBody = new GetThemeReqBody();
        this.requestBody.setCityId(getIntent().getStringExtra("cityId"));
        // Uses service row 3; setData recognises the reply by comparing its operate type with the
        // first entry of that same row.
        getData(ApiConfig.services[3], requestBody, responseType);
    }

    /**
     * 固定部分的选项值
     */
    private void fillOptions() {
        // Every row starts with the same label at index 0, and reSet and themeNames[0] use that
        // text too as the default choice.
        this.options[0][0] = "\u4e0d\u9650";
        this.options[0][1] = "\u00a50-\u00a550";
        this.options[0][2] = "\u00a550-\u00a5100";
        this.options[0][3] = "\u00a5100\u4ee5\u4e0a";
        this.options[1][0] = "\u4e0d\u9650";
        this.options[1][1] = "\u5728\u7ebf\u652f\u4ed8";
        this.options[1][2] = "\u666f\u533a\u652f\u4ed8";
        this.options[2][0] = "\u4e0d\u9650";
        this.options[2][1] = "AAAAA";
        this.options[2][2] = "AAAA";
        this.options[2][3] = "AAA";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up views in it; initViews also runs
        // before initData, so nothing in it may touch sceneryData.
        setContentView(R.layout.activity_scenery_screening);
        initViews();
        initData();
        listView.setAdapter(this.adapter);
        listView.setGroupIndicator(null);
        listView.setOnChildClickListener(new ScreeningChildClickListener(this));
        listView.setOnGroupClickListener(new ScreeningGroupClickListener(this));
    }

    // 重置按钮
    public void reSet(View v) {
        // Puts the four labels back to the default text; sceneryData and spareText are left as
        // they are.
        priceText.setText("\u4e0d\u9650");
        payModeText.setText("\u4e0d\u9650");
        jiBieText.setText("\u4e0d\u9650");
        themeText.setText("\u4e0d\u9650");

    }

    @Override
    public void setData(Object response, String operateType) {

        // Base handling runs first; below, only replies for the theme service are handled, and a
        // null reply is ignored.
        super.setData(response, operateType);

        if (operateType.equals(ApiConfig.services[3][0])) {
            ResponseTObject restObj = (ResponseTObject) response;
            // 如果返回参数为null则不做处理
            if (restObj != null) {
                // themeNames and themeIds are parallel arrays: index 0 is "no limit" (no theme id),
                // then the returned themes, so index i in one matches index i in the other.
                this.themeDetails = ((GetThemeListResBody) restObj.getResponse().getBody()).getSceneryThemeList();
                // Both arrays are one longer than the list: with three themes each has length 4,
                // themeIds[0] stays null and entries 1 to 3 hold the themes in list order.
                this.themeNames = new String[this.themeDetails.size() + 1];
                this.themeIds = new String[this.themeDetails.size() + 1];
                this.themeNames[0] = "\u4e0d\u9650";

                for (int i = 0; i < this.themeDetails.size(); i++) {

                    this.themeNames[i + 1] = this.themeDetails.get(i).getThemeName();
                    this.themeIds[i + 1] = this.themeDetails.get(i).getThemeId();
                    Log.d("themId", this.themeDetails.get(i).getThemeId());
                }
                ((BaseExpandableListAdapter) this.adapter).notifyDataSetChanged();
                listView.expandGroup(3);
            }
        }
    }
}
