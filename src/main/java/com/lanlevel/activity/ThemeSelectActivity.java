/*
 * Works as a theme picker with a 不限 row at the top. onCreate reads an int cityId and an optional
 * SceneryData, builds the list and requests themes through API entry 3. setData puts a 不限 entry
 * with a null id in front of the returned themes. If SceneryData was passed, a tap returns the
 * theme to ScreeningActivity with result code 104. Otherwise it opens VipActivity for 会员日, or
 * SceneryListActivity with search type 2 for any other theme.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.model.SceneryData;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetThemeReqBody;
import com.lanlevel.entity.resbody.GetThemeListResBody;
import com.lanlevel.entity.resbody.ThemeDetailObject;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 旅游主题列表
 * 
 */
public class ThemeSelectActivity extends MyBaseActivity implements
		OnClickListener, OnItemClickListener {

	/**
	 * 标题相关 titleBar--标题条,titleText--标题名称文本控件,leftButton--左侧箭头,返回按钮
	 * rightButton--右侧占位按钮
	 */
	private RelativeLayout titleBar;
	private TextView titleText;
	private Button rightButton;
	private ImageView backButton;

	/**
	 * 旅游主题列表
	 */
	private ListView themeList;

	/**
	 * 旅游主题信息列表
	 */
	List<ThemeDetailObject> themes;

	/**
	 * 适配器
	 */
	private ThemeSelectAdapter themeAdapter;

	/**
	 * 选择的主题名称
	 */
	String themeName;

	/**
	 * 待发送Intent
	 */
	private Intent intent;

	/**
	 * 城市Id
	 */
	private int cityId;

	/**
	 * 景点信息Class对象
	 */
	SceneryData screeningData;

	/**
	 * Loaded in initViews and given bounds of its own minimum width and height.
	 */
	Drawable drawable;

	TextView tipText;

	RelativeLayout contentLayout;

	/**
	 * 初始化页面参数
	 */
	private void readIntentExtras() {
		intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			// Bundle.getInt gives 0 when cityId is missing or is not stored as an int, so the
			// request then sends "0".
			cityId = bundle.getInt("cityId");
			screeningData = (SceneryData) this.getIntent().getSerializableExtra(
					"sceneryListBundle");
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zb_send:
			CommonUtils.recordEvent(ThemeSelectActivity.this, 401, null);
			this.finish();
			break;
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_theme);
		// readIntentExtras must run before requestThemes, which sends cityId.
		readIntentExtras();
		initViews();
		requestThemes();
	}

	/**
	 * 初始化页面控件
	 */
	private void initViews() {
		titleBar = (RelativeLayout) findViewById(R.id.theme_title);
		titleText = (TextView) titleBar.findViewById(R.id.zb_text);
		rightButton = (Button) titleBar.findViewById(R.id.sighn_in);
		backButton = (ImageView) titleBar.findViewById(R.id.zb_send);
		themeList = (ListView) findViewById(R.id.theme_list);
		titleText.setText("旅游主题");
		rightButton.setVisibility(View.GONE);
		themes = new ArrayList<ThemeDetailObject>();
		themeAdapter = new ThemeSelectAdapter(this);
		themeList.setAdapter(themeAdapter);
		backButton.setOnClickListener(this);
		themeList.setOnItemClickListener(this);
		drawable = getResources().getDrawable(
				R.drawable.theme_select_item_see_more);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
	}

	/**
	 * 旅游主题请求
	 */
	private void requestThemes() {
		Type type = new ThemeSelectListType(this).getType();
		GetThemeReqBody requestBody = new GetThemeReqBody();
		// The int cityId is sent as text, e.g. 12 becomes "12".
		requestBody.setCityId(cityId + "");
		this.getData(ApiConfig.apiPaths[3], requestBody, type);
	}

	/**
	 * 点击列表,有景点信息时带着所选主题返回筛选页,否则跳转至会员日页或景点列表页,且页面间携带Intent数据
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions include the 不限 row at 0, so once setData has run, a server theme at index k
		// sits at position k+1.
		themeName = themes.get(position).getThemeName();
		if (screeningData != null) {
			// Choosing "不限" sets a null theme id on screeningData, clearing the theme filter.
			screeningData.setThemeId(themes.get(position).getThemeId());
			Intent intent = new Intent(this, ScreeningActivity.class);
			intent.putExtra("back", screeningData);
			intent.putExtra("themeName", themeName);
			CommonUtils.savePreference(getApplicationContext(), "history_theme",
					themes.get(position).getThemeId());
			CommonUtils.savePreference(getApplicationContext(), "history_theme_name",
					themes.get(position).getThemeName());
			setResult(104, intent);
			finish();
		} else {
			// The check is on the exact name; the 不限 row falls through to the scenery list branch
			// with a null theme id.
			if (themeName.equals("会员日")) {
				CommonUtils.recordEvent(ThemeSelectActivity.this, 402, null);
				intent = new Intent(this, VipActivity.class);
				// VipActivity 以字符串读取城市Id
				intent.putExtra("cityId", cityId + "");
			} else {
				intent = new Intent(this, SceneryListActivity.class);
				SceneryData bundleData = new SceneryData();
				bundleData.setThemeId(themes.get(position).getThemeId());
				// The city id goes to SceneryListActivity as text inside SceneryData.
				bundleData.setCityId(cityId + "");
				// Search type 2 goes with a theme id here, as it does on ThemeActivity.
				bundleData.setSearchType(2);
				Bundle bundle = new Bundle();
				bundle.putSerializable("sceneryData", bundleData);
				intent.putExtras(bundle);
			}

			if (intent != null) {
				startActivity(intent);
			} else {
				showToast("暂时还没加数据。。", false);
			}
		}
	}

	/**
	 * 刷新数据
	 */
	@Override
	public void setData(Object result, String apiPathFlag) {
		super.setData(result, apiPathFlag);
		// Only replies for API entry 3 are handled, and a null result keeps the list as it was.
		if (apiPathFlag.equals(ApiConfig.apiPaths[3][0])) {
			ResponseTObject<GetThemeListResBody> scResp = (ResponseTObject<GetThemeListResBody>) result;
			if (scResp != null) {
				GetThemeListResBody scs = scResp.getResponse().getBody();
				// The reply list is copied behind the extra 不限 entry, e.g. a reply of [A, B]
				// becomes [不限, A, B].
				themes = scs.getSceneryThemeList();
				List<ThemeDetailObject> themeList = new ArrayList<ThemeDetailObject>();
				ThemeDetailObject unlimitedTheme = new ThemeDetailObject();
				// A null id is what the 不限 choice carries to setThemeId in onItemClick.
				unlimitedTheme.setThemeId(null);
				unlimitedTheme.setThemeName("不限");
				themeList.add(unlimitedTheme);
				// themes.size() is called without a null check, so a reply must include the theme
				// list.
				for (int i = 0; i < themes.size(); i++) {
					themeList.add(themes.get(i));
				}
				themes = themeList;
				themeAdapter.notifyDataSetChanged();
			}
		}
	}
}
