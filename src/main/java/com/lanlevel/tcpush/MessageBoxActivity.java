/*
 * Shows a titled screen with a back button, an announcement link and the push messages PushManager
 * has kept, read once when the screen is created. Clicks are told apart by comparing the clicked
 * view with the saved fields.
 */
package com.lanlevel.tcpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.activity.WebActivity;
import com.lanlevel.util.ApiConfig;

/**
 * 消息盒子: the announcement entry and the push messages that PushManager has kept.
 */
public class MessageBoxActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private TextView announcementText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_box);
		((TextView) findViewById(R.id.tvTitle)).setText("消息盒子");
		backButton = (ImageView) findViewById(R.id.ibBack);
		announcementText = (TextView) findViewById(R.id.tvAnnouncement);
		ListView messageList = (ListView) findViewById(R.id.lvMessages);
		// The no-message text takes the list's place while the adapter is empty.
		messageList.setEmptyView(findViewById(R.id.tvNoMessage));
		messageList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				PushManager.getMessages(this)));
		backButton.setOnClickListener(this);
		announcementText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == announcementText) {
			// 最新公告
			Intent intent = new Intent(this, WebActivity.class);
			// The announcement page opens in WebActivity with its title and the configured url as
			// extras.
			intent.putExtra("title", "最新公告");
			intent.putExtra("webUrl", ApiConfig.announcementUrl);
			startActivity(intent);
		}
	}
}
