/*
 * Shows a scenic spot's introduction in brief, traffic, dining and shopping sections, with a
 * button to book tickets. onCreate binds the views and then fills them from the Intent extras,
 * hiding any section whose text is null or empty. The back icon and the ticket button both record
 * an analytics event. The ticket button opens TicketTypeListActivity with a SceneryData that
 * carries only the scenery id.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.model.SceneryData;
import com.lanlevel.util.CommonUtils;

/**
 * 景点介绍
 */
public class SceneryIntroduce extends MyBaseActivity implements
        View.OnClickListener {

    // 景点简介
    private String brief;
    // 景点ID
    private String sceneryId;
    // 交通信息
    private String traffic;
    // 餐饮介绍
    private String eating;
    // 购物信息
    private String shopping;

    // 顶栏布局
    public RelativeLayout re_top;
    // 返回
    private ImageView backIcon;
    // 标题
    private TextView titleText;
    // 右上角
    private Button actionButton;

    // 景点简介
    private RelativeLayout briefLayout;
    // 交通情况
    private RelativeLayout trafficLayout;
    // 美食餐饮
    private RelativeLayout eatingLayout;
    // 购物情况
    private RelativeLayout shoppingLayout;
    // 预订门票
    private RelativeLayout ticketLayout;

    // 景点简介
    private TextView briefText;
    // 交通信息
    private TextView trafficText;
    // 餐饮信息
    private TextView eatingText;
    // 购物信息
    private TextView shoppingText;
    // 预订门票按钮
    private Button ticketButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenery);

        // initViews must come before readExtras, because readExtras hides layouts and sets text on
        // the views that initViews binds.
        initViews();
        readExtras();
    }

    /**
     * 读取页面传递的参数
     *
     * @return void
     */
    private void readExtras() {
        // Expects the Intent to carry extras. Any text key may be absent, in which case its
        // section is hidden.
        Bundle bundle = getIntent().getExtras();
        brief = bundle.getString("brief");
        sceneryId = bundle.getString("sceneryId");

        // TextUtils.isEmpty treats null and "" alike, so a missing "traffic" extra, for example,
        // hides trafficLayout.
        if (TextUtils.isEmpty(brief)) {
            briefLayout.setVisibility(View.GONE);
        }

        traffic = bundle.getString("traffic");
        if (TextUtils.isEmpty(traffic)) {
            trafficLayout.setVisibility(View.GONE);
        }
        eating = bundle.getString("eating");
        if (TextUtils.isEmpty(eating)) {
            eatingLayout.setVisibility(View.GONE);
        }
        shopping = bundle.getString("shopping");
        if (TextUtils.isEmpty(shopping)) {
            shoppingLayout.setVisibility(View.GONE);
        }


        // Text is still set on hidden sections; a null value leaves the TextView empty.
        briefText.setText(brief);
        trafficText.setText(traffic);
        eatingText.setText(eating);
        shoppingText.setText(shopping);

    }

    /**
     * 初始化view
     *
     * @return void
     */
    private void initViews() {

		/*--------------头部------------------------*/
        re_top = (RelativeLayout) findViewById(R.id.scenery_header);
        backIcon = (ImageView) re_top.findViewById(R.id.backIcon);
        backIcon.setOnClickListener(this);
        actionButton = (Button) re_top.findViewById(R.id.actionButton);
        titleText = (TextView) re_top.findViewById(R.id.titleText);


        briefText = (TextView) findViewById(R.id.briefText);
        trafficText = (TextView) findViewById(R.id.trafficText);
        eatingText = (TextView) findViewById(R.id.eatingText);
        shoppingText = (TextView) findViewById(R.id.shoppingText);

        briefLayout = (RelativeLayout) findViewById(R.id.briefLayout);
        trafficLayout = (RelativeLayout) findViewById(R.id.trafficLayout);
        eatingLayout = (RelativeLayout) findViewById(R.id.eatingLayout);
        shoppingLayout = (RelativeLayout) findViewById(R.id.shoppingLayout);

        ticketLayout = (RelativeLayout) findViewById(R.id.ticketLayout);


        // The booking button is looked up inside ticketLayout under the generic id button.
        ticketButton = (Button) ticketLayout.findViewById(R.id.button);
        ticketButton.setOnClickListener(this);

        //隐藏右边按钮
        actionButton.setVisibility(View.GONE);
        //设置显示标题
        titleText.setText("景点简介");
		/*--------------------------------------------*/

    }

    @Override
    public void onClick(View v) {
        // Views are told apart by reference, and any other view does nothing.
        if (v == backIcon) {
		/*----------------点击 景点简介返回 事件统计---------------------*/
            CommonUtils.trackEvent(activity,1001,null);
		/*-----------------------------------------*/

            finish();
        } else if (v == ticketButton) {
		/*----------------点击 景点简介预订门票 事件统计---------------------*/
            CommonUtils.trackEvent(activity,1002,null);
		/*-----------------------------------------*/

            // 跳转到门票列表页面
            Intent sceneryIntent = new Intent();
            sceneryIntent.setClass(SceneryIntroduce.this,TicketTypeListActivity.class);
            Bundle bundle = new Bundle();
            // Only the id is set on SceneryData, and the ticket list screen receives it as a
            // Serializable under "sceneryData".
            SceneryData sceneryData = new SceneryData();

            sceneryData.setSceneryId(sceneryId + "");// 景点ID
            bundle.putSerializable("sceneryData", sceneryData);
            sceneryIntent.putExtras(bundle);
            startActivity(sceneryIntent);
        }
    }


}
