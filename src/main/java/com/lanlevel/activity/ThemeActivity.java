/*
 * Lists travel themes for a city and acts on the chosen one. onCreate reads cityId and an optional
 * SceneryData from the intent, builds the list and requests themes through API entry 3. setData
 * replaces themes with the reply and refreshes the adapter. If SceneryData was passed, a tap
 * returns the theme to ScreeningActivity. Otherwise the theme named 会员日 opens VipActivity, and any
 * other theme opens SceneryListActivity with search type 2 and the theme id.
 */
package com.lanlevel.activity;

import android.content.Intent;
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
public class ThemeActivity extends MyBaseActivity implements OnClickListener,
		OnItemClickListener {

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
	private ThemeAdapter themeAdapter;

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
	private String cityId;

	/**
	 * 景点信息Class对象
	 */
	private SceneryData screeningData;

	/**
	 * 初始化页面参数
	 */
	private void readIntentExtras() {
		// The launch intent is kept in the intent field, which onItemClick later overwrites with
		// the outgoing intent.
		intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			// Read as a String; with no extras, cityId stays null.
			cityId = bundle.getString("cityId");
			// screeningData is set only when launched from the screening page; its presence decides
			// onItemClick's branch.
			screeningData = (SceneryData) this.getIntent().getSerializableExtra("sceneryListBundle");
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.zb_send:
			CommonUtils.recordEvent(ThemeActivity.this, 401, null);
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 加载时初始化页面
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme);
		// Extras are read before the request because requestThemes sends cityId.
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
		// Starts empty so taps and the adapter see a list before the reply arrives; setData swaps
		// in the server list.
		themes = new ArrayList<ThemeDetailObject>();
		themeAdapter = new ThemeAdapter(this);
		themeList.setAdapter(themeAdapter);
		backButton.setOnClickListener(this);
		themeList.setOnItemClickListener(this);
	}

	/**
	 * 旅游主题请求
	 */
	private void requestThemes() {
		Type type = new TravelThemeListType(this).getType();
		GetThemeReqBody requestBody = new GetThemeReqBody();
		// Appending "" turns a null cityId into the text "null" instead of failing.
		requestBody.setCityId(cityId + "");
		this.getData(ApiConfig.apiPaths[3], requestBody, type);
	}

	/**
	 * 点击列表,有景点信息时带着所选主题返回筛选页,否则跳转至会员日页或景点列表页,且页面间携带Intent数据
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes themes directly, since no header view is added.
		themeName = themes.get(position).getThemeName();
		// With screeningData set, the chosen theme is returned to ScreeningActivity with result code 104
		// and remembered in preferences as history.
		if (screeningData != null) {
			screeningData.setThemeId(themes.get(position).getThemeId());
			Intent intent = new Intent(this, ScreeningActivity.class);
			intent.putExtra("back", screeningData);
			intent.putExtra("themeName", themeName);
			CommonUtils.savePreference(getApplicationContext(), "history_theme", themes.get(position).getThemeId());
			CommonUtils.savePreference(getApplicationContext(), "history_theme_name", themes.get(position).getThemeName());
			setResult(104, intent);
			finish();
		} else {
		// The match is on the exact theme name 会员日, not on the id; VipActivity receives cityId as
		// the same String read at start.
		if (themeName.equals("会员日")) {
			CommonUtils.recordEvent(ThemeActivity.this, 402, null);
			intent = new Intent(this, VipActivity.class);
			intent.putExtra("cityId", cityId);
		} else {
			intent = new Intent(this, SceneryListActivity.class);
			SceneryData bundleData = new SceneryData();
			bundleData.setThemeId(themes.get(position).getThemeId());
			bundleData.setCityId(cityId + "");
			// Type 2 pairs a theme id with a city id, unlike the keyword search's type 3, which
			// carries a name.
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
		// Only replies for API entry 3 are handled, and a null result keeps the previous themes.
		if (apiPathFlag.equals(ApiConfig.apiPaths[3][0])) {
			ResponseTObject<GetThemeListResBody> scResp = (ResponseTObject<GetThemeListResBody>) result;
			if (scResp != null) {
				// getResponse and getBody are read without null checks, so both must be present in
				// a non-null reply.
				GetThemeListResBody scs = scResp.getResponse().getBody();
				themes = scs.getSceneryThemeList();
				themeAdapter.notifyDataSetChanged();
			}
		}
	}
}
