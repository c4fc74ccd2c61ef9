/*
 * Shows one scenery ticket order and lets the user pay for it, cancel it, show its QR code,
 * comment on it or open the scenery and its map. onCreate reads the order serial id, mode and
 * identity from the intent, binds the views and requests the detail from a member or guest
 * endpoint chosen by ApiConfig.isLoggedIn. Every reply comes back through setData, keyed by
 * apiMethods[n][0]. showOrderDetail fills the screen and caches the flags, ids and amounts that
 * the click handlers and later requests read. A successful cancel also marks the order cancelled
 * in the local OrderDao store before leaving according to mode.
 */
package com.lanlevel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.db.OrderDao;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.CancelOrderReqBody;
import com.lanlevel.entity.reqbody.GetAlipayPaymentReqBody;
import com.lanlevel.entity.reqbody.GetOrderDetailReqBody;
import com.lanlevel.entity.resbody.CancelOrderResBody;
import com.lanlevel.entity.resbody.GetAlipayPaymentResBody;
import com.lanlevel.entity.resbody.GetNewSceneryOrderDetailResBody;
import com.lanlevel.entity.resbody.GetOrderDetailResBody;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;
import com.lanlevel.util.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OrderDetailsActivity extends MyBaseActivity implements View.OnClickListener {
	private TextView mapButton;
	private TextView sceneryDetailButton;
	private TextView reducedAmountLabel;
	private TextView reducedAmountText;
	private TextView statusText;
	private TextView serialText;
	private TextView createTimeText;
	private TextView amountText;
	private TextView shortNumberText;
	private TextView ticketTypeText;
	private TextView ticketsText;
	private TextView travelDateText;
	private TextView ticketModeText;
	private TextView paymentTypeText;
	private TextView addressText;
	private TextView sceneryNameText;
	private TextView bookerInfoText;
	private TextView titleText;
	private Button titleRightButton;
	private ImageView backButton;
	private TextView cancelButton;
	private TextView payButton;
	private TextView qrCodeButton;
	private TextView commentButton;
	private TextView retryButton;
	/**
	 * Sent in the detail and payment requests and used to find the local copy of the order on
	 * cancel; cancelOrder uses the server order id instead.
	 */
	private String orderSerialId;
	private String orderId;
	private String memberId;
	private String loginName;
	private String needPay;
	private String canCancel;
	private String canComment;
	private String qrCodeBase64;
	private RelativeLayout titleBar;
	private RelativeLayout errorLayout;
	private RelativeLayout contentLayout;
	private String sceneryId;
	private double amount;
	private String orderStatusDesc;
	private String sceneryName;
	private String ticketTypeName;
	private int ticketCount;
	private GetOrderDetailResBody orderDetail;
	/**
	 * Set by click cases that only navigate; the end of onClick starts it and then clears it.
	 */
	private Intent nextIntent;
	/**
	 * Chooses what happens after a successful cancel: MODE_ONE opens the scenery detail and
	 * finishes, MODE_TWO only finishes. Any other value, including 0 when the extra is absent,
	 * keeps this screen open.
	 */
	private int mode;
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;


	/**
	 * Both branches read orderSerialId, LoginName and mode, and only the logged-in branch reads
	 * memberId. Bundle.getInt returns 0 for a missing key.
	 */
	private void loadExtras() {
		// 加载上个页面穿过来的参数
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			if (ApiConfig.isLoggedIn) {
				orderSerialId = bundle.getString("orderSerialId");
				loginName = bundle.getString("LoginName");
				memberId = bundle.getString("memberId");
				mode = bundle.getInt("mode");
			} else {
				orderSerialId = bundle.getString("orderSerialId");
				loginName = bundle.getString("LoginName");
				mode = bundle.getInt("mode");
			}

		}
	}

	/**
	 * The response body must be non-null. Until this runs, the cached fields such as needPay,
	 * sceneryId, orderId and qrCodeBase64 stay null, and onClick and the payment request read
	 * them.
	 */
	private void showOrderDetail(ResponseTObject<GetOrderDetailResBody> response) {
		errorLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		orderDetail = response.getResponse().getBody();
		bookerInfoText.setText(orderDetail.getBookMan() + "\n" + orderDetail.getBookMobile());
		// 订单状态
		statusText.setText(orderDetail.getOrderStatusDesc());
		// 订单编号
		serialText.setText(orderDetail.getOrderSerialId());
		// 下单时间
		createTimeText.setText(orderDetail.getCreateTime());
		// 订单金额
		amountText.setText("¥" + orderDetail.getAmount());
		// 减免
		if (TextUtils.isEmpty(orderDetail.getReturnCashMoney()) || Double.parseDouble(orderDetail.getReturnCashMoney()) == 0) {
			reducedAmountLabel.setVisibility(View.GONE);
			reducedAmountText.setVisibility(View.GONE);
		} else {
			// Reached only when ReturnCashMoney is non-empty and parses to a non-zero number. The
			// label is replaced only when IsCashOrder is "1"; otherwise it keeps its layout text.
			reducedAmountText.setText("¥" + CommonUtils.formatMoney(Double.parseDouble(orderDetail.getReturnCashMoney())));
			if (orderDetail.getIsCashOrder().equals("1")) {
				reducedAmountLabel.setText("立减金额");
			}
		}

		// 取票号
		shortNumberText.setText(orderDetail.getShortNumber());
		// 票类型
		ticketTypeText.setText(orderDetail.getTicketTypeName());
		// 张数
		ticketsText.setText(orderDetail.getTickets() + "张");
		// 预订日期
		travelDateText.setText(orderDetail.getTravelDate());
		// 取票方式
		ticketModeText.setText(orderDetail.getGetTicketMode());
		// 支付方式
		paymentTypeText.setText(orderDetail.getPaymentType());
		// 景点地址
		addressText.setText(orderDetail.getAddress());
		// 景点名称
		sceneryNameText.setText(orderDetail.getSceneryName());

		// 二维码
		qrCodeBase64 = orderDetail.getBase64TwoCodeImg();
		// Tickets and Amount must parse as numbers or this throws. For example, tickets "2" and
		// amount "98.0" cache 2 and 98.0, which requestPayment later sends back as "2" and the
		// formatted amount.
		ticketCount = Integer.parseInt(orderDetail.getTickets());
		sceneryName = orderDetail.getSceneryName();
		ticketTypeName = orderDetail.getTicketTypeName();
		amount = Double.parseDouble(orderDetail.getAmount());
		orderStatusDesc = orderDetail.getOrderStatusDesc();
		titleText.setText("订单详情");
		sceneryId = orderDetail.getSceneryId();
		orderId = orderDetail.getOrderId();
		// 按钮显示
		needPay = orderDetail.getIfNeedPay();
		canCancel = orderDetail.getIfCanCancel();
		canComment = orderDetail.getIfCanDianPing();
		// With an empty QR string the button is hidden, so the QR dialog in onClick opens only
		// when there is a string to decode.
		if (TextUtils.isEmpty(qrCodeBase64)) {
			qrCodeButton.setVisibility(View.GONE);
		} else {
			qrCodeButton.setVisibility(View.VISIBLE);
		}

		// 是否显示取消按钮 ，0否、1可以取消
		if (orderDetail.getIfCanCancel().equals("1")) {
			cancelButton.setVisibility(View.VISIBLE);
		} else {
			cancelButton.setVisibility(View.GONE);
		}
		// 支付按钮始终显示：需要支付时为在线支付，否则为继续预订
		payButton.setVisibility(View.VISIBLE);
		// The pay button is always shown. Its text here and its action in onClick both follow
		// IfNeedPay, so the two stay in step.
		if (orderDetail.getIfNeedPay().equals("1")) {
			payButton.setText("在线支付");
		} else {
			payButton.setText("继续预订");
		}
		// 是否显示点评 0否、1可以点评
		if (orderDetail.getIfCanDianPing().equals("1")) {
			commentButton.setVisibility(View.VISIBLE);
		} else {
			commentButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 在线支付
	 * 
	 * @param serialId
	 *            订单编号
	 */
	private void requestPayment(String serialId) {
		// Built entirely from values that showOrderDetail cached, so it depends on the detail
		// having loaded. The reply arrives in setData under apiMethods[34] and opens the returned
		// pay URL.
		GetAlipayPaymentReqBody body = new GetAlipayPaymentReqBody();
		body.setOrderSerialId(serialId);
		body.setReturnUrl(ApiConfig.alipayReturnUrl);
		body.setSceneryName(sceneryName);
		body.setTickets("" + ticketCount);
		body.setTicketTypeName(ticketTypeName);
		body.setAmount(CommonUtils.formatMoney(amount));
		// The type token supplies the generic response type used to parse the reply.
		Type type = new AlipayPaymentTypeToken(this).getType();
		getData(ApiConfig.apiMethods[34], body, type);
	}

	/**
	 * Must run after setContentView. The retry button is looked up inside errorLayout, and the
	 * address text shares the map button's click action.
	 */
	private void initViews() {
		// 标题
		titleBar = (RelativeLayout) this.findViewById(R.id.top_layout);
		titleRightButton = (Button) titleBar.findViewById(R.id.title_btn_right);
		titleText = (TextView) titleBar.findViewById(R.id.top_text);

		statusText = (TextView) this.findViewById(R.id.odet_status);
		serialText = (TextView) this.findViewById(R.id.odet_serial);
		createTimeText = (TextView) this.findViewById(R.id.odet_createtime);
		amountText = (TextView) this.findViewById(R.id.odet_amount);
		reducedAmountText = (TextView) this.findViewById(R.id.odet_reducedamount);
		shortNumberText = (TextView) this.findViewById(R.id.odet_shortnumber);
		ticketTypeText = (TextView) this.findViewById(R.id.odet_tickettype);
		ticketsText = (TextView) this.findViewById(R.id.odet_tickets);
		travelDateText = (TextView) this.findViewById(R.id.odet_traveldate);
		ticketModeText = (TextView) this.findViewById(R.id.odet_ticketmode);
		paymentTypeText = (TextView) this.findViewById(R.id.odet_paymenttype);
		addressText = (TextView) this.findViewById(R.id.odet_address);
		mapButton = (TextView) this.findViewById(R.id.odet_mapbtn);
		sceneryDetailButton = (TextView) this.findViewById(R.id.odet_scenerybtn);
		backButton = (ImageView) this.findViewById(R.id.title_btn_left);
		// 取消订单
		cancelButton = (TextView) this.findViewById(R.id.odet_cancelbtn);
		// 支付订单
		payButton = (TextView) this.findViewById(R.id.odet_paybtn);
		// 二维码按钮
		qrCodeButton = (TextView) this.findViewById(R.id.odet_qrcodebtn);
		reducedAmountLabel = (TextView) this.findViewById(R.id.odet_lblreducedamount);

		bookerInfoText = (TextView) this.findViewById(R.id.odet_bookerinfo);
		commentButton = (TextView) this.findViewById(R.id.odet_commentbtn);
		sceneryNameText = (TextView) this.findViewById(R.id.odet_scenery);
		errorLayout = (RelativeLayout) this.findViewById(R.id.order_details_errorlayout);
		retryButton = (TextView) errorLayout.findViewById(R.id.data_err_btn);
		contentLayout = (RelativeLayout) this.findViewById(R.id.odet_content_layout);

		// 设置事件
		mapButton.setOnClickListener(this);
		sceneryDetailButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		qrCodeButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		retryButton.setOnClickListener(this);
		addressText.setOnClickListener(this);
		titleRightButton.setVisibility(View.GONE);

	}

	/**
	 * A member is identified by memberId and a guest by the booking mobile passed as LoginName,
	 * each on its own endpoint (28 or 39). setData handles both replies the same way. Called on
	 * create, on retry and after the comment screen returns data.
	 */
	private void requestOrderDetail() {
		GetOrderDetailReqBody body = new GetOrderDetailReqBody();
		if (ApiConfig.isLoggedIn) {
			body.setMemberId(memberId);
		} else {
			body.setBookMobile(loginName);
		}
		body.setOrderSerialId(orderSerialId);
		Type type = new OrderDetailTypeToken(this).getType();
		if (ApiConfig.isLoggedIn) {
			getData(ApiConfig.apiMethods[28], body, type);
		} else {
			getData(ApiConfig.apiMethods[39], body, type);
		}
	}

	/**
	 * 取消订单
	 */
	final void cancelOrder() {
		// Relies on orderDetail from showOrderDetail for the order id. The member id is read from
		// preferences, not from the memberId extra. The endpoint follows the same member or guest
		// split as the detail request.
		CancelOrderReqBody body = new CancelOrderReqBody();
		if (ApiConfig.isLoggedIn) {
			body.setMemberId("" + CommonUtils.getPreference(getApplicationContext(), 5));
		} else {
			body.setBookMobile(loginName);
		}

		body.setRefId(ApiConfig.refId);
		body.setCancelType("4");
		body.setOrderId(orderDetail.getOrderId());
		Type type = new CancelOrderTypeToken(this).getType();
		if (ApiConfig.isLoggedIn) {
			getData(ApiConfig.apiMethods[29], body, type);
		} else {
			getData(ApiConfig.apiMethods[35], body, type);
		}
	}

	/**
	 * 取消订单确认
	 */
	private void showCancelConfirm() {
		// The scenery name in the message comes from the loaded orderDetail, so it also needs a
		// completed detail request.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("是否取消《" + orderDetail.getSceneryName() + "》这条景点订单？");
		builder.setPositiveButton("确定", new CancelConfirmListener(this));
		builder.setNegativeButton("点错了", new CancelDismissListener(this));
		builder.show();
	}

	/**
	 * Finds the first stored order whose serial id matches, sets its status to the cancelled text
	 * that OrderListActivity filters into its cancelled tab, saves it and closes the DAO.
	 */
	private void markOrderCancelledLocally() {
		OrderDao orderDao = new OrderDao(getApplicationContext());
		ArrayList<GetNewSceneryOrderDetailResBody> list = orderDao.getAllOrders();
		GetNewSceneryOrderDetailResBody body = new GetNewSceneryOrderDetailResBody();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getOrderSerialId().equals(orderSerialId)) {
				body = list.get(i);
				break;
			}
		}
		body.setOrderStatusDesc("已取消");
		orderDao.updateOrder(body);
		orderDao.close();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns early when there is no result Intent, so the detail is refreshed only when the
		// comment screen sends data back.
		if (data == null) {
			return;
		}
		switch (requestCode) {
		// Matches the request code the comment button passes to startActivityForResult.
		case 1000:
			requestOrderDetail();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.odet_scenerybtn:
			CommonUtils.trackEvent(this, 2102, null);
			nextIntent = new Intent(this, SceneryDetailActivity.class);
			nextIntent.putExtra("sceneryId", sceneryId);
			break;
		case R.id.odet_paybtn:
			// needPay is null until showOrderDetail has run. "1" asks the server for a payment
			// URL; any other value opens the scenery detail so the user can book again.
			if (needPay.equals("1")) {
				requestPayment(orderSerialId);
			} else {
				CommonUtils.trackEvent(this, 2103, null);
				nextIntent = new Intent(this, SceneryDetailActivity.class);
				nextIntent.putExtra("sceneryId", sceneryId);
			}
			break;
		case R.id.odet_qrcodebtn:
			CommonUtils.trackEvent(this, 2105, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			LayoutInflater layoutInflater = getLayoutInflater();
			View qrcodeView = layoutInflater.inflate(R.layout.dialog_qrcode, null);
			ImageView qrcodeImageView = (ImageView) qrcodeView.findViewById(R.id.dialog_qrcode_imageView);
			ViewGroup.LayoutParams lp = qrcodeImageView.getLayoutParams();
			// The dialog image is a square two-thirds of the screen width. For a 1080-pixel-wide
			// screen that is 1080 * 2 / 3 = 720 by 720.
			lp.width = ToastUtils.displayMetrics.widthPixels * 2 / 3;
			lp.height = ToastUtils.displayMetrics.widthPixels * 2 / 3;
			qrcodeImageView.setLayoutParams(lp);
			qrcodeImageView.setScaleType(ImageView.ScaleType.FIT_XY);

			// stringtoBitmap returns null if decoding fails.
			BitmapDrawable drawableCode = new BitmapDrawable(stringtoBitmap(qrCodeBase64));
			qrcodeImageView.setBackgroundDrawable(drawableCode);
			builder.setView(qrcodeView);
			builder.setTitle("二维码");
			builder.show();
			break;
		case R.id.odet_commentbtn:
			CommonUtils.trackEvent(this, 2104, null);
			nextIntent = new Intent(this, OrderCommentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("orderId", orderId);
			bundle.putString("creatorId", memberId);
			bundle.putSerializable("iObj", orderDetail);
			nextIntent.putExtras(bundle);
			startActivityForResult(nextIntent, 1000);
			// This case has already started its Intent for a result, so it clears nextIntent to
			// keep the block below from starting it a second time.
			nextIntent = null;
			break;
		// Falls through, so a tap on the address opens the same map screen as the map button.
		case R.id.odet_address: // 地址
		case R.id.odet_mapbtn:
			CommonUtils.trackEvent(this, 2101, null);
			nextIntent = new Intent(this, MapActivity.class);
			nextIntent.putExtra("sceneryId", sceneryId);
			break;
		case R.id.odet_cancelbtn:
			CommonUtils.trackEvent(this, 2105, null);
			showCancelConfirm();
			break;
		case R.id.title_btn_left:
			finish();
			break;
		case R.id.data_err_btn:
			requestOrderDetail();
			break;
		default:
			break;
		}

		// At most one navigation Intent is started per click, then cleared for the next click.
		if (nextIntent != null) {
			startActivity(nextIntent);
			nextIntent = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_details);
		// The extras must be loaded before requestOrderDetail, which sends the serial id and
		// identity, and the views must be bound before any reply can fill them.
		loadExtras();
		initViews();
		requestOrderDetail();
	}

	@Override
	public void setData(Object data, String interfaceType) {
		super.setData(data, interfaceType);
		// Null data is ignored in every branch. Endpoints 28 and 39 are the member and guest
		// detail replies, and both render the same way.
		if (interfaceType.equals(ApiConfig.apiMethods[28][0])) {
			ResponseTObject<GetOrderDetailResBody> respBody = (ResponseTObject<GetOrderDetailResBody>) data;
			if (respBody != null) {
				showOrderDetail(respBody);
			}
		} else if (interfaceType.equals(ApiConfig.apiMethods[29][0])) {
			ResponseTObject<CancelOrderResBody> viewObj = (ResponseTObject<CancelOrderResBody>) data;
			if (viewObj != null) {
				CancelOrderResBody obj = viewObj.getResponse().getBody();
				markOrderCancelledLocally();
				// Both cancel endpoints, 29 and 35, share this handling: the local copy is updated
				// first, then mode decides the exit.
				if (mode == MODE_ONE) {
					Intent intent = new Intent();
					intent.setClass(this, SceneryDetailActivity.class);
					intent.putExtra("sceneryId", sceneryId);
					startActivity(intent);
					finish();
				} else if (mode == MODE_TWO) {
					finish();
				}
			}
		} else if (interfaceType.equals(ApiConfig.apiMethods[35][0])) {
			ResponseTObject<CancelOrderResBody> viewObj = (ResponseTObject<CancelOrderResBody>) data;
			if (viewObj != null) {
				CancelOrderResBody obj = viewObj.getResponse().getBody();
				markOrderCancelledLocally();
				if (mode == MODE_ONE) {
					Intent intent = new Intent();
					intent.setClass(this, SceneryDetailActivity.class);
					intent.putExtra("sceneryId", sceneryId);
					startActivity(intent);
					finish();
				} else if (mode == MODE_TWO) {
					finish();
				}
			}
		} else if (interfaceType.equals(ApiConfig.apiMethods[34][0])) {
			ResponseTObject<GetAlipayPaymentResBody> viewObj = (ResponseTObject<GetAlipayPaymentResBody>) data;
			if (viewObj != null) {
				GetAlipayPaymentResBody obj = viewObj.getResponse().getBody();
				// The pay URL from the reply opens in AlipayPaymentActivity as webUrl, together
				// with the scenery id.
				Intent intent = new Intent(this, AlipayPaymentActivity.class);
				intent.putExtra("webUrl", obj.getPayUrl());
				intent.putExtra("sceneryId", sceneryId);
				startActivity(intent);
			}
		} else if (interfaceType.equals(ApiConfig.apiMethods[39][0])) {
			ResponseTObject<GetOrderDetailResBody> respBody = (ResponseTObject<GetOrderDetailResBody>) data;
			if (respBody != null) {
				showOrderDetail(respBody);
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject headObj, String interfaceType) {
		super.setErrData(headObj, interfaceType);
		// Only failures of the two detail requests swap in the error layout with its retry button.
		// Cancel and payment failures get only the base class handling.
		if (interfaceType.equals(ApiConfig.apiMethods[28][0])) {
			errorLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
		} else if (interfaceType.equals(ApiConfig.apiMethods[39][0])) {
			errorLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Decodes with Base64.DEFAULT and then BitmapFactory. Any exception is printed and null is
	 * returned, and BitmapFactory also returns null for bytes that are not an image.
	 */
	public Bitmap stringtoBitmap(String string) {
		// 将字符串转换成Bitmap类型
		Bitmap bitmap = null;
		try {
			byte[] bitmapArray;
			bitmapArray = Base64.decode(string, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}

}
