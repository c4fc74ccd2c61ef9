/*
 * Shows the notice layout under a custom title bar whose left button, labelled back, finishes the
 * activity; both notice rows are registered on the same click listener.
 */
package com.lanlevel.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.base.MyBaseActivity;

public class NoticeActivity extends MyBaseActivity implements OnClickListener {
	
	Button notice_title_btn;
	TextView notice_title_tv;
	RelativeLayout notice_r1,notice_r2;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, and setFeatureInt after it, for
		// the title_one bar to appear.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.notice);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title_one);
		notice_title_tv = (TextView) findViewById(R.id.title_textview);
		notice_title_tv.setText(R.string.notice);
		notice_title_btn = (Button) findViewById(R.id.left_btn);
		notice_title_btn.setText(R.string.back);
		notice_title_btn.setOnClickListener(this);
		
		notice_r1=(RelativeLayout)findViewById(R.id.notice_r1);
		notice_r2=(RelativeLayout)findViewById(R.id.notice_r2);
		notice_r1.setOnClickListener(this);
		notice_r2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks are told apart by comparing the view with the stored fields.
		if(v==notice_title_btn)
		{
			finish();
		}else if(v==notice_r1){
			
		}else if(v==notice_r2){
			
		}
	}
}
