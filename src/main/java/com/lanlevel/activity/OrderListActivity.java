/*
 * Shows the user's ticket orders under an all tab and a cancelled tab, where orderType 1 or 2
 * drives both the server request and the local filter. onResume rebuilds the list on each visit:
 * it resets pageNo, rereads memberId and either requests the first page or refilters the stored
 * orders. Server replies replace the list in setData and append to it in setDataMore, and each
 * request advances pageNo. A tapped row opens OrderDetailsActivity in MODE_TWO with the identity
 * that matches the list's source. Because the list reloads on resume, a cancel made on that screen
 * shows up here on return.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.base.BaseConstants;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.db.OrderDao;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetOrderListReqBody;
import com.lanlevel.entity.resbody.GetNewSceneryOrderDetailResBody;
import com.lanlevel.entity.resbody.GetOrderListResBody;
import com.lanlevel.entity.resbody.OrderListObject;
import com.lanlevel.listReference.PullToRefreshListView;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;
import com.lanlevel.util.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Logged-in users page through orders from the server into memberOrders. Logged-out users see
 * orders stored locally by OrderDao in localOrders, filtered by the selected tab.
 */
public class OrderListActivity extends MyBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	List<OrderListObject> memberOrders = new ArrayList<OrderListObject>();
	PullToRefreshListView orderListView;
	private OrderListAdapter orderAdapter;
	private TextView allOrdersTab;
	private TextView cancelledOrdersTab;
	private TextView emptyHomeButton;
	private TextView emptyHintText;
	private RelativeLayout titleBar;
	private TextView titleText;
	private Button titleRightButton;
	private ImageView backButton;
	/**
	 * The page number sent in the next request. Each request sends the current value and then
	 * increments it, so the first request after a reset sends "1" and leaves 2.
	 */
	int pageNo = 1;
	/**
	 * Set only to orderTypeAll or orderTypeCancelled. It is sent to the server as text and also
	 * picks the local status filter.
	 */
	private int orderType;
	private final int orderTypeAll = 1;
	private final int orderTypeCancelled = 2;
	private String memberId;
	int totalPages;
	private OrderDao orderStorage;
	List<GetNewSceneryOrderDetailResBody> localOrders = new ArrayList<GetNewSceneryOrderDetailResBody>();

	/**
	 * Reads memberId only when logged in; otherwise it keeps its last value and is not sent. Called
	 * again on every resume, so a login made while this screen exists is picked up.
	 */
	private void loadMemberId() {
		if (ApiConfig.isLoggedIn)
			memberId = (String) CommonUtils.getPreference(getApplicationContext(), 5);
	}

	/**
	 * Starts on the all tab, with orderType and the selected tab state set to match.
	 */
	private void initViews() {
		orderAdapter = new OrderListAdapter(this);
		titleBar = (RelativeLayout) findViewById(R.id.ordlist_toplayout);
		titleText = (TextView) titleBar.findViewById(R.id.top_text);
		titleRightButton = (Button) titleBar.findViewById(R.id.title_btn_right);
		allOrdersTab = (TextView) findViewById(R.id.ordlist_tab1);
		cancelledOrdersTab = (TextView) findViewById(R.id.ordlist_tab2);
		emptyHomeButton = (TextView) findViewById(R.id.ordlist_emptyhomebtn);
		emptyHintText = (TextView) findViewById(R.id.ordlist_emptyhint);
		orderListView = (PullToRefreshListView) findViewById(R.id.listview);
		backButton = (ImageView) titleBar.findViewById(R.id.title_btn_left);
		titleText.setText("我的订单");
		titleRightButton.setVisibility(View.GONE);
		allOrdersTab.setSelected(true);
		orderListView.setAdapter(orderAdapter);
		orderType = orderTypeAll;
		orderListView.setOnItemClickListener(this);
		allOrdersTab.setOnClickListener(this);
		cancelledOrdersTab.setOnClickListener(this);
		backButton.setOnClickListener(this);
		emptyHomeButton.setOnClickListener(this);
		orderListView.setOnRefreshListener(new OrderListRefreshListener(this));
	}

	/**
	 * A logged-in list counts as empty only when memberOrders is null, which is what setErrData sets,
	 * so an empty non-null list still shows the list view. A logged-out list is judged by whether
	 * localOrders has any items.
	 */
	private void updateEmptyState() {
		if (ApiConfig.isLoggedIn) {
			if (memberOrders == null) {
				emptyHomeButton.setVisibility(View.VISIBLE);
				emptyHintText.setVisibility(View.VISIBLE);
				orderListView.setVisibility(View.GONE);
			} else {
				emptyHomeButton.setVisibility(View.GONE);
				emptyHintText.setVisibility(View.GONE);
				orderListView.setVisibility(View.VISIBLE);
			}
		} else {
			if (!localOrders.isEmpty()) {
				emptyHomeButton.setVisibility(View.GONE);
				emptyHintText.setVisibility(View.GONE);
				orderListView.setVisibility(View.VISIBLE);
			} else {
				emptyHomeButton.setVisibility(View.VISIBLE);
				emptyHintText.setVisibility(View.VISIBLE);
				orderListView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Sends the current tab and page with a loading dialog. The reply arrives in setData, which
	 * replaces memberOrders with this page.
	 */
	private void requestOrderList() {
		GetOrderListReqBody body = new GetOrderListReqBody();
		body.setMemberId("" + memberId);
		body.setOrderType("" + orderType);
		body.setPage("" + pageNo++);
		Type type = new OrderListTypeToken(this).getType();
		getData(ApiConfig.apiMethods[19], body, type, R.string.progress_loading, BaseConstants.loadingDialogMode);
	}

	/**
	 * Builds the same body and advances pageNo the same way as requestOrderList, but goes through
	 * getDataNoDialog with its own type token and no progress dialog.
	 */
	final void requestOrderListNoDialog() {// 没有弹窗
		GetOrderListReqBody body = new GetOrderListReqBody();
		body.setMemberId("" + memberId);
		body.setOrderType("" + orderType);
		body.setPage("" + pageNo++);
		Type type = new OrderListNoDialogTypeToken(this).getType();
		getDataNoDialog(ApiConfig.apiMethods[19], body, type);
	}

	/**
	 * Clears the existing list in place, or recreates it if null, then refills it from the DAO.
	 * The all tab keeps four status strings and the cancelled tab keeps only the status
	 * OrderDetailsActivity writes on cancel, so a stored order with any other status appears in
	 * neither tab. The DAO is opened and closed on each call.
	 */
	private void loadLocalOrders() {
		if (localOrders != null) {
			localOrders.clear();
		} else {
			localOrders = new ArrayList<GetNewSceneryOrderDetailResBody>();
		}
		orderStorage = new OrderDao(getApplicationContext());
		ArrayList<GetNewSceneryOrderDetailResBody> tempList = orderStorage.getAllOrders();
		for (int i = 0; i < tempList.size(); i++) {
			if (orderType == orderTypeAll) {
				String currentOrderDesc = tempList.get(i).getOrderStatusDesc();
				if (currentOrderDesc.equals("预订成功") || currentOrderDesc.equals("支付成功") || currentOrderDesc.equals("待点评") || currentOrderDesc.equals("待付款")) {
					localOrders.add(tempList.get(i));
				}
			} else {
				String currentOrderDesc = tempList.get(i).getOrderStatusDesc();
				if (currentOrderDesc.equals("已取消")) {
					localOrders.add(tempList.get(i));
				}
			}
		}
		orderStorage.close();
		orderAdapter.notifyDataSetChanged();
		updateEmptyState();

	}

	@Override
	public void onClick(View v) {
		if (v == allOrdersTab) {
			CommonUtils.trackEvent(this, 2002, null);
			allOrdersTab.setSelected(true);
			cancelledOrdersTab.setSelected(false);
			// For members a tab switch restarts at page 1 before requesting, so the new tab's
			// first page replaces the old list.
			orderType = orderTypeAll;
			if (ApiConfig.isLoggedIn) {
				pageNo = 1;
				requestOrderList();
			} else {
				loadLocalOrders();
			}
		} else if (v == cancelledOrdersTab) {
			CommonUtils.trackEvent(this, 2003, null);
			cancelledOrdersTab.setSelected(true);
			allOrdersTab.setSelected(false);
			orderType = orderTypeCancelled;
			if (ApiConfig.isLoggedIn) {
				pageNo = 1;
				requestOrderList();
			} else {
				loadLocalOrders();
			}
		} else if (v == backButton) {
			CommonUtils.trackEvent(this, 2004, null);
			finish();
		} else if (v == emptyHomeButton) {
			Intent mainIntent = new Intent(this, HomeActivity.class);
			startActivity(mainIntent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_list);
		loadMemberId();
		initViews();
	}

	/**
	 * position indexes whichever list is showing for the current login state. For guests the
	 * stored booking mobile goes out as LoginName, which the details screen sends as the booking
	 * mobile.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		CommonUtils.trackEvent(this, 2001, null);
		Intent intent = new Intent(this, OrderDetailsActivity.class);
		Bundle bundle = new Bundle();
		if (ApiConfig.isLoggedIn) {
			bundle.putString("memberId", memberId);
			bundle.putString("orderSerialId", memberOrders.get(position).getOrderSerialId());
			bundle.putInt("mode", OrderDetailsActivity.MODE_TWO);
		} else {
			bundle.putString("orderSerialId", localOrders.get(position).getOrderSerialId());
			bundle.putInt("mode", OrderDetailsActivity.MODE_TWO);
			bundle.putString("LoginName", localOrders.get(position).getBookMobile());
		}

		intent.putExtras(bundle);
		startActivity(intent);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page is reset before requesting, so each visit starts at page 1. updateEmptyState
		// runs right away on the current memberOrders, before the reply arrives.
		pageNo = 1;
		loadMemberId();
		if (ApiConfig.isLoggedIn) {
			requestOrderList();
			updateEmptyState();
		} else {
			loadLocalOrders();
		}

	}

	@Override
	public void setData(Object data, String interfaceType) {
		super.setData(data, interfaceType);
		if (interfaceType.equals(ApiConfig.apiMethods[19][0])) {
			ResponseTObject<GetOrderListResBody> viewData = (ResponseTObject<GetOrderListResBody>) data;
			if (viewData != null) {
				GetOrderListResBody obj = viewData.getResponse().getBody();
				// totalPages must parse as an integer, or this throws. The first page replaces
				// memberOrders entirely.
				totalPages = Integer.parseInt(obj.getPageInfo().getTotalPage());
				memberOrders = obj.getOrderList();
				updateEmptyState();
				orderAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void setDataMore(Object data, String interfaceType) {
		super.setDataMore(data, interfaceType);
		if (interfaceType.equals(ApiConfig.apiMethods[19][0])) {
			ResponseTObject<GetOrderListResBody> viewData = (ResponseTObject<GetOrderListResBody>) data;
			if (viewData != null) {
				GetOrderListResBody obj = viewData.getResponse().getBody();
				// A null page list means there is nothing more, so a toast is shown and the
				// current list is kept. After a failed request the list is null and a page that
				// arrives later is dropped.
				if (obj.getOrderList() == null) {
					ToastUtils.showToast("没有数据了。。", getApplicationContext());
				} else if (memberOrders != null) {
					memberOrders.addAll(obj.getOrderList());
				}
				updateEmptyState();
				orderAdapter.notifyDataSetChanged();
				orderListView.onLoadMoreComplete();

			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject headObj, String interfaceType) {
		// Any failure nulls the list. updateEmptyState then shows the empty hint, and later
		// load-more pages are dropped until setData sets a list again.
		memberOrders = null;
		orderAdapter.notifyDataSetChanged();
		updateEmptyState();

	}

	@Override
	public void setErrDataMore(ResponseHeaderObject headObj, String interfaceType) {
		// A failed load-more keeps the list as it is and only ends the list's loading state.
		orderListView.onLoadMoreComplete();
	}
}
