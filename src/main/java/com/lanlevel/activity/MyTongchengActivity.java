/*
 * Shows the account screen: onCreate inflates the layout and sets this activity as click listener
 * for each tappable view. onStart switches between the logged-in and logged-out layouts each time
 * the screen becomes visible. onClick maps each view id to an analytics event and a target
 * activity. The bonus, collection, member info and password rows go to LoginActivity instead when
 * the in-memory login flag is off. Logging out clears that flag, stores "false" under
 * outoLoginState and redraws the screen through the same update method.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.tcpush.MessageBoxActivity;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;

/**
 * 我的同程界面
 */
public class MyTongchengActivity extends MyBaseActivity implements
		View.OnClickListener {

	private TextView messageBoxText;
	private TextView announcementText;
	private TextView orderListText;
	private TextView bonusText;
	private TextView collectionText;
	private TextView memberInfoText;
	private TextView changePasswordText;
    private TextView loginPromptText;
	private Button loginButton;
	private Button registerButton;
	private Button logoutButton;
	private RelativeLayout titleBar;
	private TextView titleText;
	private ImageView avatarView;
	private ImageView titleIcon;
	private TextView userNameText;
	private RelativeLayout loggedInLayout;
	private LinearLayout loggedOutLayout;

	/**
	 * Must run after setContentView, because every lookup reads the inflated layout; the title-bar
	 * widgets are searched inside titleBar. The logout button gets its listener only in
	 * updateLoginState, not here.
	 */
	private void initViews() {
		loggedInLayout = (RelativeLayout) findViewById(R.id.logged_in);
		loggedOutLayout = (LinearLayout) findViewById(R.id.logged_out);
		avatarView = (ImageView) findViewById(R.id.avatar);
        loginPromptText = (TextView) findViewById(R.id.login_prompt);
		userNameText = (TextView) findViewById(R.id.username);
		messageBoxText = (TextView) findViewById(R.id.message_box);
		announcementText = (TextView) findViewById(R.id.announcement);
		orderListText = (TextView) findViewById(R.id.order_list);
		bonusText = (TextView) findViewById(R.id.bonus);
		collectionText = (TextView) findViewById(R.id.collection);
		memberInfoText = (TextView) findViewById(R.id.member_info);
		changePasswordText = (TextView) findViewById(R.id.change_password);
		loginButton = (Button) findViewById(R.id.login);
		registerButton = (Button) findViewById(R.id.register);
		// 标题栏相关的组件
		titleBar = (RelativeLayout) findViewById(R.id.title);
		titleText = (TextView) titleBar.findViewById(R.id.title_tv);
		titleText.setText("我的同程");
		titleIcon = (ImageView) titleBar.findViewById(R.id.back);
		titleIcon.setVisibility(View.GONE);
		// The title bar's right button, with id treatment_plan_section, serves as the logout
		// button, and onClick matches that same id.
		logoutButton = (Button) titleBar
				.findViewById(R.id.treatment_plan_section);

		/*--------------------------监听事件-------------------------------*/
		avatarView.setOnClickListener(this);
		userNameText.setOnClickListener(this);
		announcementText.setOnClickListener(this);
		orderListText.setOnClickListener(this);
		bonusText.setOnClickListener(this);
		collectionText.setOnClickListener(this);
		memberInfoText.setOnClickListener(this);
		changePasswordText.setOnClickListener(this);
		messageBoxText.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
	}

	/**
	 * 更新界面 如果已经登陆，就显示已登陆时的组件；否则，显示未登陆时的组件
	 */
	private void updateLoginState() {
		// Counts as logged in if the in-memory flag is set or the kept auto-login state (slot 6)
		// parses as "true"; any other stored text parses as false.
		if (ApiConfig.isLoggedIn
				|| Boolean.parseBoolean(CommonUtils.getStoredValue(
						getApplicationContext(), 6)
						+ "")) {
			loggedInLayout.setVisibility(View.VISIBLE);
			loggedOutLayout.setVisibility(View.GONE);
            loginPromptText.setVisibility(View.GONE);
			// The displayed user name is stored value 7, turned into text with toString.
			userNameText.setText(CommonUtils.getStoredValue(
					getApplicationContext(), 7)
					.toString());
			// 退出按钮
			logoutButton.setVisibility(View.VISIBLE);
			logoutButton.setText("退出");
			// The listener is attached again on every logged-in update; setting it repeatedly just
			// replaces the same listener.
			logoutButton.setOnClickListener(this);
		} else {
			// Hiding the button is what stops logout clicks while logged out, since a listener set
			// by an earlier update stays attached.
			logoutButton.setVisibility(View.GONE);
			loggedInLayout.setVisibility(View.GONE);
			loggedOutLayout.setVisibility(View.VISIBLE);
            loginPromptText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the name or avatar opens member info with no login check, unlike the member_info
		// row below.
		case R.id.username:
		case R.id.avatar:
			startActivity(new Intent(MyTongchengActivity.this, MemberInfoActivity.class));
			break;
		case R.id.login:
			// 记录点击登录事件
			CommonUtils.trackEvent(this, 1701, null);
			startActivity(new Intent(MyTongchengActivity.this,
					LoginActivity.class));
			break;
		case R.id.register:
			// 记录点击注册事件
			CommonUtils.trackEvent(this, 1710, null);
			startActivity(new Intent(MyTongchengActivity.this,
					RegistrationActivity.class));
			break;
		case R.id.treatment_plan_section:
			// 退出
			// 记录点击退出事件
			CommonUtils.trackEvent(this, 1709, null);
			// The flag is cleared before updateLoginState runs, since that method treats the flag
			// alone as enough to show the logged-in layout.
			ApiConfig.isLoggedIn = false;
			CommonUtils.saveValue(getApplicationContext(),
					"outoLoginState", "false");
			updateLoginState();
			break;
		case R.id.order_list:
			// 记录点击订单列表事件
			CommonUtils.trackEvent(this, 1704, null);
			// 订单列表
			startActivity(new Intent(MyTongchengActivity.this,
					OrderListActivity.class));
			break;
		case R.id.bonus:
			// 记录点击我的奖金事件
			CommonUtils.trackEvent(this, 1705, null);
			// 我的奖金
			if (ApiConfig.isLoggedIn) {
				Intent iGetInfo = new Intent(MyTongchengActivity.this,
						MyBounsActivity.class);
				// The member id sent as an extra is stored value 5.
				iGetInfo.putExtra("memberId",
						CommonUtils.getStoredValue(
								getApplicationContext(), 5)
								+ "");
				startActivity(iGetInfo);
			} else {
				startActivity(new Intent(MyTongchengActivity.this,
						LoginActivity.class));
			}
			break;
		case R.id.collection:
			// 记录点击我的收藏事件
			CommonUtils.trackEvent(this, 1706, null);
			// 我的收藏
			if (ApiConfig.isLoggedIn) {
				Intent iGetInfo = new Intent(MyTongchengActivity.this,
						SceneryCollectionActivity.class);
				iGetInfo.putExtra("memberId",
						CommonUtils.getStoredValue(
								getApplicationContext(), 5)
								+ "");
				startActivity(iGetInfo);
			} else {
				startActivity(new Intent(MyTongchengActivity.this,
						LoginActivity.class));
			}
			break;
		case R.id.member_info:
			// 记录点击会员信息事件
			CommonUtils.trackEvent(this, 1707, null);
			// 会员信息
			if (ApiConfig.isLoggedIn) {
				startActivity(new Intent(MyTongchengActivity.this,
						MemberInfoActivity.class));
			} else {
				startActivity(new Intent(MyTongchengActivity.this,
						LoginActivity.class));
			}
			break;
		case R.id.change_password:
			// 记录点击修改密码事件
			CommonUtils.trackEvent(this, 1708, null);
			// 修改密码
			if (ApiConfig.isLoggedIn) {
				Intent intent = new Intent(MyTongchengActivity.this,
						ChangePasswordActivity.class);
				// Password change passes an int extra named tag, while the login fallback passes a
				// String extra named mode, so each receiver must read its extra with the matching
				// type.
				intent.putExtra("tag", 1);
				startActivity(intent);
			} else {
				Intent intent = new Intent(MyTongchengActivity.this,
						LoginActivity.class);
				intent.putExtra("mode", "1");
				startActivity(intent);
			}
			break;
		case R.id.announcement:
			// 记录点击最新公告事件
			CommonUtils.trackEvent(this, 1703, null);
			// 最新公告
			Intent intent = new Intent(MyTongchengActivity.this,
					WebActivity.class);
			intent.putExtra("title", "最新公告");
			// The announcement address comes from ApiConfig.announcementUrl and is shown in
			// WebActivity under the given title.
			intent.putExtra("webUrl", ApiConfig.announcementUrl);
			startActivity(intent);
			break;
		case R.id.message_box:
			// 记录点击消息事件
			CommonUtils.trackEvent(this, 1702, null);
			// 消息盒子
			startActivity(new Intent(MyTongchengActivity.this,
					MessageBoxActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user);
		initViews();
		// The BottomActivity instance is not kept; anything it does happens in its constructor,
		// which receives this activity.
		new BottomActivity(MyTongchengActivity.this);
	}

	@Override
	protected void onStart() {
		// 更新状态
		updateLoginState();
		// Login state is refreshed before super.onStart on every start, so coming back from
		// LoginActivity or RegistrationActivity redraws the screen without recreating it.
		super.onStart();
	}
}
