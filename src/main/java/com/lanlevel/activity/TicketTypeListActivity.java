/*
 * Shows the ticket types for one scenery. onCreate reads SceneryData to put the scenery id into
 * the request and to set ApiConfig.sceneryName, then builds the views and requests API entry 27.
 * setData fills the order-deadline notice, the ticket list and buyNotices. setErrData shows the
 * empty layout instead, whose retry text repeats the request. The schedule-notes text opens
 * SchedulednotesActivity with the current buyNotices, which start as the passed-in ones and are
 * replaced by the reply's.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.model.SceneryData;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetTickTypeReqBody;
import com.lanlevel.entity.resbody.BuyNotice;
import com.lanlevel.entity.resbody.GetTickTypeList;
import com.lanlevel.entity.resbody.GetTickTypeListbuyNot;
import com.lanlevel.entity.resbody.GetTickTypeResBody;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TicketTypeListActivity extends MyBaseActivity implements
		OnClickListener {
	/**
	 * 标题
	 */
	private TextView titleText;

	/**
	 * 右侧按钮
	 */
	private Button rightButton;

	/**
	 * 返回按钮
	 */
	private ImageView backButton;

	private LinearLayout contentLayout;

	/**
	 * 门票列表
	 */
	private ListView ticketList;

	/**
	 * 门票适配器
	 */
	private TicketTypeAdapter ticketAdapter;

	/**
	 * 最晚下单时间
	 */
	private TextView advanceNoticeText;
	/**
	 * 日程安排字样
	 */
	private TextView scheduleNotesText;

	/**
	 * 门票查询时带上的参数对象
	 */
	private GetTickTypeReqBody requestBody;

	/**
	 * Holds the first five characters of the time part of the reply's time limit, e.g. "18:30"
	 * from a value whose second space-separated part is "18:30:00".
	 */
	private String timeLimit;

	/**
	 * 提前预定时间
	 */
	private int advanceDay;

	/**
	 * 门票类型信息
	 */
	List<GetTickTypeList> ticketTypes;

	/**
	 * 日程安排信息列表
	 */
	private ArrayList<BuyNotice> buyNotices;

	/**
	 * 空数据显示界面
	 */
	private RelativeLayout emptyLayout;

	/**
	 * 重试
	 */
	private TextView retryText;

	/**
	 * 获取门票类型列表
	 */
	private void requestTicketTypes() {
		Type type = new TicketTypeListType(this).getType();
		this.getData(ApiConfig.apiPaths[27], requestBody, type);
	}

	/**
	 * 景点Id
	 */
	String sceneryId;

	int selectedPosition = -1;

	/**
	 * 初始化页面参数，传入景点ID ，拿到日程安排列表
	 */
	public void initDataFromBundle() {
		requestBody = new GetTickTypeReqBody();
		// getExtras and the sceneryData entry are used without null checks, so the page must be
		// started with both.
		SceneryData bundleData = (SceneryData) getIntent().getExtras()
				.getSerializable("sceneryData");
		// This local sceneryId shadows the field; the field and the request are set only when it
		// is non-empty, otherwise the request goes out without a scenery id.
		String sceneryId = bundleData.getSceneryId();
		buyNotices = bundleData.getBuyNotices();
		// 订单填写页显示的景点名称
		ApiConfig.sceneryName = TextUtils.isEmpty(bundleData.getSceneryName()) ? "" : bundleData.getSceneryName();
		if (!TextUtils.isEmpty(sceneryId)) {
			this.sceneryId = sceneryId;
			requestBody.setSceneryId(this.sceneryId);
		}
	}

	public void initView() {
		titleText = (TextView) findViewById(R.id.zb_text);
		titleText.setText("门票选择");
		advanceNoticeText = (TextView) findViewById(R.id.advance_notice);
		scheduleNotesText = (TextView) findViewById(R.id.scheduled_notes);
		scheduleNotesText.setOnClickListener(this);
		rightButton = (Button) findViewById(R.id.sighn_in);
		rightButton.setVisibility(View.GONE);
		backButton = (ImageView) findViewById(R.id.zb_send);
		backButton.setOnClickListener(this);
		emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
		retryText = (TextView) findViewById(R.id.try_again);
		retryText.setOnClickListener(this);
		contentLayout = (LinearLayout) findViewById(R.id.linear);
		ticketList = (ListView) findViewById(R.id.lv_ticket);
		// The adapter is attached to the list only in setData, so the list stays empty until the
		// first successful reply.
		ticketAdapter = new TicketTypeAdapter(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_type);
		// Data is read before the views and the request, since requestTicketTypes sends the
		// requestBody built there.
		initDataFromBundle();
		initView();
		requestTicketTypes();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zb_send:
			CommonUtils.recordEvent(TicketTypeListActivity.this, 903, null);
			this.finish();
			break;
		case R.id.scheduled_notes:
			CommonUtils.recordEvent(TicketTypeListActivity.this, 901, null);
			Intent intent = new Intent(this, SchedulednotesActivity.class);
			Bundle bundle = new Bundle();
			SceneryData bundleData = new SceneryData();
			// Passes whatever buyNotices holds at tap time: the launch values before a reply
			// arrives, the reply's values afterwards.
			bundleData.setBuyNotices(buyNotices);
			bundle.putSerializable("sceneryData", bundleData);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		case R.id.try_again:
			// Retries with the same requestBody built in initDataFromBundle.
			this.requestTicketTypes();
			break;
		default:
			break;
		}
	}

	@Override
	public void setData(Object result, String apiPathFlag) {
		super.setData(result, apiPathFlag);
		if (apiPathFlag.equals(ApiConfig.apiPaths[27][0])) {
			ResponseTObject<GetTickTypeResBody> scResp = (ResponseTObject<GetTickTypeResBody>) result;
			if (scResp != null) {
				GetTickTypeResBody scs = scResp.getResponse().getBody();
				// split(" ")[1] needs a space in the value, and substring(0, 5) needs at least
				// five characters after that space; otherwise an exception is thrown.
				timeLimit = scs.getTimeLimit().split(" ")[1]
						.substring(0, 5);
				emptyLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
				ticketList.setVisibility(View.VISIBLE);
				// An advanceDay of 0 gives the same-day wording; any other number gives the
				// previous-day wording.
				advanceDay = Integer.parseInt(scs.getAdvanceDay());
				if (advanceDay == 0) {
					advanceNoticeText.setText("如需预订，您最晚要在游玩当天" + timeLimit
							+ "前下单,请尽早预订。");
				} else {
					advanceNoticeText.setText("如需预订，您最晚要在游玩当天前一天"
							+ timeLimit + "前下单,请尽早预订。");
				}
				ticketTypes = scs.getTicketList();
				// 预订须知
				buyNotices = new ArrayList<BuyNotice>();
				// Each reply notice is copied field by field into a BuyNotice, the type passed on
				// to SchedulednotesActivity.
				for (GetTickTypeListbuyNot notice : scs.getBuyNoticeList()) {
					BuyNotice buyNotice = new BuyNotice();
					buyNotice.setType(notice.getType());
					buyNotice.setTypeName(notice.getTypeName());
					buyNotice.setNoticeInfoList(notice.getNoticeInfoList());
					buyNotices.add(buyNotice);
				}
				ticketList.setAdapter(ticketAdapter);
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject result, String apiPathFlag) {
		// Only errors for API entry 27 switch to the empty layout; the base implementation is not
		// called here.
		if (apiPathFlag.equals(ApiConfig.apiPaths[27][0])) {
			emptyLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			ticketList.setVisibility(View.GONE);
		}
	}

}
