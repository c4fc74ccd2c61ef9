/*
 * Central filter screen that shows the current price, pay-mode, level and theme choices. onCreate
 * makes a fresh SceneryData, and initViews fills each label and the matching SceneryData field
 * from values saved through CommonUtils history. If a stored value fails to parse, initViews falls
 * back to the default label and the zero value. When a picker screen returns, onActivityResult
 * takes the SceneryData it sends back under the key back and updates the one label selected by the
 * request code. One shared listener receives every click.
 */
package com.lanlevel.activity;

import com.lanlevel.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.model.SceneryData;
import com.lanlevel.util.CommonUtils;

public class ScreeningActivity extends Activity {


    private RelativeLayout priceLayout;
    private RelativeLayout payModeLayout;
    private RelativeLayout jiBieLayout;
    private RelativeLayout themeLayout;
    TextView priceText;
    TextView payModeText;
    TextView jiBieText;
    TextView themeText;

    private RelativeLayout headerLayout;
    private ImageView backView;
    private TextView titleView;
    private Button resetButton;
    private Button confirmButton;

    SceneryData sceneryData;

    /**
     * One listener for the back view, reset and confirm buttons and the four rows, created along
     * with the activity itself.
     */
    View.OnClickListener clickListener = new ScreeningActivityClickListener(this);


    private void initViews() {
        headerLayout = (RelativeLayout) findViewById(R.id.common_header_relativeLayout);
        backView = (ImageView) headerLayout.findViewById(R.id.btnBack);
        backView.setOnClickListener(this.clickListener);
        titleView = (TextView) findViewById(R.id.common_title_textView);
        titleView.setText("\u7b5b\u9009");
        resetButton = (Button) headerLayout.findViewById(R.id.common_right_btn);
        resetButton.setText("\u91cd\u7f6e");
        resetButton.setOnClickListener(this.clickListener);
        confirmButton = (Button) findViewById(R.id.scenery_screen_confirm_btn);
        confirmButton.setOnClickListener(this.clickListener);

        this.priceLayout = (RelativeLayout) findViewById(R.id.scenery_screen_price_rl);
        this.payModeLayout = (RelativeLayout) findViewById(R.id.scenery_screen_paymode_rl);
        this.jiBieLayout = (RelativeLayout) findViewById(R.id.scenery_screen_grade_rl);
        this.themeLayout = (RelativeLayout) findViewById(R.id.scenery_screen_theme_rl);
        priceText = (TextView) findViewById(R.id.scenery_screen_price_tv);
        payModeText = (TextView) findViewById(R.id.scenery_screen_paymode_tv);
        jiBieText = (TextView) findViewById(R.id.scenery_screen_grade_tv);
        themeText = (TextView) findViewById(R.id.scenery_screen_theme_tv);

        // Price: the first stored value is parsed and matched against the lower bounds 0, 50 and
        // 100. For 0, a second stored value chooses between the default (min 0, max 0) and the 0
        // to 50 range, and stored 50 gives min 50, max 100. A number outside the cases changes
        // nothing. A non-numeric or null value reaches the catch, since Integer.parseInt throws
        // NumberFormatException for both.
        try {
            switch (Integer.parseInt((String) CommonUtils.getHistory(getApplicationContext(), 12))) {
                case 0:
                    if (Integer.parseInt((String) CommonUtils.getHistory(getApplicationContext(), 13)) == 0) {
                        priceText.setText("\u4e0d\u9650");
                        sceneryData.setPriceMin(0);
                        sceneryData.setPriceMax(0);
                    } else {
                        priceText.setText("\u00a50-\u00a550");
                        sceneryData.setPriceMin(0);
                        sceneryData.setPriceMax(50);
                    }
                    break;
                case 50:
                    priceText.setText("\u00a550-\u00a5100");
                    sceneryData.setPriceMin(50);
                    sceneryData.setPriceMax(100);
                    break;
                // A max of 0 paired with min 100 encodes the open-ended top range, the same pair
                // that ScreeningPrice writes and checks in markSelected.
                case 100:
                    priceText.setText("\u00a5100\u4ee5\u4e0a");
                    sceneryData.setPriceMin(100);
                    sceneryData.setPriceMax(0);
                    break;
            }

        } catch (NumberFormatException e) {
            priceText.setText("\u4e0d\u9650");
            sceneryData.setPriceMin(0);
            sceneryData.setPriceMax(0);
            e.printStackTrace();
        }

        // Pay mode is stored as 0, 1 or 2 and copied straight into setPayMode; any other number
        // leaves both label and field unchanged.
        try {
            switch (Integer.parseInt((String) CommonUtils.getHistory(getApplicationContext(), 14))) {
                case 0:
                    payModeText.setText("\u4e0d\u9650");
                    sceneryData.setPayMode(0);
                    break;
                case 1:
                    payModeText.setText("\u5728\u7ebf\u652f\u4ed8");
                    sceneryData.setPayMode(1);
                    break;
                case 2:
                    payModeText.setText("\u666f\u533a\u652f\u4ed8");
                    sceneryData.setPayMode(2);
                    break;
            }
        } catch (NumberFormatException e) {
            payModeText.setText("\u4e0d\u9650");
            sceneryData.setPayMode(0);
            e.printStackTrace();
        }

        // Level uses 0 for the default and 3, 4 and 5 for the three graded labels, the same values
        // ScreeningJiBie saves and sets.
        try {
            switch (Integer.parseInt((String) CommonUtils.getHistory(getApplicationContext(), 15))) {
                case 0:
                    jiBieText.setText("\u4e0d\u9650");
                    sceneryData.setJiBie(0);
                    break;
                case 3:
                    jiBieText.setText("AAA");
                    sceneryData.setJiBie(3);
                    break;
                case 4:
                    jiBieText.setText("AAAA");
                    sceneryData.setJiBie(4);
                    break;
                case 5:
                    jiBieText.setText("AAAAA");
                    sceneryData.setJiBie(5);
                    break;
            }
        } catch (NumberFormatException e) {
            jiBieText.setText("\u4e0d\u9650");
            sceneryData.setJiBie(0);
            e.printStackTrace();
        }

        // Theme: an empty stored value at 17 clears the theme id to null and shows the default
        // label. Otherwise the value at 17 becomes the label and the stored value at 16 becomes
        // the theme id.
        if (((String) CommonUtils.getHistory(getApplicationContext(), 17)).equals("")) {
            themeText.setText("\u4e0d\u9650");
            sceneryData.setThemeId(null);
        } else {
            themeText.setText((String) CommonUtils.getHistory(getApplicationContext(), 17));
            sceneryData.setThemeId((String) CommonUtils.getHistory(getApplicationContext(), 16));
        }

        // Rows are made clickable only after their labels and sceneryData have been restored from
        // history.
        priceLayout.setOnClickListener(clickListener);
        payModeLayout.setOnClickListener(clickListener);
        jiBieLayout.setOnClickListener(clickListener);
        themeLayout.setOnClickListener(clickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no data nothing changes, and the base class call is skipped as well.
        if (data != null) {
            // Replaces the whole SceneryData with the copy the picker returned, so every filter
            // field now comes from that copy, not only the one just edited.
            sceneryData = (SceneryData) data.getSerializableExtra("back");
            // The request code picks which label to refresh; each extra key matches what the
            // related picker puts, for example price from ScreeningPrice.
            switch (requestCode) {
                case 101:
                    priceText.setText(data.getStringExtra("price"));
                    break;
                case 102:
                    payModeText.setText(data.getStringExtra("paymode"));
                    break;
                case 103:
                    jiBieText.setText(data.getStringExtra("jibie"));
                    break;
                case 104:
                    themeText.setText(data.getStringExtra("themeName"));
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screening);
        // Must exist before initViews, which writes the restored filters into it.
        sceneryData = new SceneryData();
        initViews();
    }

}
