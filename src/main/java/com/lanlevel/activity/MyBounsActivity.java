/*
 * Shows a member's bonus account: the total amount and a paged list of income or expense records,
 * switched by two tabs. onCreate reads memberId, then requests the first detail page behind a
 * loading dialog and the amount without one. setData handles detail pages requested with the
 * dialog: it replaces recordList and switches between the list and the empty message. setDataMore
 * formats the amount and appends detail pages fetched without a dialog. page and type are shared
 * by every detail request, so switching tabs resets page to 1 before reloading.
 */
package com.lanlevel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.base.BaseConstants;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTBaseObject;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetMemberCashAccountDetailReqBody;
import com.lanlevel.entity.reqbody.GetMemberCashAccountInfoReqBody;
import com.lanlevel.entity.resbody.GetMemberCashAccountDetailResBody;
import com.lanlevel.entity.resbody.GetMemberCashAccountInfoResBody;
import com.lanlevel.entity.resbody.MaListObj;
import com.lanlevel.entity.resbody.PageInfo;
import com.lanlevel.listReference.PullToRefreshListView;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 奖金账户
 */
public class MyBounsActivity extends MyBaseActivity implements
		android.view.View.OnClickListener {

	/**
	 * Sent as the request's type value for the income tab.
	 */
	private final int typeIncome = 1;

	/**
	 * Sent as the request's type value for the expense tab.
	 */
	private final int typeExpense = 2;

	/**
	 * Every detail request asks for 20 records per page.
	 */
	private final int pageSize = 20;

	/**
	 * Static, so it is shared by all instances; each first-page reply overwrites it from the
	 * server's page info.
	 */
	static int totalPage;

	/** 当前页码 **/
	int page = 1;

	private String memberId;

	private RelativeLayout titleBar;

	private TextView titleText;
	private TextView incomeTab;
	private TextView expenseTab;
	private TextView totalAmountText;
	private TextView emptyText;

	private ImageView backButton;

	private Button ruleButton;
	private Button goHomeButton;

	private MyBounsAdapter adapter;

	/** 当前类型 **/
	private int type = typeIncome;

	/**
	 * setData replaces this reference with the reply's list; setDataMore appends to whichever list
	 * is current.
	 */
	ArrayList<MaListObj> recordList = new ArrayList<MaListObj>();

	PullToRefreshListView listView;

	/**
	 * 获取intent传递值
	 */
	private void readMemberId() {
		memberId = this.getIntent().getStringExtra("memberId");
	}

	/**
	 * 初始化view
	 */
	private void initViews() {

		titleBar = (RelativeLayout) this.findViewById(R.id.rlTopTitle);
		titleText = (TextView) titleBar.findViewById(R.id.tvTitle);
		titleText.setText("奖金账户");
		ruleButton = (Button) titleBar.findViewById(R.id.btnRight);
		ruleButton.setText("提现规则");
		ruleButton.setPadding(5, 0, 5, 0);
		ruleButton.setOnClickListener(this);
		backButton = (ImageView) titleBar.findViewById(R.id.ibBack);
		backButton.setOnClickListener(this);

		totalAmountText = (TextView) findViewById(R.id.tvTotalAmount);
		emptyText = (TextView) findViewById(R.id.tvEmpty);
		goHomeButton = (Button) findViewById(R.id.btngohome);
		goHomeButton.setOnClickListener(this);

		listView = (PullToRefreshListView) findViewById(R.id.lvMyBouns);
		incomeTab = (TextView) findViewById(R.id.tvIn);
		expenseTab = (TextView) findViewById(R.id.tvOut);
		incomeTab.setOnClickListener(this);
		expenseTab.setOnClickListener(this);
		incomeTab.setSelected(true);

		adapter = new MyBounsAdapter(this);
		listView.setAdapter(adapter);

		// The refresh listener receives this activity; loadMoreDetail is package-visible, so that
		// listener can reach it.
		listView.setOnRefreshListener(new MyBounsRefreshListener(this));
	}

	private void loadAmount() {
		GetMemberCashAccountInfoReqBody body = new GetMemberCashAccountInfoReqBody();
		body.setMemberId(memberId);

		Type type = new MyBounsAmountType(this).getType();
		// Sent without a dialog, so the amount reply is handled in setDataMore, not setData.
		getDataNoDialog(ApiConfig.REQUEST_METHODS[16], body, type);
	}

	private void loadDetail() {
		GetMemberCashAccountDetailReqBody body = new GetMemberCashAccountDetailReqBody();
		body.setMemberId(memberId);
		// Numbers are sent as strings; for example, type 1 and page 1 both become "1".
		body.setType("" + type);
		body.setPage("" + page);
		body.setPageSize("" + this.pageSize);

		Type typeToken = new MyBounsDetailType(this).getType();
		getData(ApiConfig.REQUEST_METHODS[22], body, typeToken, R.string.msg_loading,
				BaseConstants.LOADING_DIALOG_STYLE);
	}

	/**
	 * Sends page as it stands without advancing it; page holds whatever was set last, such as the
	 * value echoed by the latest setData reply.
	 */
	final void loadMoreDetail() {
		GetMemberCashAccountDetailReqBody body = new GetMemberCashAccountDetailReqBody();
		body.setMemberId(memberId);
		body.setType("" + type);
		body.setPage("" + page);
		body.setPageSize("" + this.pageSize);

		Type typeToken = new MyBounsMoreDetailType(this).getType();
		getDataNoDialog(ApiConfig.REQUEST_METHODS[22], body, typeToken);
	}

	private void showRuleDialog() {
		AlertDialog.Builder build = new AlertDialog.Builder(this);
		build.setTitle("提示").setMessage(R.string.myhongbao_txgz);
		build.setPositiveButton("确定", new MyBounsRuleDialogListener(this));
		build.create().show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibBack:
			finish();
			break;
		case R.id.btnRight:
			CommonUtils.trackEvent(mContext, 2201, null);
			showRuleDialog();
			break;
		case R.id.btngohome:
			CommonUtils.trackEvent(mContext, 2204, null);
			Intent intent = new Intent(MyBounsActivity.this, HomeActivity.class);
			// CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task and removes
			// the activities above it; finish closes this screen if none exists.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;
		case R.id.tvIn:
			CommonUtils.trackEvent(mContext, 2202, null);
			expenseTab.setSelected(false);
			incomeTab.setSelected(true);
			// Switching tabs restarts at page 1, so the other type's records load from the
			// beginning.
			type = this.typeIncome;
			page = 1;
			loadDetail();
			break;
		case R.id.tvOut:
			CommonUtils.trackEvent(mContext, 2203, null);
			expenseTab.setSelected(true);
			incomeTab.setSelected(false);
			type = this.typeExpense;
			page = 1;
			loadDetail();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_bouns);
		readMemberId();
		initViews();
		loadDetail();
		loadAmount();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setData(Object data, String url) {
		super.setData(data, url);
		if (url.equals(ApiConfig.REQUEST_METHODS[22][0])) {
			ResponseTObject<GetMemberCashAccountDetailResBody> body = (ResponseTObject<GetMemberCashAccountDetailResBody>) data;
			if (body != null) {
				GetMemberCashAccountDetailResBody res = body.getResponse()
						.getBody();
				PageInfo pageinfo = res.getPageInfo();
				// Both page values come back as strings; a non-numeric value makes parseInt throw
				// NumberFormatException.
				totalPage = Integer.parseInt(pageinfo.getTotalPage());
				page = Integer.parseInt(pageinfo.getPage());

				recordList = res.getMaList();
				// An empty page hides the list and shows the empty text with the home button,
				// whichever tab is active.
				if (recordList.size() == 0) {
					listView.setVisibility(View.GONE);
					emptyText.setVisibility(View.VISIBLE);
					goHomeButton.setVisibility(View.VISIBLE);
				} else {
					listView.setVisibility(View.VISIBLE);
					emptyText.setVisibility(View.GONE);
					goHomeButton.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setDataMore(Object data, String url) {
		super.setDataMore(data, url);
		if (url.equals(ApiConfig.REQUEST_METHODS[16][0])) {
			ResponseTObject<GetMemberCashAccountInfoResBody> body = (ResponseTObject<GetMemberCashAccountInfoResBody>) data;
			if (body != null) {
				GetMemberCashAccountInfoResBody res = body.getResponse()
						.getBody();
				// The amount is truncated to an int, so "12.99" shows as "¥12"; Html.fromHtml
				// applies the font color.
				String amount = "您的奖金金额：<font color=#ff8400>"
						+ "¥"
						+ (int) Float.parseFloat(res.getTotalAmount())
						+ "</font>";
				totalAmountText.setText(Html.fromHtml(amount));
			}
		} else if (url.equals(ApiConfig.REQUEST_METHODS[22][0])) {
			ResponseTObject<GetMemberCashAccountDetailResBody> body = (ResponseTObject<GetMemberCashAccountDetailResBody>) data;
			if (body != null) {
				ResponseTBaseObject<GetMemberCashAccountDetailResBody> res = body
						.getResponse();
				// Adds the next page to the current recordList; onLoadMoreComplete then tells the
				// list the load has finished.
				recordList.addAll(res.getBody().getMaList());
				adapter.notifyDataSetChanged();
				listView.onLoadMoreComplete();
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject errorHead, String url) {
		super.setErrData(errorHead, url);
		// Only detail failures change the screen; an amount failure is left to the base class.
		// Income failures offer the home button, and expense failures hide it.
		if (url.equals(ApiConfig.REQUEST_METHODS[22][0])) {
			listView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			if (this.type == typeIncome) {
				emptyText.setText("您暂时还没收入，预定景点就有机会获得奖金哦~");
				goHomeButton.setVisibility(View.VISIBLE);
			} else if (this.type == typeExpense) {
				emptyText.setText("你暂时还没有支出！");
				goHomeButton.setVisibility(View.GONE);
			}
		}
	}
}
