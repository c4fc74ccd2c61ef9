/*
 * Builds and submits a scenic-spot ticket order from the ticket type passed in the launching
 * Intent. The user picks a travel date, which supplies the daily price and cash amount, and may
 * change the ticket count, which adds or removes passenger rows when real names are needed. The
 * user may also fill names from contacts and pick a show time. Submit goes to the member or
 * non-member order service depending on ApiConfig.isLoggedIn, and replies come back through
 * setData, matched by service name. Pay-at-scenery orders open SuccessActivity; online orders keep
 * the serial id and, one second later on the shared Handler, request a payment URL and open
 * AlipayPaymentActivity.
 */
package com.lanlevel.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlevel.R;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.db.OrderDao;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetAlipayPaymentReqBody;
import com.lanlevel.entity.reqbody.GetSceneryShowListReqBody;
import com.lanlevel.entity.reqbody.SceneryNoMemberSubmitOrderReqBody;
import com.lanlevel.entity.reqbody.SubmitOrderReqBody;
import com.lanlevel.entity.resbody.DailyPriceObj;
import com.lanlevel.entity.resbody.GetAlipayPaymentResBody;
import com.lanlevel.entity.resbody.GetNewSceneryOrderDetailResBody;
import com.lanlevel.entity.resbody.GetSceneryAliSecurePayResBody;
import com.lanlevel.entity.resbody.GetSceneryShowListResBody;
import com.lanlevel.entity.resbody.GetTickTypeList;
import com.lanlevel.entity.resbody.SceneryNoMemberSubmitOrderResBody;
import com.lanlevel.entity.resbody.ShowListObject;
import com.lanlevel.entity.resbody.SubmitOrderResBody;
import com.lanlevel.entity.resbody.TicketDictObj;
import com.lanlevel.util.IDCardValidator;
import com.lanlevel.layouts.PassengerView;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;
import com.lanlevel.util.ToastUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A single onClick handles every clickable row, switching on the view id; network requests go out
 * through the inherited getData and return through setData or setDataMore.
 */
public class OrderActivity extends MyBaseActivity implements View.OnClickListener {
	private TextView tipText;
	private TextView sceneryNameText;
	private TextView priceText;
	private TextView totalText;
	private EditText ticketCountEdit;
	private EditText travelerNameEdit;
	private EditText mobileEdit;
	private ImageView contactImage;
	private ImageView backImage;
	private ImageView addImage;
	private ImageView minusImage;
	private Button titleActionButton;
	private RelativeLayout identityLayout;
	private TextView submitText;
	/**
	 * Filled in setData from the order reply and handed as extras to SuccessActivity or
	 * AlipayPaymentActivity, so the payment screen also receives the order fields saved at submit
	 * time.
	 */
	private Bundle orderBundle;
	private GetTickTypeList tickType;
	/**
	 * Compared with SUBMIT_ORDER ("0", pay at the scenery) and ONLINE_PAYMENT ("1"); it decides
	 * the submit label, whether the payment row is clickable and where setData goes after a
	 * successful order.
	 */
	private String payMode;
	/**
	 * When "1", each ticket added past the first adds a passenger row, and those rows go into the
	 * order remark.
	 */
	private String needRealName;
	private String needIdCard;
	private RelativeLayout paymentLayout;
	private String memberId;
	private TextView paymentText;
	private String sceneryId;

	private RelativeLayout titleBar;
	private TextView titleText;
	// 日历
	private TextView dateText;
	/**
	 * Request code for the date picker, matched in onActivityResult; the picker also receives 3 as
	 * its "activityCode" extra.
	 */
	public static final int CLENDAR = 3;
	private RelativeLayout calendarLayout;
	/**
	 * Assigned only from the date picker's result, and requestShowList is called only from that
	 * result, so the show-list request always has a date to format.
	 */
	private Calendar calendar;
	/**
	 * Starts at 1 and is kept in step with the count box: the buttons write it to the box, and
	 * readTicketCount reads typed values back.
	 */
	private int ticketCount = 1;
	/**
	 * Starts as the ticket type's advised per-ticket amount and is replaced by the chosen day's
	 * price; it is always a per-ticket figure, multiplied by ticketCount where totals are shown.
	 */
	private Double amount; // 金额
	private String priceId; // 标准价格ID
	// 日期显示格式
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	// 身份证
	private TextView idCardText;
	private IDCardValidator idCardValidator = new IDCardValidator();
	// 返现
	private String cashMoney;
	private TextView cashText;
	private LinearLayout passengerContainer;
	private EditText emailEdit;
	private RelativeLayout emailLayout;
	/**
	 * Set from the order reply just before delayedTask is posted, and read only when the task
	 * runs.
	 */
	String serialId = "";
	/**
	 * Total cash for the order (per-ticket cash × ticketCount), worked out at submit and later
	 * stored with the locally saved order.
	 */
	private String cashCoupon;
	/**
	 * Number of extra passenger rows; addPassenger and removePassenger change it together with
	 * passengerViews, so it matches that list's size.
	 */
	private int passengerCount = 0;
	// 用于创建新的乘客信息
	private List<PassengerView> passengerViews;
	// 是否有演出
	private String hasShow = "0";

	/**
	 * Stays false until a date result has loaded a price, so refreshPrice leaves the totals alone
	 * before then.
	 */
	private boolean priceLoaded = false;

	// 返现标签（减/返）
	private TextView cashLabelText;

	/**
	 * "1" means the cash is taken off the price: label "减", and the total is (amount − cash) ×
	 * count. Any other value shows the cash as a reward with label "返" and does not subtract it.
	 */
	private String cashOrderFlag = "0";

	// 演出相关变量
	List<ShowListObject> showList;
	/**
	 * Set by a passenger row's contact button just before the picker opens, so the result for
	 * request code 0 fills that same row.
	 */
	int currentIndex; // 当前读取联系人的乘客序号
	private RelativeLayout showLayout; // 演出选择布局
	TextView showTimeText;
	/**
	 * Same order as showList, so an index picked in the dialog also selects the begin and end
	 * times in showList.
	 */
	String[] showTimes; // 演出时间列表（用于在选择器中显示）

	String beginTime; // 开始时间
	String endTime; // 结束时间

	public static final String NEED_IDENTIYCARD = "1";
	public static final String IDENTIYCARD = "0";
	public static final String ONLINE_PAYMENT = "1";
	public static final String SUBMIT_ORDER = "0";

	/**
	 * Created with the activity, so delayedTask runs on the UI thread and onDestroy can cancel it
	 * through this same Handler.
	 */
	Handler handler = new Handler();

	// 延时请求支付宝支付
	private Runnable delayedTask = new Runnable() {
		// Reads serialId when it runs, not when it is posted, so it uses the serial id of the
		// latest order reply.
		public void run() {
			requestAlipayPayment(serialId);
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		// readIntentExtras must run before initViews, because initViews reads tickType, payMode,
		// needIdCard and cashOrderFlag.
		readIntentExtras();
		findViews();
		initViews();
	}

	private void readIntentExtras() {
		orderBundle = new Bundle();
		// 获取Intent中的参数
		Intent intent = OrderActivity.this.getIntent();
		// 获取mBundle中的参数
		Bundle mBundle = intent.getExtras();
		if (mBundle != null) {
			// All order rules and the first prices come from this serialized ticket type;
			// getAmountAdvice must hold numeric text, or parseDouble below throws.
			tickType = (GetTickTypeList) mBundle.getSerializable("ticktype");
			payMode = tickType.getPayMode();
			needRealName = tickType.getRealName();
			needIdCard = tickType.getIdentiyCard();
			amount = Double.parseDouble(tickType.getAmountAdvice());
			priceId = tickType.getPriceId();
			cashMoney = tickType.getMaxCashMoney();
			// The scenery id comes from its own string extra and not from the ticket type.
			sceneryId = intent.getStringExtra("sceneryId");
			cashOrderFlag = tickType.getIsCashOrder();
		}

	}

	// 加载联系人信息
	private void loadContact(Uri contactData, EditText nameEdit,
			EditText phoneEdit) {
		String phoneNumber = null;
		// The URI is the single contact the picker returned, so the first row is that contact.
		Cursor cursor = managedQuery(contactData, null, null, null, null);
		if (cursor.moveToFirst()) {
			String name = cursor.getString(cursor
					.getColumnIndex(Contacts.DISPLAY_NAME));// 获取联系人的姓名
			String contactId = cursor.getString(cursor
					.getColumnIndex(Contacts._ID));
			String hasPhone = cursor.getString(cursor
					.getColumnIndex(Contacts.HAS_PHONE_NUMBER));// 查看是否有号码
			nameEdit.setText(name.trim());
			// HAS_PHONE_NUMBER is read as a string here, so the check compares it with "1".
			if (hasPhone.equalsIgnoreCase("1")) {
				Cursor phones = getContentResolver().query(
						CommonDataKinds.Phone.CONTENT_URI,
						null,
						CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
						null, null);
				// Each phone row overwrites phoneNumber, so a contact with several numbers fills
				// in the last one the cursor returns.
				while (phones.moveToNext()) {
					phoneNumber = phones
							.getString(phones
									.getColumnIndex(CommonDataKinds.Phone.NUMBER));
				}
				phones.close();
				// Spaces are removed so that a number stored as "1 23 45" is entered as "12345"
				// before the mobile check in validateInput.
				phoneEdit.setText(phoneNumber.replace(" ", ""));
			} else
				phoneEdit.setText("");
		}
	}

	/**
	 * Used only for non-member orders; it opens the local order store, inserts the row and closes
	 * it right away.
	 */
	private void saveOrderDetail(GetNewSceneryOrderDetailResBody orderDetail) {
		OrderDao orderDao = new OrderDao(getApplicationContext());
		orderDao.insertOrder(orderDetail);
		orderDao.close();
	}

	// 请求支付宝支付
	private void requestAlipayPayment(String serialId) {

		GetAlipayPaymentReqBody reqBody = new GetAlipayPaymentReqBody();
		reqBody.setOrderSerialId(serialId);
		reqBody.setReturnUrl(ApiConfig.returnUrl);
		reqBody.setSceneryName(ApiConfig.sceneryName);
		reqBody.setTickets("" + ticketCount);
		reqBody.setTicketTypeName(tickType.getTypeName());
		// The amount sent is the order total. For example, a 100 price, 10 cash and 2 tickets give
		// 2 × (100 − 10) = 180 when cash is deducted, and 200 otherwise.
		if (cashOrderFlag.equals("1")) {
			reqBody.setAmount(CommonUtils.formatPrice(ticketCount * (amount - Double.parseDouble(cashMoney))));
		} else {
			reqBody.setAmount(CommonUtils.formatPrice(ticketCount * amount));
		}
		
		final Type type = new AlipayResponseType(this).getType();
		// The reply is delivered to setData under the name services[34][0].
		getData(ApiConfig.services[34], reqBody, type);
	}

	private void showDate(Calendar calendar) {
		// Writes the yyyy-MM-dd form, which replaces the placeholder text that validateInput
		// checks for.
		String dateString = dateFormat.format(calendar.getTime());
		dateText.setText(dateString);
	}

	private void findViews() {
		titleBar = (RelativeLayout) findViewById(R.id.order_title_bar);
		paymentLayout = (RelativeLayout) findViewById(R.id.order_layout_payment);
		titleText = (TextView) titleBar.findViewById(R.id.title_bar_title);
		tipText = (TextView) findViewById(R.id.order_text_tip);
		sceneryNameText = (TextView) findViewById(R.id.order_text_scenery_name);
		priceText = (TextView) findViewById(R.id.order_text_price);
		titleActionButton = (Button) titleBar
				.findViewById(R.id.title_bar_action_button);
		// 设置门票数
		ticketCountEdit = (EditText) findViewById(R.id.order_edit_ticket_count);
		minusImage = (ImageView) findViewById(R.id.order_img_minus);
		addImage = (ImageView) findViewById(R.id.order_img_add);
		totalText = (TextView) findViewById(R.id.order_text_total);
		travelerNameEdit = (EditText) findViewById(R.id.order_edit_traveler_name);
		mobileEdit = (EditText) findViewById(R.id.order_edit_traveler_mobile);
		contactImage = (ImageView) findViewById(R.id.order_img_contact);
		backImage = (ImageView) titleBar
				.findViewById(R.id.title_bar_return_button);
		// 身份证布局
		identityLayout = (RelativeLayout) findViewById(R.id.order_layout_identity);
		submitText = (TextView) findViewById(R.id.order_text_submit);
		paymentText = (TextView) findViewById(R.id.order_text_payment);
		dateText = (TextView) findViewById(R.id.order_text_date);
		idCardText = (TextView) findViewById(R.id.order_edit_identity_card);
		// 返现
		cashText = (TextView) findViewById(R.id.order_text_cash);
		cashLabelText = (TextView) findViewById(R.id.order_label_cash);
		// 日历布局
		calendarLayout = (RelativeLayout) findViewById(R.id.order_layout_clendar);
		// 乘客容器
		passengerContainer = (LinearLayout) findViewById(R.id.order_items_passengers);
		emailLayout = (RelativeLayout) findViewById(R.id.order_layout_email);
		emailEdit = (EditText) findViewById(R.id.order_edit_email);

		// 设置点击事件
		addImage.setOnClickListener(this);
		minusImage.setOnClickListener(this);
		contactImage.setOnClickListener(this);
		paymentLayout.setOnClickListener(this);
		backImage.setOnClickListener(this);
		submitText.setOnClickListener(this);
		calendarLayout.setOnClickListener(this);

		// 演出选择布局
		showLayout = (RelativeLayout) findViewById(R.id.order_layout_show);
		showTimeText = (TextView) findViewById(R.id.order_text_show_time);
	}

	private void initViews() {
		// 创建乘客View添加到容器
		passengerViews = new ArrayList<PassengerView>();
		titleText.setText("订单填写");
		titleActionButton.setVisibility(View.GONE);
		// A maximum of "1" is shown as "1张"; any other maximum N is shown as the range "1-N张".
		if (tickType.getMaxTicket().equals("1")) {
			tipText.setText("温馨提示：本票型预订张数限制"
					+ "1张。"
					+ getResources().getString(R.string.order_tip));
		} else {
			tipText.setText("温馨提示：本票型预订张数限制"
					+ "1-" + tickType.getMaxTicket() + "张。"
					+ getResources().getString(R.string.order_tip));
		}

		sceneryNameText.setText(ApiConfig.sceneryName
				+ tickType.getFirstName());

		// A payMode other than "0" or "1" leaves the submit text, payment text and clickability as
		// the layout defines them.
		if (payMode.equals(SUBMIT_ORDER)) {
			submitText.setText("提交订单");
			paymentText.setText("景点支付");
			paymentLayout.setClickable(false);
		} else if (payMode.equals(ONLINE_PAYMENT)) {
			submitText.setText("在线支付");
			// default
			paymentText.setText("支付宝支付");
			paymentLayout.setClickable(true);
		}

		// Real-name and e-mail needs are shown or hidden here once; validateInput later reads this
		// same visibility to decide whether the e-mail is required.
		if (needIdCard.equals(IDENTIYCARD)) {
			identityLayout.setVisibility(View.GONE);
		} else if (needIdCard.equals(NEED_IDENTIYCARD)) {
			identityLayout.setVisibility(View.VISIBLE);
		}

		if (tickType.getNeedEmail().equals("1")) {
			emailLayout.setVisibility(View.VISIBLE);
		} else {
			emailLayout.setVisibility(View.GONE);
		}
		
		if (cashOrderFlag.equals("1")) {
			cashLabelText.setText("减");
		} else {
			cashLabelText.setText("返");
		}
		
	}

	// 读取数量
	private void readTicketCount() {
		if (tickType != null) {
			// An empty box keeps the previous count; any other text must be digits, because
			// parseInt throws on anything else.
			if (!TextUtils.isEmpty(ticketCountEdit.getText().toString())) {
				ticketCount = Integer.parseInt(ticketCountEdit.getText()
						.toString());
			}
		}
	}

	// 提交订单
	private void submitOrder() {
		if (payMode.equals(ONLINE_PAYMENT)) {
			// The tracking event fires before validation, so it is counted even when the input is
			// then rejected.
			CommonUtils.trackEvent(activity, 1303, null);
		} else {
			CommonUtils.trackEvent(activity, 1302, null);
		}
		if (validateInput()) {
			SubmitOrderReqBody orderReqBody = new SubmitOrderReqBody();
			if (tickType.getIdentiyCard().equals(NEED_IDENTIYCARD)) {
				// The ID card is sent only when the ticket type asks for it, matching the check in
				// validateInput.
				orderReqBody.setiDCard(idCardText.getText().toString());
			}
			if (tickType.getRealName().equals("1")) {
				orderReqBody.setRemark(buildTravelerRemark());
			}
			if (tickType.getNeedEmail().equals("1")) {
				orderReqBody.setBookEmail(emailEdit.getText().toString().trim());
			}
			if (hasShow.equals("1")) {
				orderReqBody.setBeginTime(beginTime);
				orderReqBody.setEndTime(endTime);
			}

			orderReqBody.setSceneryId("" + sceneryId);
			orderReqBody.setMemberId(CommonUtils.getConfig(getApplicationContext(), 5)
					.toString());
			orderReqBody.setBookMan(travelerNameEdit.getText().toString());
			orderReqBody.setBookmobile(mobileEdit.getText().toString());
			orderReqBody.setTravelDate(dateText.getText().toString());
			orderReqBody.setTravelerName(travelerNameEdit.getText().toString());
			orderReqBody.setTravelerMobile(mobileEdit.getText().toString());
			orderReqBody.setTickets(ticketCountEdit.getText().toString());
			orderReqBody.setPriceId(priceId);
			orderReqBody.setRefId(ApiConfig.refId);
			// The amount sent is the per-ticket price, while the cash coupon below is the
			// order-wide total. For example, 5 cash × 3 tickets gives 15.
			orderReqBody.setAmount(CommonUtils.formatPrice(amount));
			cashCoupon = CommonUtils.formatPrice((Double.parseDouble(cashMoney))
					* ticketCount);
			orderReqBody.setCashCoupon(cashCoupon);
			orderReqBody.setpToMember("0");
			
			final Type type = new SubmitOrderResponseType(this).getType();
			// The reply is handled in setData under services[26][0].
			getData(ApiConfig.services[26], orderReqBody, type);

		}
	}

	// 非会员提交订单
	private void submitNoMemberOrder() {
		if (payMode.equals(ONLINE_PAYMENT)) {
			CommonUtils.trackEvent(activity, 1303, null);
		} else {
			CommonUtils.trackEvent(activity, 1302, null);
		}
		if (validateInput()) {
			// Builds the same fields as submitOrder without a member id and with trimmed mobile
			// numbers, and posts to services[31]. Its reply also saves the order locally.
			SceneryNoMemberSubmitOrderReqBody orderReqBody = new SceneryNoMemberSubmitOrderReqBody();

			if (tickType.getIdentiyCard().equals(NEED_IDENTIYCARD)) {
				orderReqBody.setIdCard(idCardText.getText().toString());

			}

			if (tickType.getRealName().equals("1")) {
				orderReqBody.setRemark(buildTravelerRemark());
			}

			if (tickType.getNeedEmail().equals("1")) {
				orderReqBody.setBookEmail(emailEdit.getText().toString().trim());
			}

			if (hasShow.equals("1")) {
				orderReqBody.setBeginTime(beginTime);
				orderReqBody.setEndTime(endTime);
			}

			orderReqBody.setSceneryId("" + sceneryId);
			orderReqBody.setBookMan(travelerNameEdit.getText().toString());
			orderReqBody.setBookMobile(mobileEdit.getText().toString().trim());
			orderReqBody.setTravelDate(dateText.getText().toString());
			orderReqBody.setTravelerName(travelerNameEdit.getText().toString());
			orderReqBody.setTravelerMobile(mobileEdit.getText().toString()
					.trim());
			orderReqBody.setTickets(ticketCountEdit.getText().toString());
			orderReqBody.setPriceId(priceId);
			orderReqBody.setRefId(ApiConfig.refId);
			orderReqBody.setAmount(CommonUtils.formatPrice(amount));
			cashCoupon = CommonUtils.formatPrice((Double.parseDouble(cashMoney))
					* ticketCount);
			orderReqBody.setCashCoupon(cashCoupon);
			orderReqBody.setpToMember("0");

			final Type type = new NoMemberSubmitResponseType(this)
					.getType();
			getData(ApiConfig.services[31], orderReqBody, type);

		}
	}

	private String buildTravelerRemark() {
		// The result has the form "booker,mobile|name2,mobile2|name3,mobile3", with passengers in
		// the order their rows were added.
		String remark = travelerNameEdit.getText().toString() + ","
				+ mobileEdit.getText().toString();
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(remark);
		for (int i = 0; i < passengerViews.size(); i++) {
			stringBuffer.append("|");
			stringBuffer.append(passengerViews.get(i).getName());
			stringBuffer.append("," + passengerViews.get(i).getMobile());
		}
		return stringBuffer.toString();
	}

	private boolean validateInput() {
		// Checks run in order: date, booker name, mobile, ID card (when required), e-mail (when
		// its row is visible), then each passenger row. The first failure shows a toast and
		// returns false.
		boolean isValidate = false;
		if (dateText.getText().toString().equals("请选择游玩日期")) {
			showToast("请先选择日期", true);
		} else if (TextUtils.isEmpty(travelerNameEdit.getText().toString())) {
			showToast("取票人不能为空", true);
		} else if (!CommonUtils.isValidName(travelerNameEdit.getText()
				.toString())) {
			showToast("取票人姓名不能含特殊符号", true);
		} else if (TextUtils.isEmpty(mobileEdit.getText().toString())) {
			showToast("手机号不能为空", true);
		} else if (!CommonUtils.isMobile(mobileEdit.getText().toString())) {
			showToast("取票人手机号码格式不正确", true);
		} else if (tickType.getIdentiyCard().equals(NEED_IDENTIYCARD)) {
			if (TextUtils.isEmpty(idCardText.getText().toString())) {
				showToast("身份证号码不能为空", true);
			} else if (!idCardValidator.IDCardValidate(idCardText.getText().toString())) {
				showToast("身份证格式不正确", true);
			} else if (emailLayout.getVisibility() == View.VISIBLE
					&& TextUtils.isEmpty(emailEdit.getText().toString())) {
				ToastUtils.showToast("邮箱不能为空~", getApplicationContext());
			} else if (emailLayout.getVisibility() == View.VISIBLE
					&& !CommonUtils.isEmail(emailEdit.getText().toString())) {
				ToastUtils.showToast("请输入正确的邮箱~", getApplicationContext());
			} else if (passengerViews.size() != 0) {
				

				for (int i = 0; i < passengerViews.size(); i++) {

					if (TextUtils.isEmpty(passengerViews.get(i).getName())) {
						// Row i is called person i+2 because the booker is person 1; the second
						// extra row (i = 1) is reported as "第3".
						ToastUtils.showToast("请填写第" + (i + 2) + "预定人姓名",
								getApplicationContext());
						return isValidate;
					} else if (TextUtils.isEmpty(passengerViews.get(i).getMobile())) {
						ToastUtils.showToast("请填写第" + (i + 2) + "预定人手机号",
								getApplicationContext());
						return isValidate;
					}
				}
				isValidate = true;

			} else {
				isValidate = true;
			}
		} else {
			// Same e-mail and passenger checks as the ID-card branch, for ticket types that need
			// no ID card.
			if (emailLayout.getVisibility() == View.VISIBLE
					&& TextUtils.isEmpty(emailEdit.getText().toString())) {
				ToastUtils.showToast("邮箱不能为空~", getApplicationContext());
			} else if (emailLayout.getVisibility() == View.VISIBLE
					&& !CommonUtils.isEmail(emailEdit.getText().toString())) {
				ToastUtils.showToast("请输入正确的邮箱~", getApplicationContext());
			} else if (passengerViews.size() != 0) {

				for (int i = 0; i < passengerViews.size(); i++) {

					if (TextUtils.isEmpty(passengerViews.get(i).getName())) {
						ToastUtils.showToast("请填写第" + (i + 2) + "预定人姓名",
								getApplicationContext());
						return isValidate;
					} else if (TextUtils.isEmpty(passengerViews.get(i).getMobile())) {
						ToastUtils.showToast("请填写第" + (i + 2) + "预定人手机号",
								getApplicationContext());
						return isValidate;
					}
				}
				isValidate = true;
			} else {
				isValidate = true;
			}
		}
		return isValidate;
	}

	// 请求演出列表
	private void requestShowList() {
		GetSceneryShowListReqBody reqBody = new GetSceneryShowListReqBody();
		reqBody.setPriceId(priceId);
		reqBody.setSceneryId("" + sceneryId);
		// This date form has no zero padding on month and day, unlike the yyyy-MM-dd text in
		// dateText.
		reqBody.setTravelDate(new SimpleDateFormat("yyyy-M-d").format(calendar.getTime()));
		final Type type = new ShowListResponseType(this).getType();
		getData(ApiConfig.services[38], reqBody, type);
	}

	// 按门票数刷新返现和总价
	private void refreshPrice() {
		if (priceLoaded) {
			// The cash line changes only when the cash is non-zero. For example, a 50 price, 5
			// cash and 3 tickets show 15 cash, with a total of 135 when cash is deducted and 150
			// otherwise.
			if (Double.parseDouble(cashMoney) != 0.0 && !TextUtils.isEmpty(cashMoney)) {
				if (cashOrderFlag.equals("1")) {
					cashText.setText("立减金额¥"
							+ CommonUtils.formatPrice(Double.parseDouble(cashMoney) * ticketCount));
				} else {
					cashText.setText("点评返奖金¥"
							+ CommonUtils.formatPrice(Double.parseDouble(cashMoney) * ticketCount));
				}
			}
			if ("1".equals(cashOrderFlag)) {
				totalText.setText("￥" + CommonUtils.formatPrice(amount * ticketCount
						- Double.parseDouble(cashMoney) * ticketCount));
			} else {
				totalText.setText("¥" + CommonUtils.formatPrice(amount * ticketCount));
			}
		}
	}

	// 需要实名时添加一个乘客
	private void addPassenger() {
		if (needRealName.equals("1")) {
			// The row layout is inflated by a raw resource number and wrapped in a PassengerView
			// that gives access to its name, mobile and contact controls.
			RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(2130903121, null);
			final PassengerView passengerView = new PassengerView(this, layout);
			passengerViews.add(passengerView);
			passengerView.setIndex(passengerCount);
			passengerView.getContactButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The row's position is looked up when the button is clicked rather than
					// captured when it is added, so it stays right after other rows are removed.
					currentIndex = passengerViews.indexOf(passengerView);
					startActivityForResult(new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI), 0);
				}
			});
			passengerView.setEnabled(false);
			passengerCount++;
			passengerContainer.addView(layout);
		}
	}

	// 需要实名时移除最后一个乘客
	private void removePassenger() {
		// A count typed into the box adds no rows, so there may be none left to remove.
		if (needRealName.equals("1") && passengerCount > 0) {
			// Only the last row is removed. The container index assumes passengerContainer holds
			// only passenger rows, in the same order as passengerViews.
			passengerViews.remove(passengerCount - 1);
			passengerContainer.removeViewAt(passengerCount - 1);
			passengerCount--;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_return_button:
			CommonUtils.trackEvent(activity, 1306, null);
			finish();
			break;
		case R.id.order_img_add: {
			readTicketCount();
			// The count before adding is compared with the maximum. For example, with a maximum of
			// 5, a count of 4 becomes 5, while a count of 5 shows both the dialog and the toast.
			if (ticketCount < Integer.parseInt(tickType.getMaxTicket())) {
				// Each ticket added past the first adds a passenger row, which addPassenger does
				// only for real-name tickets.
				addPassenger();
				ticketCount++;
				ticketCountEdit.setText("" + ticketCount);
				refreshPrice();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("亲，最多只能预订" + tickType.getMaxTicket() + "张");
				builder.setPositiveButton("确定", null);
				builder.show();
				Toast.makeText(this, "亲，最多只能预订" + tickType.getMaxTicket() + "张",
						Toast.LENGTH_SHORT)
						.show();
			}
		}
			break;
		case R.id.order_img_minus: {
			readTicketCount();
			// Removing is allowed only while the count after removal stays at or above the ticket
			// type's minimum.
			if (ticketCount - 1 >= Integer.parseInt(tickType.getMinTicket())) {
				ticketCount--;
				removePassenger();
				ticketCountEdit.setText("" + ticketCount);
				refreshPrice();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("亲，最少只能预订" + tickType.getMinTicket() + "张");
				builder.setPositiveButton("确定", null);
				builder.show();
				Toast.makeText(this, "亲，最少只能预订" + tickType.getMinTicket() + "张",
						Toast.LENGTH_SHORT)
						.show();
			}
		}
			break;
		case R.id.order_layout_payment:
			CommonUtils.trackEvent(activity, 1307, null);
			Intent intent = new Intent(this, PaymentActivity.class);
			// The current label is passed so the payment screen can mark the method in use; the
			// result comes back under request code 2.
			intent.putExtra("clickIndex", paymentText.getText().toString());
			startActivityForResult(intent, 2);
			break;
		case R.id.order_img_contact: 			
			CommonUtils.trackEvent(activity, 1301, null);
			intent = new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI);
			// Request code 1 fills the main booker's name and mobile, unlike code 0, which fills a
			// passenger row.
			startActivityForResult(intent, 1);
			break;
		case R.id.order_text_submit:
			// The count is read from the box here, since it may have been typed rather than set
			// with the buttons; an empty box keeps the last count, which is put back in the box.
			readTicketCount();
			ticketCountEdit.setText("" + ticketCount);
			if (!ApiConfig.isLoggedIn) {
				submitNoMemberOrder();
			} else {
				submitOrder();
			}
			break;
		case R.id.order_layout_clendar:
			Intent dateIntent = new Intent(this, ChooseClendarActivity.class);
			dateIntent.putExtra("sceneryId", sceneryId);
			dateIntent.putExtra("priceId", tickType.getPriceId());
			dateIntent.putExtra("activityCode", 3);
			startActivityForResult(dateIntent, CLENDAR);
			break;
		case R.id.order_layout_show:
			 AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		        // Picking item which sets that show's times and marks the order as having a show,
		        // so submit sends beginTime and endTime.
		        builder.setItems(showTimes, new DialogInterface.OnClickListener() {  
		            public void onClick(DialogInterface dialog, int which) {
		            		showTimeText.setText(showTimes[which]);
		            		hasShow = "1";
		            		beginTime = showList.get(which).getBeginTime();
		            		endTime = showList.get(which).getEndTime();
		            		
		            		refreshPrice();
		            }  
		        });
		        builder.show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent i) {
		super.onActivityResult(requestCode, resultCode, i);
		// A cancelled picker returns a null Intent, and nothing changes.
		if (i != null) {
			switch (requestCode) {
			case 0: {
				Uri contactData = i.getData();
				loadContact(contactData,
						passengerViews.get(currentIndex).getNameEdit(),
						passengerViews.get(currentIndex).getMobileEdit());
				break;
			}
			case 1:
				// 加载联系人
				Uri contactData = i.getData();
				loadContact(contactData, travelerNameEdit, mobileEdit);
				break;
			case CLENDAR: {

				calendar = (Calendar) i.getSerializableExtra("reqData");
				Bundle data = i.getExtras();

				DailyPriceObj dailyPriceObj = (DailyPriceObj) data
						.getSerializable("dailyPriceObj");
				
				ArrayList<TicketDictObj> ticketObjs = (ArrayList<TicketDictObj>) data
						.getSerializable("ticketList");
				
				// With no price for the chosen day, only a toast is shown: the date text, price
				// and totals keep their previous values.
				if (dailyPriceObj == null) {
					ToastUtils.showToast("在此时间段无法预订，请更换时间预订！",
							getApplicationContext());
				} else {
					// The day's price, price id and cash replace those from the ticket type, and
					// priceLoaded lets later count changes recompute the totals.
					amount = Double.parseDouble(dailyPriceObj.getAmount());
					priceId = dailyPriceObj.getPriceId();
					cashMoney = dailyPriceObj.getCash();
					priceText.setText("¥"
							+ CommonUtils.formatPrice(amount));
					priceLoaded = true;
					
					// The cash label and amount are made visible only when the day's cash is
					// non-zero.
					if (Double.parseDouble(cashMoney) != 0) {
						cashLabelText.setVisibility(View.VISIBLE);
						cashText.setVisibility(View.VISIBLE);
						if ("1".equals(cashOrderFlag)) {
							cashText.setText("立减金额¥"
									+ CommonUtils.formatPrice(Double
											.parseDouble(cashMoney) * ticketCount));
						} else {
							cashText.setText("点评返奖金¥"
									+ CommonUtils.formatPrice(Double
											.parseDouble(cashMoney) * ticketCount));

						}
					}
					
					
					// 计算总价
					if ("1".equals(cashOrderFlag)) {
						totalText.setText("¥" + CommonUtils
								.formatPrice((amount - Double
										.parseDouble(cashMoney)) * ticketCount));
					} else {
						totalText.setText("¥" + CommonUtils
								.formatPrice(amount * ticketCount));
					}
					
					
					// The date is written only after a valid price, so the date shown always has a
					// loaded price behind it.
					showDate(calendar);
					
					
					if (ticketObjs != null) {
						TicketDictObj currentTicket = new TicketDictObj();
						// The ticket whose priceId matches the day's price id decides whether a
						// show must be chosen; if it has shows, the list is requested and handled
						// in setData.
						for (int j = 0; j < ticketObjs.size(); j++) {
							if (priceId.equals(ticketObjs.get(j).getPriceId())) {
								currentTicket = ticketObjs.get(j);
								break;
							}
						}
						
						if (currentTicket.getHaveShow().equals("1")) {
							hasShow = "1";
							requestShowList();
						}
					}
					
				}
					

				break;
			}
			case 2: { // 选择付款方式
				// Codes 1, 2 and 3 pick the matching payment label; any other value leaves the
				// current label.
				int payment = i.getIntExtra("payment", 0);
				if (payment == 1) {
					paymentText.setText("支付宝支付");
				} else if (payment == 2) {
					paymentText.setText("信用卡快捷支付");
				} else if (payment == 3) {
					paymentText.setText("储蓄卡快捷支付");
				}
				break;
			}
			}

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always asks before leaving and reports as handled; other keys keep their default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("订单快要完成了~是否继续填写");
			builder.setNegativeButton("继续填写",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
			builder.setPositiveButton("离开",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Leaving only finishes the activity, and choosing to continue only
							// closes the dialog.
							finish();
							dialog.cancel();
						}
					});
			builder.show();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// A payment request still waiting from an online order is dropped when the screen goes.
		handler.removeCallbacks(delayedTask);
		super.onDestroy();
	}

	@Override
	public void setData(Object object, String serviceName) {
		super.setData(object, serviceName);
		// The first entry of each ApiConfig.services row is the service name, and it picks which
		// reply is being handled.
		if (serviceName.equals(ApiConfig.services[26][0])) {
			ResponseTObject<SubmitOrderResBody> data = (ResponseTObject<SubmitOrderResBody>) object;
			if (data != null) {
				SubmitOrderResBody resBody = data.getResponse().getBody();

				// The same order fields are stored for both the success screen and the payment
				// screen; wherefrom is 1 for pay-at-scenery and 2 for online payment.
				orderBundle.putString("memberId", memberId);
				orderBundle.putString("OrderId", resBody.getOrderId());
				orderBundle.putString("SerialId", resBody.getSerialId());
				orderBundle.putString("FirstName", tickType.getFirstName());
				orderBundle.putString("AmountAdvice", tickType.getAmountAdvice());
				orderBundle.putString("LoginName", mobileEdit.getText().toString());
				orderBundle.putInt("ticketNum", ticketCount);
				
				if (payMode.equals(SUBMIT_ORDER)) {
					CommonUtils.trackEvent(OrderActivity.this, 1402,
							null);
					orderBundle.putInt("wherefrom", 1);
					Intent intent = new Intent(OrderActivity.this,
							SuccessActivity.class);
					intent.putExtras(orderBundle);
					startActivity(intent);
					finish();
				} else {
					orderBundle.putInt("wherefrom", 2);
					serialId = resBody.getSerialId();
					// The payment request runs one second later through delayedTask, which reads
					// the serialId just set.
					handler.postDelayed(delayedTask, 1000);
				}
				
				
			}
		} else if (serviceName.equals(ApiConfig.services[34][0])) {
			ResponseTObject<GetAlipayPaymentResBody> alipayData = 
					(ResponseTObject<GetAlipayPaymentResBody>) object;
			if (alipayData != null) {
				GetAlipayPaymentResBody payResData = alipayData.getResponse()
						.getBody();
				CommonUtils.trackEvent(activity, 1403,
						null);
				Intent paymentIntent = new Intent(this,
						AlipayPaymentActivity.class);
				// The payment page gets its URL from the reply, together with the order fields
				// gathered when the order reply arrived; this screen then closes.
				paymentIntent.putExtra("webUrl", payResData.getPayUrl());
				paymentIntent.putExtra("sceneryId", sceneryId);
				paymentIntent.putExtras(orderBundle);
				startActivity(paymentIntent);
				finish();
			}

		} else if (serviceName.equals(ApiConfig.services[31][0])) {
			ResponseTObject<SceneryNoMemberSubmitOrderResBody> data = (ResponseTObject<SceneryNoMemberSubmitOrderResBody>) object;
			if (data != null) {
				SceneryNoMemberSubmitOrderResBody resBody = data.getResponse()
						.getBody();

				orderBundle.putString("memberId", memberId);
				orderBundle.putString("OrderId", resBody.getOrderId());
				orderBundle.putString("SerialId", resBody.getSerialId());
				orderBundle.putString("FirstName", tickType.getFirstName());
				orderBundle.putString("AmountAdvice",
						tickType.getAmountAdvice());
				orderBundle.putString("LoginName", mobileEdit.getText()
						.toString());
				orderBundle.putInt("ticketNum", ticketCount);

				// 保存订单到本地
				if (!ApiConfig.isLoggedIn) {
					GetNewSceneryOrderDetailResBody orderDetail = new GetNewSceneryOrderDetailResBody();
					orderDetail.setOrderSerialId(resBody.getSerialId());
					// The creation time is today's date in yyyy-MM-dd form on the device.
					orderDetail.setCreateTime(new SimpleDateFormat(
							"yyyy-MM-dd", Locale.CHINESE)
							.format(Calendar.getInstance().getTime()));
					orderDetail.setTickets("" + ticketCount);
					orderDetail.setSceneryName(ApiConfig.sceneryName);
					orderDetail.setOrderStatusDesc("预订成功");
					orderDetail.setBookMobile(mobileEdit.getText().toString());
					if (cashOrderFlag.equals("1")) {
						orderDetail.setAmount(CommonUtils.formatPrice((amount - Double.parseDouble(cashMoney)) * ticketCount));
					} else {
						orderDetail.setAmount(CommonUtils.formatPrice(amount * ticketCount));
					}
					
					orderDetail.setReturnCashMoney(cashCoupon);
					saveOrderDetail(orderDetail);
				}

				if (payMode.equals(SUBMIT_ORDER)) {
					CommonUtils.trackEvent(OrderActivity.this, 1402,
							null);
					orderBundle.putInt("wherefrom", 1);
					Intent intent = new Intent(OrderActivity.this,
							SuccessActivity.class);
					intent.putExtras(orderBundle);
					startActivity(intent);
					finish();
				} else {
					orderBundle.putInt("wherefrom", 2);
					serialId = resBody.getSerialId();

					handler.postDelayed(delayedTask, 1000);
				}
			}
		} else if (serviceName.equals(ApiConfig.services[38][0])) {
			// 显示演出列表
			ResponseTObject<GetSceneryShowListResBody> data 
																= (ResponseTObject<GetSceneryShowListResBody>) object;
			// A reply with no shows leaves the show row hidden; hasShow may already be "1" from
			// the date result.
			if (data != null && !data.getResponse().getBody().getShowList().isEmpty()) {
				GetSceneryShowListResBody resBody = data.getResponse().getBody();
				// The first show is displayed at once, and the show row becomes clickable only
				// once the list has arrived. A reply with no shows changes nothing.
				showLayout.setVisibility(View.VISIBLE);
				showList = resBody.getShowList();
				ArrayList<String> showTextList = new ArrayList<String>();
				for (int i = 0; i < showList.size(); i++) {
					showTextList.add(showList.get(i).getTimeDesc());
				}
				// The labels keep the list's order, so showTimes[k] and showList.get(k) describe
				// the same show.
				showTimes = showTextList.toArray(new String[showTextList.size()]);
				showTimeText.setText(showTimes[0]);
				beginTime = showList.get(0).getBeginTime();
				endTime = showList.get(0).getEndTime();
				showLayout.setOnClickListener(this);
			}
		}
	}



	@Override
	public void setDataMore(Object object, String serviceName) {

		super.setDataMore(object, serviceName);

		// Replies delivered through setDataMore are matched by service name in the same way as in
		// setData; only the services[33][0] reply is examined here.
		if (serviceName.equals(ApiConfig.services[33][0])) {
			ResponseTObject<GetSceneryAliSecurePayResBody> alipayRevData = 
					(ResponseTObject<GetSceneryAliSecurePayResBody>) object;
			if (alipayRevData != null) {
				GetSceneryAliSecurePayResBody reqBody = alipayRevData
						.getResponse().getBody();
				
				String content = reqBody.getContent();
				String sign = reqBody.getSign();
				String priceCheck = reqBody.getPriceCheck();
			}
		}

	}
}
