/*
 * Shows a scenery keyword search screen. initViews binds the title bar, input box, search button
 * and result list, and gives the search button a SearchClickListener that holds this activity.
 * requestKeyWords sends the typed text through the base class getData with API entry 9. The reply
 * comes back through setData, which checks the path flag, swaps in the returned keyword list and
 * tells the adapter to redraw. Tapping a row opens SceneryListActivity with that row's scenery
 * name and search type 3.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.model.SceneryData;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetKeyWordReqBody;
import com.lanlevel.entity.resbody.GetKeyWordResBody;
import com.lanlevel.entity.resbody.KeyWordListObject;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索,显示符合的景点关键词列表
 * 
 */
public class SearchActivity extends MyBaseActivity implements OnClickListener,
		OnItemClickListener {

	/**
	 * 标题相关 titleBar--标题条,titleText--标题名称文本控件,rightButton--右侧按钮控件,返回按钮
	 */
	private RelativeLayout titleBar;
	private TextView titleText;
	private Button rightButton;
	private ImageView backButton;

	/**
	 * 搜索输入框
	 */
	EditText keyWordInput;

	/**
	 * 搜索按钮
	 */
	private TextView searchButton;

	/**
	 * 搜索结果列表
	 */
	private ListView resultList;

	/**
	 * 适配器
	 */
	private KeyWordAdapter adapter;

	/**
	 * 关键词信息列表
	 */
	List<KeyWordListObject> keyWordList;

	/**
	 * 初始化页面
	 */
	private void initViews() {
		titleBar = (RelativeLayout) findViewById(R.id.zb_top);
		searchButton = (TextView) findViewById(R.id.search_et_start);
		titleText = (TextView) titleBar.findViewById(R.id.zb_text);

		rightButton = (Button) titleBar.findViewById(R.id.sighn_in);

		keyWordInput = (EditText) findViewById(R.id.search_et_text);

		resultList = (ListView) findViewById(R.id.search_lv);

		backButton = (ImageView) findViewById(R.id.zb_send);

		titleText.setText("景点搜索");
		rightButton.setVisibility(View.GONE);

		// Starts empty so the list can be read before any reply arrives; setData later replaces
		// the reference instead of filling this list.
		keyWordList = new ArrayList<KeyWordListObject>();
		adapter = new KeyWordAdapter(this);

		backButton.setOnClickListener(this);
		resultList.setOnItemClickListener(this);
		searchButton.setOnClickListener(new SearchClickListener(this));
		resultList.setAdapter(adapter);
	}

	/**
	 * 搜索景点关键词列表
	 */
	final void requestKeyWords() {

		GetKeyWordReqBody requestBody = new GetKeyWordReqBody();
		// Passed to getData along with the request; setData later treats the reply as
		// ResponseTObject<GetKeyWordResBody>.
		Type type = new KeyWordListType(SearchActivity.this).getType();

		requestBody.setKeyWord((keyWordInput.getText().toString()));

		// getData receives the whole apiPaths[9] row, while setData compares only its first
		// element with the flag it gets back.
		this.getData(ApiConfig.apiPaths[9], requestBody, type);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.zb_send:
			CommonUtils.recordEvent(SearchActivity.this, 202, null);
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
		setContentView(R.layout.activity_search);
		initViews();
	}

	/**
	 * 将携带关键词信息的搜索值传给景点列表页,并显示搜索结果
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(this, SceneryListActivity.class);
		SceneryData bundleData = new SceneryData();
		// position indexes keyWordList directly, since no header view is added to this list.
		bundleData
				.setSceneryName(keyWordList.get(position).getSceneryName());
		// Search type 3 goes with a scenery name here, while the theme pages send type 2 with a
		// theme id.
		bundleData.setSearchType(3);
		Bundle bundle = new Bundle();
		bundle.putSerializable("sceneryData", bundleData);
		intent.putExtras(bundle);
		startActivity(intent);

	}

	/**
	 * 刷新数据
	 */
	@Override
	public void setData(Object result, String apiPathFlag) {
		super.setData(result, apiPathFlag);
		// Only replies for API entry 9 are handled, and a null result leaves the old list and the
		// adapter untouched.
		if (apiPathFlag.equals(ApiConfig.apiPaths[9][0])) {
			ResponseTObject<GetKeyWordResBody> scResp = (ResponseTObject<GetKeyWordResBody>) result;
			if (scResp != null) {
				// getResponse and getBody are read without null checks, so a non-null reply must
				// carry both.
				GetKeyWordResBody scs = scResp.getResponse().getBody();
				keyWordList = scs.getSceneryKeywordList();
				adapter.notifyDataSetChanged();
			}
		}
	}
}
