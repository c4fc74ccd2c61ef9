/*
 * Displays the saved member profile read-only. initViews fills four text fields from CommonUtils
 * preferences read by numeric index, and the back arrow closes the screen. It extends plain
 * Activity and makes no network request.
 */
package com.lanlevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.util.CommonUtils;

/**
 * 个人资料界面
 * 
 */
public class MemberInfoActivity extends Activity implements View.OnClickListener {
    /** 自定义标题布局 **/
    private RelativeLayout titleBar;

    /** 返回 **/
    private ImageView backButton;
    private Button rightButton;

    private TextView titleText;

    private TextView nameText;
    private TextView loginNameText;
    private TextView userNameText;
    private TextView mobileText;

    private void initViews() {
        titleBar = (RelativeLayout) this.findViewById(R.id.rlInfoTitle);
        titleText = (TextView) titleBar.findViewById(R.id.tvTitle);
        backButton = (ImageView) titleBar.findViewById(R.id.ibBack);
        rightButton = (Button) titleBar.findViewById(R.id.btnRight);
        rightButton.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        nameText = (TextView) findViewById(R.id.tvName);
        loginNameText = (TextView) findViewById(R.id.tvLoginName);
        userNameText = (TextView) findViewById(R.id.tvUserName);
        mobileText = (TextView) findViewById(R.id.tvMobile);
        titleText.setText("个人资料");
        // Prefixing "" turns whatever readPreference returns into text, so a null value displays
        // as "null".
        nameText.setText(""
                + CommonUtils.readPreference(getApplicationContext(), 7));
        loginNameText.setText(""
                + CommonUtils.readPreference(getApplicationContext(), 8));
        userNameText.setText(""
                + CommonUtils.readPreference(getApplicationContext(), 9));
        mobileText.setText(""
                + CommonUtils.readPreference(getApplicationContext(), 10));
    }

    @Override
    public void onClick(View v) {
        // Compares view instances rather than ids; the back arrow is the only view given this
        // listener.
        if (v == backButton) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.membeinfo_main);
        initViews();
    }

}
