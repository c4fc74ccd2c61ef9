/*
 * Shows the in-season best sellers for one province. onCreate reads the province id and name from
 * the launching intent, builds the title bar, list and error panel, then requests the marketing
 * areas for that province behind a loading dialog. A successful reply replaces areaList and
 * refreshes the adapter. A failed reply hides the list and shows the error panel; its retry link
 * appears only for response code "55", and tapping it hides the panel again and repeats the
 * request. readIntentExtras must run before initViews because the title is built from
 * provinceName.
 */
package com.lanlevel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.base.BaseConstants;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetSceneryAreaMarketingSearchReqBody;
import com.lanlevel.entity.resbody.GetSceneryAreaMarketingSearchResBody;
import com.lanlevel.entity.resbody.SceneryAreaMarketingSearchObject;
import com.lanlevel.util.ApiConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 当季热销
 */
public class HotSellActivity extends MyBaseActivity implements
		android.view.View.OnClickListener {

	/** 省份ID **/
	private String provinceId;

	/** 省份名称 **/
	private String provinceName;

	/** 列表适配器 **/
	private HotSellAdapter adapter;

	/** 列表控件 **/
	private ListView listView;

	/** 错误显示布局 **/
	private View emptyView;

	/** 重新加载 **/
	private TextView errorText;

	/** 错误提示语 **/
	private TextView errorMessage;

	/** 自定义标题布局 **/
	private RelativeLayout titleLayout;

	/** 返回 **/
	private ImageView backButton;

	/** 标题 **/
	private TextView titleText;

	/** 右侧按钮 **/
	private Button rightButton;

	/**
	 * Holds the latest reply's areas; setData swaps in the reply's own list object rather than
	 * filling this one.
	 */
	ArrayList<SceneryAreaMarketingSearchObject> areaList = new ArrayList<SceneryAreaMarketingSearchObject>();

	/**
	 * 获取intent传递值
	 */
	private void readIntentExtras() {
		// The launching intent is expected to carry extras; a missing "provinceId" or
		// "provinceName" key leaves that field null.
		Bundle extras = this.getIntent().getExtras();
		provinceId = extras.getString("provinceId");
		provinceName = extras.getString("provinceName");
	}

	/**
	 * 初始化view
	 */
	private void initViews() {

		adapter = new HotSellAdapter(this);
		listView = (ListView) this.findViewById(R.id.lvHotselled);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HotSellItemClickListener(this));

		titleLayout = (RelativeLayout) this.findViewById(R.id.rlTopTitle);
		titleText = (TextView) titleLayout.findViewById(R.id.tvTitle);
		backButton = (ImageView) titleLayout.findViewById(R.id.ibBack);
		rightButton = (Button) titleLayout.findViewById(R.id.btnRight);
		// String concatenation turns a null provinceName into the text "null" in the title.
		titleText.setText(provinceName + "当季热销");
		backButton.setOnClickListener(this);
		rightButton.setVisibility(View.GONE);

		emptyView = this.findViewById(R.id.emptyData);
		errorMessage = (TextView) emptyView.findViewById(R.id.empty_message);
		errorText = (TextView) emptyView.findViewById(R.id.empty_error);
		errorText.setOnClickListener(this);
	}

	/**
	 * 取数据
	 */
	private void loadData() {
		GetSceneryAreaMarketingSearchReqBody body = new GetSceneryAreaMarketingSearchReqBody();
		// Prefixing "" sends a null provinceId as the string "null" instead of null.
		body.setProvinceId("" + provinceId);
		// The type token tells getData which generic response type to build from the reply.
		Type type = new HotSellTypeToken(this).getType();
		getData(ApiConfig.REQUEST_METHODS[20], body, type, R.string.msg_loading,
				BaseConstants.LOADING_DIALOG_STYLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibBack:
			finish();
			break;
		// Retry makes the list visible before reloading, so a new failure relies on setErrData to
		// show the panel again.
		case R.id.empty_error:
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			loadData();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotsell_main);
		readIntentExtras();
		initViews();
		loadData();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setData(Object data, String url) {
		super.setData(data, url);
		// Only the reply keyed by the first element of REQUEST_METHODS[20] is handled; this is the
		// same entry loadData sends.
		if (url.equals(ApiConfig.REQUEST_METHODS[20][0])) {
			ResponseTObject<GetSceneryAreaMarketingSearchResBody> response = (ResponseTObject<GetSceneryAreaMarketingSearchResBody>) data;
			if (response != null) {
				GetSceneryAreaMarketingSearchResBody body = response.getResponse()
						.getBody();
				areaList = body.getAreaMarkList();
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject errorHead, String url) {
		super.setErrData(errorHead, url);
		emptyView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);

		// 更新错误状态提示
		if (errorHead.getRspCode().equals("55")) {
			errorText.setVisibility(View.VISIBLE);
			errorMessage.setText("抱歉，内容加载失败");
		} else {
			errorMessage.setText("抱歉，暂无数据");
			errorText.setVisibility(View.GONE);
		}
	}
}
