/*
 * Opens an in-app browser page for the URL in the "webUrl" extra, showing the "title" extra in the
 * title bar. The toolbar's back and forward buttons walk the WebView history. The back button
 * closes the activity once there is no history left. Page events go to PageWebViewClient and
 * PageWebChromeClient, and the title bar's back icon goes to WebBackClickListener, each given this
 * activity. The hardware back key follows the same rule as the toolbar back button, and onDestroy
 * releases the WebView.
 */
package com.lanlevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;

public class WebActivity extends Activity implements View.OnClickListener {
	/**
	 * 声明浏览器
	 */
	private WebView webView;
	private String url;
	private TextView titleView;
	/**
	 * These fields are package-private, unlike the rest, so other classes in this package can
	 * reach them directly.
	 */
	ProgressBar webProgressBar, titleProgressBar;

	/**
	 * 上一页和下一页的两个按键ImageButton
	 */
	private ImageButton goBackButton;
	private ImageButton goForwardButton;
	private Button closeButton;
	private ImageView backIcon;

	private RelativeLayout titleBar;

	private LinearLayout toolbar;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_web);
		url = getIntent().getStringExtra("webUrl");
		title = getIntent().getStringExtra("title");
		toolbar = (LinearLayout) findViewById(R.id.toolbar);
		webView = (WebView) findViewById(R.id.webview);
		goBackButton = (ImageButton) toolbar.findViewById(R.id.goBack);
		goForwardButton = (ImageButton) toolbar.findViewById(R.id.goForward);
		webProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
		titleProgressBar = (ProgressBar) findViewById(R.id.title_progress);
		titleBar = (RelativeLayout) findViewById(R.id.public_title_bar);
		backIcon = (ImageView) titleBar.findViewById(R.id.private_back);
		closeButton = (Button) titleBar.findViewById(R.id.private_right_button);
		titleView = (TextView) findViewById(R.id.title_text);

		backIcon.setOnClickListener(new WebBackClickListener(this));
		closeButton.setVisibility(View.GONE);
		titleView.setText(title);

		// JavaScript is enabled before loadUrl, so it is active for the first page as well.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PageWebViewClient(this));
		webView.setWebChromeClient(new PageWebChromeClient(this));
		webView.loadUrl(url);

		goForwardButton.setOnClickListener(this);
		goBackButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.goBack:
			// When there is no earlier page, this button leaves the activity instead of doing
			// nothing.
			if (webView.canGoBack() == true) {
				webView.goBack();
			} else {
				finish();
			}
			break;
		case R.id.goForward:
			if (webView.canGoForward() == true) {
				webView.goForward();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the superclass teardown runs.
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { // 改写物理按键——返回的逻辑
		// A back press with history goes back one page and consumes the event. Other keys go to
		// the default handling, and a back press without history finishes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		finish();// 结束当前页面
		return false;
	}
}
