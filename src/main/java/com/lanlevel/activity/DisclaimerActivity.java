/*
 * Shows a static disclaimer page under a custom title bar whose one button closes the activity.
 */
package com.lanlevel.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlevel.base.MyBaseActivity;

public class DisclaimerActivity extends MyBaseActivity implements OnClickListener{

	Button disclaimer_left_btn;
	TextView disclaimer_title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The custom title must be requested before setContentView, and the title_one layout set
        // after it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.disclaimer);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_one);
        //标题部分的操作
        disclaimer_title = (TextView) findViewById(R.id.title_textview);
        disclaimer_title.setText(R.string.disclaimer);
        disclaimer_left_btn = (Button) findViewById(R.id.left_btn);
        disclaimer_left_btn.setText(R.string.back);
        disclaimer_left_btn.setOnClickListener(this);
	}
    /**
     * Only the back button is registered with this listener, so any other view is ignored.
     */
    public void onClick(View v) {
        if (v == disclaimer_left_btn) {
            finish();
        } 
    }
}
