/*
 * Shows an about screen with a custom title bar whose left button closes it, and three rows that
 * open outside actions. The first row opens the phone dialer with the number from string
 * resources, and the second and third open web pages in a browser. One click handler serves all
 * four views and tells them apart by reference.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.base.MyBaseActivity;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends MyBaseActivity implements View.OnClickListener{

	RelativeLayout about_01, about_02, about_03;
	
	TextView about_title;
	Button about_left_btn;
	
	/**
	 * Opened by the second row; url_main below is opened by the third.
	 */
	String url_wap = "http://touch.travelsite.example/";
	String url_main = "http://www.travelsite.example/";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom-title feature has to be requested before setContentView and set with
		// setFeatureInt after it, or the title layout is not applied.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.about);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title_one);
		
		about_title = (TextView)findViewById(R.id.title_textview);
		about_title.setText(R.string.about);
		
		about_left_btn = (Button)findViewById(R.id.left_btn);
		about_left_btn.setText(R.string.back);
		
		about_01 = (RelativeLayout)findViewById(R.id.about_01);
		about_02 = (RelativeLayout)findViewById(R.id.about_02);
		about_03 = (RelativeLayout)findViewById(R.id.about_03);
		
		about_01.setOnClickListener(this);
		about_02.setOnClickListener(this);
		about_03.setOnClickListener(this);
		about_left_btn.setOnClickListener(this);
	}

	public void onClick(View v) {
		if(v == about_01){
			MobclickAgent.onEvent(AboutActivity.this, "44");
			// ACTION_DIAL only fills in the number in the dialer and the user still places the
			// call, so no call permission is needed.
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + getString(R.string.phone_number)));
			startActivity(intent);
			overridePendingTransition(R.anim.fade, R.anim.hold);
		}else if(v == about_02){
			MobclickAgent.onEvent(AboutActivity.this, "45");
			Uri uri = Uri.parse(url_wap);   
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			overridePendingTransition(R.anim.fade, R.anim.hold);
		}else if(v == about_03){
			MobclickAgent.onEvent(AboutActivity.this, "46");
			Uri uri = Uri.parse(url_main);   
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			overridePendingTransition(R.anim.fade, R.anim.hold);
		}else if(v == about_left_btn){
			finish();
		}
	}
}
