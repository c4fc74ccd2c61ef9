/*
 * Shows the member-day sceneries for a city. onCreate reads cityId as a String, adds a header view
 * above the list and requests API entry 2. setData swaps vipDetails for the reply's member-day
 * list and refreshes the adapter. Tapping any row other than the header opens
 * SceneryDetailActivity with that row's scenery id.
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
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetVipDetailReqBody;
import com.lanlevel.entity.resbody.GetVipListResBody;
import com.lanlevel.entity.resbody.VipDetailObject;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员日详情
 * 
 */
public class VipActivity extends MyBaseActivity implements OnClickListener,
		OnItemClickListener {
	/**
	 * 标题相关 titleBar--标题条,titleText--标题名称文本控件,rightButton--右侧按钮控件,返回按钮
	 * 
	 */
	private RelativeLayout titleBar;
	private TextView titleText;
	private Button rightButton;
	private ImageView backButton;

	/**
	 * 会员日相关景点列表
	 */
	private ListView vipList;

	/**
	 * 待发送intent
	 */
	private Intent intent;

	/**
	 * 城市Id
	 */
	private String cityId;

	/**
	 * 会员日详情列表
	 */
	List<VipDetailObject> vipDetails = new ArrayList<VipDetailObject>();

	/**
	 * 适配器
	 */
	private VipAdapter vipAdapter = new VipAdapter(this);

	private String placeholder = "";

	/**
	 * 截取字符串中第一个"-"(从第二个字符起查找)之后、第一个空格之前的部分
	 * 
	 * @param sceneryName
	 *            待截取的字符串
	 * @return 返回截取后的字符串,参数为null时返回空串
	 */
	final String extractSceneryName(String sceneryName) {
		String result = "";
		if (sceneryName != null) {
			// Searching from index 1 skips a leading "-"; when no "-" is found, indexOf gives -1
			// and start becomes 0.
			int start = sceneryName.indexOf("-", 1) + 1;
			// end is a length measured from start, e.g. "A-B C" gives start 2, a space at 3, end 1
			// and the result "B".
			int end = sceneryName.indexOf(" ") - start;
			// With no space after start, the rest of the name is taken.
			result = sceneryName.substring(start, end < 0 ? sceneryName.length() : start + end);
		}
		return result;
	}

	/**
	 * 获取前一页传过来的城市Id
	 */
	private void readCityId() {
		intent = getIntent();
		// getStringExtra gives null when the extra is absent or was put in as another type.
		cityId = intent.getStringExtra("cityId");
	}

	/**
	 * 初始化页面控件
	 */
	private void initViews() {
		titleBar = (RelativeLayout) findViewById(R.id.vipdetail_title);
		titleText = (TextView) titleBar.findViewById(R.id.zb_text);
		rightButton = (Button) titleBar.findViewById(R.id.sighn_in);
		vipList = (ListView) findViewById(R.id.vip_list);
		backButton = (ImageView) titleBar.findViewById(R.id.zb_send);
		// The header takes list position 0, which is why onItemClick ignores position 0 and
		// subtracts one.
		this.vipList.addHeaderView(getLayoutInflater().inflate(
				R.layout.vipheader, null));
		titleText.setText("会员日");
		rightButton.setVisibility(View.GONE);
		// The adapter was created at field initialization with this activity.
		vipList.setAdapter(vipAdapter);
		backButton.setOnClickListener(this);
		vipList.setOnItemClickListener(this);
	}

	/**
	 * 会员日详情请求
	 */
	private void requestVipDetails() {
		Type type = new VipListType(this).getType();
		GetVipDetailReqBody requestBody = new GetVipDetailReqBody();
		// A null cityId goes out as the text "null".
		requestBody.setCityId("" + cityId);
		this.getData(ApiConfig.apiPaths[2], requestBody, type);
	}

	/**
	 * 点击事件监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zb_send:
			CommonUtils.recordEvent(activity, 501, null);
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 加载初始化列表
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip);
		// cityId is read before requestVipDetails sends it.
		readCityId();
		initViews();
		requestVipDetails();
	}

	/**
	 * 列表点击事件监听
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position != 0) {
			CommonUtils.recordEvent(activity, 502, null);
			Intent intent = new Intent(this, SceneryDetailActivity.class);
			Bundle bundle = new Bundle();
			// position - 1 maps list rows below the header onto vipDetails, e.g. position 1 to
			// index 0.
			bundle.putString("sceneryId", vipDetails.get(position - 1)
					.getSceneryId());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	/**
	 * 刷新数据List
	 */
	@Override
	public void setData(Object result, String apiPathFlag) {
		super.setData(result, apiPathFlag);
		// Only replies for API entry 2 are handled, and a null result keeps the current list.
		if (apiPathFlag.equals(ApiConfig.apiPaths[2][0])) {
			ResponseTObject<GetVipListResBody> scResp = (ResponseTObject<GetVipListResBody>) result;
			if (scResp != null) {
				// getResponse and getBody are read without null checks.
				GetVipListResBody scs = scResp.getResponse().getBody();
				vipDetails = scs.getMemberDaySubjectList();
				vipAdapter.notifyDataSetChanged();
			}
		}
	}
}
