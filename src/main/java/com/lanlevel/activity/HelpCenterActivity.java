/*
 * Shows the help centre as a web page under the common title bar. initViews binds the title bar,
 * gives the back button its listener, hides the right-hand button and loads
 * ApiConfig.helpCenterUrl into the WebView.
 */
package com.lanlevel.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.util.ApiConfig;

public class HelpCenterActivity extends MyBaseActivity {
	/** 控件 */
	private RelativeLayout titleLayout;
	private ImageView backButton;
	private TextView titleText;
	private Button rightButton;
	private WebView webView;

	private void initViews() {
		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		backButton = (ImageView) titleLayout.findViewById(R.id.btnLeft);
		rightButton = (Button) titleLayout.findViewById(R.id.right_button);
		titleText = (TextView) findViewById(R.id.title);
		webView = (WebView) findViewById(R.id.help_center_webview);

		backButton.setOnClickListener(new BackButtonListener(this));
		rightButton.setVisibility(View.GONE);
		titleText.setText("帮助中心");

		// The page is loaded once, when the views are set up; nothing here reloads it.
		webView.loadUrl(ApiConfig.helpCenterUrl);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_center_activity);

		// Must follow setContentView, since initViews looks up views in that layout.
		initViews();
	}

}
