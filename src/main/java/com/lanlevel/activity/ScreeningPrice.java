/*
 * Price picker: it receives a SceneryData from the launching intent and marks the range that its
 * min and max describe. On a row click it saves the begin and end to history, logs an event, sets
 * min and max on the SceneryData and returns it with the label as result 101. onCreate loads data,
 * prepares views and the check icon, and only then marks the selection.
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

public class ScreeningPrice extends Activity {


    private TextView unlimitedText;
    private TextView price0to50Text,price50to100Text,price100PlusText;
    private RelativeLayout headerLayout;
    private ImageView backView;
    private TextView titleView;
    private Button hiddenButton;

    private Drawable  checkIcon;
    private SceneryData sceneryData;

    /**
     * Switches on the upper bound because it tells most ranges apart: max 50 is 0 to 50 and max
     * 100 is 50 to 100. Max 0 covers both the default and the top range, so min decides between
     * them. For example, min 100 with max 0 marks the top row, min 0 with max 0 marks the default
     * row, and min 20 with max 0 marks nothing.
     */
    private void markSelected() {
        if(this.sceneryData!=null){
            switch (this.sceneryData.getPriceMax()) {
                case 0:
                    if(this.sceneryData.getPriceMin()==0){
                        this.unlimitedText.setCompoundDrawables(null, null, this.checkIcon, null);
                    }else if(this.sceneryData.getPriceMin()==100){
                        this.price100PlusText.setCompoundDrawables(null,null,this.checkIcon,null);
                    }
                    break;
                case 100:
                    this.price50to100Text.setCompoundDrawables(null,null,this.checkIcon,null);
                    break;
                case 50:
                    this.price0to50Text.setCompoundDrawables(null, null, this.checkIcon, null);
                    break;
                default:
                    break;
            }
        }
    }

    private void loadData(){
        // Null when the intent has no sceneryListBundle; markSelected then does nothing, but
        // setBackResult needs this object.
        this.sceneryData=(SceneryData)getIntent().getSerializableExtra("sceneryListBundle");
    }

    private void initViews(){
        headerLayout=(RelativeLayout)findViewById(R.id.common_header_relativeLayout);
        backView=(ImageView)headerLayout.findViewById(R.id.btnBack);
        backView.setOnClickListener(new PriceBackClickListener(this));
        unlimitedText=(TextView)findViewById(R.id.scenery_screening_price_0_textView);
        price0to50Text=(TextView)findViewById(R.id.scenery_screening_price_50_textView);
        price50to100Text=(TextView)findViewById(R.id.scenery_screening_price_100_textView);
        price100PlusText=(TextView)findViewById(R.id.scenery_screening_price_plus_textView);
        titleView=(TextView)findViewById(R.id.common_title_textView);
        titleView.setText("\u4ef7\u683c\u7b5b\u9009");
        hiddenButton=(Button)headerLayout.findViewById(R.id.common_right_btn);
        hiddenButton.setVisibility(View.GONE);
        // Bounds are required for setCompoundDrawables to draw the icon at its minimum size.
        this.checkIcon=this.getResources().getDrawable(R.drawable.selected);
        this.checkIcon.setBounds(0, 0, this.checkIcon.getMinimumWidth(), this.checkIcon.getMinimumHeight());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenery_screening_price);
        loadData();
        initViews();
        markSelected();
    }


    /**
     * Each case saves begin and end as strings and sets the same min and max, so history and the
     * returned object agree; for example, the 50 to 100 row saves 50 and 100. An end of 0 occurs
     * both for the default row and for the top row (begin 100), which is why markSelected also
     * checks min.
     */
    public void setBackResult(View v){
    	Intent intent = new Intent();
    	intent.setClass(ScreeningPrice.this, SceneryListActivity.class);
        switch (v.getId()) {
            case R.id.scenery_screening_price_0_rl:
            	CommonUtils.trackEvent(ScreeningPrice.this,717,null);
                CommonUtils.saveHistory(getApplicationContext(), "history_price_begin","0");
                CommonUtils.saveHistory(getApplicationContext(), "history_price_end", "0");
    			intent.putExtra("price", "\u4e0d\u9650");
    			this.sceneryData.setPriceMin(0);
                this.sceneryData.setPriceMax(0);
    			intent.putExtra("back", this.sceneryData);
                break;
            case R.id.scenery_screening_price_50_rl:
            	CommonUtils.trackEvent(ScreeningPrice.this,714,null);
            	CommonUtils.saveHistory(getApplicationContext(), "history_price_begin", "0");
            	CommonUtils.saveHistory(getApplicationContext(), "history_price_end", "50");
    			intent.putExtra("price", "\u00a50-\u00a550");
    			this.sceneryData.setPriceMin(0);
    			this.sceneryData.setPriceMax(50);
    			intent.putExtra("back", this.sceneryData);
                break;
            case R.id.scenery_screening_price_100_rl:
            	CommonUtils.trackEvent(ScreeningPrice.this,715,null);
            	CommonUtils.saveHistory(getApplicationContext(), "history_price_begin", "50");
            	CommonUtils.saveHistory(getApplicationContext(), "history_price_end", "100");
    			intent.putExtra("price", "\u00a550-\u00a5100");
    			this.sceneryData.setPriceMin(50);
    			this.sceneryData.setPriceMax(100);
    			intent.putExtra("back", this.sceneryData);
                break;
            case R.id.scenery_screening_price_plus_rl:
            	CommonUtils.trackEvent(ScreeningPrice.this,716,null);
            	CommonUtils.saveHistory(getApplicationContext(), "history_price_begin", "100");
            	CommonUtils.saveHistory(getApplicationContext(), "history_price_end", "0");
            	intent.putExtra("price", "\u00a5100\u4ee5\u4e0a");
    			this.sceneryData.setPriceMin(100);
    			this.sceneryData.setPriceMax(0);
    			intent.putExtra("back", this.sceneryData);
                break;
        }
        // Result code 101 is returned even when the clicked id matches no row.
        setResult(101, intent);
        this.finish();
    }
}
