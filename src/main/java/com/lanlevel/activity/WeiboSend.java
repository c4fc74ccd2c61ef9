/*
 * Shows an editable share text, filled from the intent's text and microblog extras, and posts it
 * to Sina or Tencent as Share_TAG says. Credentials come from a preferences file chosen by that
 * tag, and an empty token stops the send with a toast. The post runs on a background thread while
 * the send button is disabled. The result returns through handler to the UI thread, which
 * re-enables the button and closes the screen only on success.
 */
package com.lanlevel.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.tencent.weibo.TencentWeibo;
import com.lanlevel.util.Utilities;

import java.io.IOException;

import weibo4android.Weibo;
import weibo4android.WeiboException;

/**
 * 微博分享: posts the share text ("text" and "microblog") to the Sina or Tencent account bound in
 * WeiboActivity (Share_TAG "sina" / "tencent").
 */
public class WeiboSend extends MyBaseActivity implements View.OnClickListener {
	Button title_left_btn, sendweibo;
	EditText weibotext;
	String shareTag;
	/**
	 * Created while the activity is built on the main thread, so runnables posted from the send
	 * thread run where views may be touched.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sendweibo);
		shareTag = getIntent().getStringExtra("Share_TAG");
		((TextView) findViewById(R.id.title_textview)).setText(
				"sina".equals(shareTag) ? R.string.weibo_tv01 : R.string.weibo_tv02);
		title_left_btn = (Button) findViewById(R.id.left_btn);
		title_left_btn.setText(R.string.back);
		title_left_btn.setOnClickListener(this);
		weibotext = (EditText) findViewById(R.id.weibotext);
		weibotext.setText(getIntent().getStringExtra("text") + " " + getIntent().getStringExtra("microblog"));
		sendweibo = (Button) findViewById(R.id.sendweibo);
		sendweibo.setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v == title_left_btn) {
			finish();
		} else if (v == sendweibo) {
			// the account WeiboActivity bound
			boolean sina = "sina".equals(shareTag);
			// Each network has its own preferences file and key names, and any tag other than
			// "sina" selects Tencent.
			SharedPreferences sp = getSharedPreferences(sina ? "SinaWeibo" : "TencentWeibo", Context.MODE_PRIVATE);
			final String token = sp.getString(sina ? "userKey" : "accessToken", "");
			final String tokenSecret = sp.getString(sina ? "userSecret" : "accessTokenSecret", "");
			if (token.equals("")) {
				Utilities.showToast(getString(R.string.weibo_state), this);
				return;
			}
			// Read on the UI thread before the thread starts, because the EditText must not be
			// touched from the background.
			final String text = weibotext.getText().toString();
			// Disabled so that a second tap cannot start another post while one is running.
			sendweibo.setEnabled(false);
			new Thread() {
				@Override
				public void run() {
					String result;
					try {
						if (sina) {
							Weibo weibo = new Weibo();
							weibo.setToken(token, tokenSecret);
							weibo.updateStatus(text);
						} else {
							new TencentWeibo().add(token, tokenSecret, text);
						}
						result = "分享成功";
					} catch (WeiboException | IOException e) {
						result = "分享失败，请稍后再试";
					}
					final String msg = result;
					handler.post(new Runnable() {
						public void run() {
							Utilities.showToast(msg, WeiboSend.this);
							sendweibo.setEnabled(true);
							// Success is recognised by comparing against the same literal set
							// above, so the two strings must stay identical.
							if (msg.equals("分享成功")) {
								finish();
							}
						}
					});
				}
			}.start();
		}
	}
}
