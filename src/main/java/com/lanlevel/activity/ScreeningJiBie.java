/*
 * Level picker: it receives a SceneryData from the launching intent and puts a check icon beside
 * the currently selected level. On a row click it saves the choice to history, logs an event, sets
 * the level on the SceneryData and returns it with the label as result 103, then finishes.
 * onCreate must run loadData, initViews and markSelected in that order, because marking needs both
 * the data and the prepared icon.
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

public class ScreeningJiBie extends Activity {


    private TextView unlimitedText;
    private TextView level3Text,level4Text,level5Text;
    private RelativeLayout headerLayout;
    private ImageView backView;
    private TextView titleView;
    private Button hiddenButton;
    /**
     * One check mark drawable, placed on whichever level text view matches the current selection.
     */
    private Drawable  checkIcon;
    private SceneryData sceneryData;

    /**
     * Maps level 0, 3, 4 and 5 to its text view; any other value, or a missing SceneryData, leaves
     * every row unmarked.
     */
    private void markSelected() {
        if(this.sceneryData!=null){
            switch (this.sceneryData.getJiBie()) {
                case 0:
                    this.unlimitedText.setCompoundDrawables(null, null, this.checkIcon, null);
                    break;
                case 3:
                    this.level3Text.setCompoundDrawables(null, null, this.checkIcon, null);
                    break;
                case 4:
                    this.level4Text.setCompoundDrawables(null, null, this.checkIcon, null);
                    break;
                case 5:
                    this.level5Text.setCompoundDrawables(null, null, this.checkIcon, null);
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
        unlimitedText=(TextView)findViewById(R.id.scenery_screening_grade_0_textView);
        level3Text=(TextView)findViewById(R.id.scenery_screening_grade_3_textView);
        level4Text=(TextView)findViewById(R.id.scenery_screening_grade_4_textView);
        level5Text=(TextView)findViewById(R.id.scenery_screening_grade_5_textView);
        headerLayout=(RelativeLayout)findViewById(R.id.common_header_relativeLayout);
        backView=(ImageView)headerLayout.findViewById(R.id.btnBack);
        backView.setOnClickListener(new JiBieBackClickListener(this));
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to its
        // minimum size; without this the bounds would stay empty.
        this.checkIcon=this.getResources().getDrawable(R.drawable.selected);
        this.checkIcon.setBounds(0, 0, this.checkIcon.getMinimumWidth(), this.checkIcon.getMinimumHeight());
        titleView=(TextView)findViewById(R.id.common_title_textView);
        titleView.setText("\u666f\u70b9\u7ea7\u522b\u7b5b\u9009");
        hiddenButton=(Button)headerLayout.findViewById(R.id.common_right_btn);
        hiddenButton.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenery_screening_grade);
        loadData();
        initViews();
        markSelected();
    }



    /**
     * Handles a click on one of the four row layouts. Each case saves the level as a string and
     * sets the same number on sceneryData, so history and the returned object agree. sceneryData
     * from loadData must be present, or each case fails on null. An id outside the cases still
     * returns result 103, with no extras.
     */
    public void setBackResult(View v){
    	Intent intent = new Intent();
    	intent.setClass(ScreeningJiBie.this, SceneryListActivity.class);
        switch (v.getId()) {
            case R.id.scenery_screening_grade_0_rl:
    			intent.putExtra("jibie", "\u4e0d\u9650");
                CommonUtils.saveHistory(getApplicationContext(), "history_jibie","0");
            	CommonUtils.trackEvent(ScreeningJiBie.this,721,null);
    			this.sceneryData.setJiBie(0);
    			intent.putExtra("back", this.sceneryData);
                break;
            case R.id.scenery_screening_grade_5_rl:
            	CommonUtils.trackEvent(ScreeningJiBie.this,722,null);
            	CommonUtils.saveHistory(getApplicationContext(), "history_jibie","5"); 
    			intent.putExtra("jibie", "AAAAA");
    			this.sceneryData.setJiBie(5);
    			intent.putExtra("back", this.sceneryData);
                break;
            case R.id.scenery_screening_grade_4_rl:
            	CommonUtils.trackEvent(ScreeningJiBie.this,723,null);
            	CommonUtils.saveHistory(getApplicationContext(), "history_jibie","4"); 
    			intent.putExtra("jibie", "AAAA");
    			this.sceneryData.setJiBie(4);
    			intent.putExtra("back", this.sceneryData);
                break;
            case R.id.scenery_screening_grade_3_rl:
            	CommonUtils.trackEvent(ScreeningJiBie.this,724,null);
            	CommonUtils.saveHistory(getApplicationContext(), "history_jibie","3"); 
    			intent.putExtra("jibie", "AAA");
    			this.sceneryData.setJiBie(3);
    			intent.putExtra("back", this.sceneryData);
                break;
        }
        // Result code 103 is sent for every click, and then the screen closes.
        setResult(103, intent);
        this.finish();
    }

}
