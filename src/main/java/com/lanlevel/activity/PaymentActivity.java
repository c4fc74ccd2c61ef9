/*
 * Shows three payment choices and returns the one the user taps to the screen that opened it.
 * onCreate binds the views, then marks as selected the row whose label matches the "clickIndex"
 * extra. A tap on a row records an analytics event, marks that row selected and no longer
 * clickable, and puts a "payment" code of 1, 2 or 3 into a result Intent. Every tap handled by
 * onClick, including the back icon, ends with result code 2 and finish.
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
import com.lanlevel.util.CommonUtils;

/**
 * 支付方式
 */
public class PaymentActivity extends MyBaseActivity implements View.OnClickListener {

    // 支付宝  信用卡快捷支付 储蓄卡快捷支付
    private RelativeLayout alipayLayout,creditCardLayout,debitCardLayout;


    // 顶栏布局
    public RelativeLayout re_top;
    // 返回
    private ImageView backIcon;
    // 标题
    private TextView titleText;
    // 右上角
    private Button actionButton;


    private ImageView alipayIcon,creditCardIcon,debitCardIcon;

    /**
     * Preselects the icon for the method passed in "clickIndex". The extra must equal one of the
     * three Chinese labels exactly, so an absent, empty or unknown value leaves every icon
     * unselected. It needs the icon fields, so it must run after initViews.
     */
    private void  selectPayment(){

        String clickIndex = getIntent().getStringExtra("clickIndex");
        if(!TextUtils.isEmpty(clickIndex)){
            if(clickIndex.equals("支付宝支付")){//支付宝支付
                alipayIcon.setSelected(true);
            }else if(clickIndex.equals("信用卡快捷支付")){//信用卡快捷支付
                creditCardIcon.setSelected(true);
            }else if(clickIndex.equals("储蓄卡快捷支付")){//储蓄卡快捷支付
                debitCardIcon.setSelected(true);
            }
        }
    }

    /**
     * 初始化view
     *
     * @return void
     */
    private void initViews() {

        alipayIcon = (ImageView)findViewById(R.id.alipayIcon);
        creditCardIcon = (ImageView)findViewById(R.id.creditCardIcon);
        debitCardIcon = (ImageView)findViewById(R.id.debitCardIcon);

        alipayLayout = (RelativeLayout)findViewById(R.id.alipayLayout);
        creditCardLayout = (RelativeLayout)findViewById(R.id.creditCardLayout);
        debitCardLayout = (RelativeLayout)findViewById(R.id.debitCardLayout);
        // All three rows share this activity as their listener, and onClick tells them apart by
        // comparing view references.
        alipayLayout.setOnClickListener(this);
        creditCardLayout.setOnClickListener(this);
        debitCardLayout.setOnClickListener(this);

		/*--------------头部------------------------*/
        re_top = (RelativeLayout) findViewById(R.id.include_header);
        backIcon = (ImageView) re_top.findViewById(R.id.backIcon);
        backIcon.setOnClickListener(this);
        actionButton = (Button) re_top.findViewById(R.id.actionButton);
        titleText = (TextView) re_top.findViewById(R.id.titleText);

        //隐藏右边按钮
        actionButton.setVisibility(View.GONE);
        //设置显示标题
        titleText.setText("支付方式");
		/*--------------------------------------------*/

    }

    @Override
    public void onClick(View v) {
        // A new result Intent is built for each tap, and only the three row branches add the
        // "payment" extra to it.
        Intent resultIntent = new Intent();

        resultIntent.setClass(getApplicationContext(), OrderActivity.class);
        if (v == alipayLayout) {// 支付宝支付
            CommonUtils.trackEvent(activity,3101,null);// 事件统计：选择支付宝


            // Making the row unclickable stops a second tap on it from being handled while the
            // activity is closing.
            alipayLayout.setSelected(true);
            alipayLayout.setClickable(false);//alipayLayout禁用

            resultIntent.putExtra("payment", 1);
        }

        if (v == creditCardLayout) {// 信用卡快捷支付
            CommonUtils.trackEvent(activity,3102,null);// 事件统计：选择信用卡快捷支付

            creditCardLayout.setSelected(true);
            creditCardLayout.setClickable(false);//creditCardLayout禁用

            resultIntent.putExtra("payment", 2);
        }

        if (v == debitCardLayout) {// 储蓄卡快捷支付
            CommonUtils.trackEvent(activity,3103,null);// 事件统计：选择储蓄卡快捷支付

            debitCardLayout.setSelected(true);
            debitCardLayout.setClickable(false);//debitCardLayout禁用

            resultIntent.putExtra("payment", 3);
        }

        // The back icon does not return early. After finish it still reaches setResult(2) with an
        // Intent that has no "payment" extra, so the caller gets code 2 with no choice in it.
        if(v == backIcon){
            finish();
        }
        setResult(2, resultIntent);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // initViews must run first because selectPayment writes to the icon views that it binds.
        initViews();
        selectPayment();
    }

}
