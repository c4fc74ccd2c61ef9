/*
 * Pay-mode picker: it receives a SceneryData from the launching intent and puts a check icon
 * beside the current mode. On a row click it stores the mode in history, logs an event, sets it on
 * the SceneryData and returns that object with the label as result 102. onCreate loads the data
 * first, then prepares the views and the icon, and marks the selection last.
 */
package com.lanlevel.activity;

import com.lanlevel.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.model.SceneryData;
import com.lanlevel.util.CommonUtils;

public class ScreeningPayMode extends Activity {


    private TextView unlimitedText;
    private TextView onlineText;
    private TextView scenicText;

    private RelativeLayout headerLayout;
    private ImageView backView;
    private TextView titleView;
    private Button hiddenButton;

    private Drawable  checkIcon;
    private SceneryData sceneryData;

    /**
     * Modes 0, 1 and 2 map to the three rows in order; any other value, or a null SceneryData,
     * marks nothing.
     */
    private void markSelected() {
        if(this.sceneryData!=null){
            switch (this.sceneryData.getPayMode()) {
                case 0:
                    this.unlimitedText.setCompoundDrawables(null, null, this.checkIcon, null);
                    break;
                case 1:
                    this.onlineText.setCompoundDrawables(null, null, this.checkIcon, null);
                    break;
                case 2:
                    this.scenicText.setCompoundDrawables(null, null, this.checkIcon, null);
                    break;
                default:
                    break;
            }
        }
    }

    private void loadData(){
        this.sceneryData=(SceneryData)getIntent().getSerializableExtra("sceneryListBundle");
    }

    private void initViews(){
        unlimitedText=(TextView)findViewById(R.id.scenery_screening_paymode_0_textView);
        onlineText=(TextView)findViewById(R.id.scenery_screening_paymode_1_textView);
        scenicText=(TextView)findViewById(R.id.scenery_screening_paymode_2_textView);
        headerLayout=(RelativeLayout)findViewById(R.id.common_header_relativeLayout);
        backView=(ImageView)headerLayout.findViewById(R.id.btnBack);
        backView.setOnClickListener(new PayModeBackClickListener(this));
        titleView=(TextView)findViewById(R.id.common_title_textView);
        titleView.setText("\u652f\u4ed8\u65b9\u5f0f\u7b5b\u9009");
        hiddenButton=(Button)headerLayout.findViewById(R.id.common_right_btn);
        hiddenButton.setVisibility(View.GONE);
        // Bounds must be set because setCompoundDrawables uses them; markSelected depends on this,
        // which is why onCreate calls it after initViews.
        this.checkIcon=this.getResources().getDrawable(R.drawable.selected);
        this.checkIcon.setBounds(0, 0, this.checkIcon.getMinimumWidth(), this.checkIcon.getMinimumHeight());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenery_screening_paymode);
        loadData();
        initViews();
        markSelected();
    }

   

    /**
     * Each case saves the mode as a string, sets the same number on sceneryData and returns the
     * matching label under the key paymode. sceneryData must have come from the intent, or the
     * setter fails on null. An unknown id still returns result 102, with no extras.
     */
    public void setBackResult(View v){
    	Intent intent = new Intent();
    	intent.setClass(ScreeningPayMode.this, SceneryListActivity.class);
        switch (v.getId()) {
            case R.id.scenery_screening_paymode_0_rl:
            	CommonUtils.trackEvent(ScreeningPayMode.this,718,null);
                CommonUtils.saveHistory(getApplicationContext(), "history_pay_mode","0");
    			intent.putExtra("paymode", "\u4e0d\u9650");
    			this.sceneryData.setPayMode(0);
    			intent.putExtra("back", this.sceneryData);
                break;
            case R.id.scenery_screening_paymode_1_rl:
            	CommonUtils.trackEvent(ScreeningPayMode.this,720,null);
            	CommonUtils.saveHistory(getApplicationContext(), "history_pay_mode", "1");
    			intent.putExtra("paymode", "\u5728\u7ebf\u652f\u4ed8");
    			this.sceneryData.setPayMode(1);
    			intent.putExtra("back", this.sceneryData);
                break;
            case R.id.scenery_screening_paymode_2_rl:
            	CommonUtils.trackEvent(ScreeningPayMode.this,719,null);
            	CommonUtils.saveHistory(getApplicationContext(), "history_pay_mode", "2");
    			intent.putExtra("paymode", "\u666f\u533a\u652f\u4ed8");
    			this.sceneryData.setPayMode(2);
    			intent.putExtra("back", this.sceneryData);
                break;
        }
        // Result code 102 is returned for every click before the screen closes.
        setResult(102, intent);
        this.finish();
    }

}
