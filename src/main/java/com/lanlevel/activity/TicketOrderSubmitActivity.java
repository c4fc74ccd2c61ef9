/*
 * Collects and submits an order for one ticket type of a scenic spot. On creation it reads the
 * ticket and scenery objects from the launching Intent, asks for the daily price list and builds
 * the form. The price reply fills calendarList and priceList, and setPriceView uses them with the
 * chosen date and count to show the total. A watcher on the count field clamps the count and
 * reprices. For real-name tickets it also rebuilds one extra pickup-person row for each ticket
 * beyond the first. Contact pickers and the date picker report back through onActivityResult by
 * request code. Submitting validates the form and sends submitOrderStr; on a success reply the
 * order is saved locally, the contact fields are remembered and SuccessActivity opens.
 */
package com.lanlevel.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.Order.OrderObject;
import com.lanlevel.entity.ReqBody.GetSceneryDailyPriceListReqBody;
import com.lanlevel.entity.ReqBody.SubmitOrderReqBody;
import com.lanlevel.entity.ResBody.GetSceneryDailyPriceListResBody;
import com.lanlevel.entity.ResBody.SubmitOrderResBody;
import com.lanlevel.entity.ResponseTObject;
import com.lanlevel.entity.Scenery.DailyPriceObject;
import com.lanlevel.entity.Scenery.SceneryDetailObject;
import com.lanlevel.entity.Scenery.TicketObject;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTBaseObject;
import com.lanlevel.myWidget.ChooseClendarActivity;
import com.lanlevel.util.IDCardValidator;
import com.lanlevel.util.OffLineSave;
import com.lanlevel.util.SystemConfig;
import com.lanlevel.util.Tools;
import com.lanlevel.util.Utilities;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Network replies arrive through the base-class callbacks setData and setDataMore, keyed by the
 * first element of the request descriptor they were sent with. Clicks on the form's controls go
 * through the single onClick below, except the pick buttons inside extra pickup rows.
 */
public class TicketOrderSubmitActivity extends MyBaseActivity implements
		View.OnClickListener {
	Button title_left_btn;
	TextView title_textview;
	EditText ticket_get_people_name;	//取票人姓名
	EditText ticket_get_people_card;	//取票人身份证号
	EditText ticket_get_people_mobile;	//取票人电话
	EditText ticket_book_people_name;	//预定人姓名
	EditText ticket_book_people_mobile;	//预定人电话
	Button ticket_select_date;
	Button add_get;
	Button add_book;
	Button copy_contact;	//复制联系人
	EditText ticket_number;
	Button minus_btn;
	Button plus_btn;
	TextView ticket_price; //门票价格
	Button order_submit;
	/**
	 * One request body is reused for the submission. setData reads the travel date, count and
	 * contacts back from it, so the saved order reflects what was sent rather than what the form
	 * shows later.
	 */
	SubmitOrderReqBody submitOrderStr = new SubmitOrderReqBody();
	SceneryDetailObject sceneryDetailObject;
	TicketObject ticketObject;
	/**
	 * The same pattern formats the shown date and the sent travel date, and parses the dates in
	 * the price list.
	 */
	SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * The selected travel date. It starts as tomorrow, is replaced by the first price-list date
	 * when prices arrive, and then by the picker's result; orderSubmit formats it as the travel
	 * date.
	 */
	Calendar calendar = Calendar.getInstance();
	Calendar today = Calendar.getInstance();
	/**
	 * Current ticket count, kept in step with ticket_number by getNum and the watcher.
	 */
	int ticketNum = 1;
	/**
	 * Bounds taken from the ticket; initUI turns a 0 minimum into 1 and a 0 maximum into 99.
	 */
	int minNum,maxNum;
	/**
	 * Per-ticket price in whole units: the ticket's tcPrice at start, then the price-list amount
	 * for the chosen date whenever one matches.
	 */
	int price;
	/**
	 * Parallel lists filled by setDataMore: entry i of priceList is the price for the date at
	 * entry i of calendarList.
	 */
	ArrayList<Calendar> calendarList = new ArrayList<Calendar>();
	ArrayList<Integer> priceList = new ArrayList<Integer>();
	TextView ticket_message_first;
	TextView ticket_message_second;
	TextView ticket_message_third;
	/**
	 * Extra pickup-person rows, one per ticket beyond the first, rebuilt by addPeopleListView; row
	 * i answers contact picks with request code 1000 + i.
	 */
	ArrayList<LinearLayout> peopleViewList = new ArrayList<LinearLayout>();
	//购买多张门票时，存储信息，避免重复输入
	ArrayList<String> nameList = new ArrayList<String>();
	ArrayList<String> mobileList = new ArrayList<String>();
	/**
	 * Becomes true once the price list has loaded and false after a price-list error; the value is
	 * passed to the date picker.
	 */
	boolean isSucc = false;
	boolean flag = false;
	LinearLayout ll_people_list; //联系人信息
	LinearLayout ll_card; //是否需要身份证号码
	LinearLayout plus_layout;
	LinearLayout minus_layout;
	String realName;	//是否需要实名制
	String useCard; //是否需要身份证
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.ticket_order_submit);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title_one);
		// Both extras must be present, because the next lines dereference ticketObject;
		// sceneryDetailObject is read again in orderSubmit and setData.
		ticketObject = (TicketObject) getIntent().getExtras().getSerializable("TicketObject");
		sceneryDetailObject = (SceneryDetailObject) getIntent().getSerializableExtra("SceneryDetailObject");	
		realName = ticketObject.getRealName();
		useCard = ticketObject.getUseCard();
		// The price request needs ticketObject, so it runs after the extras are read; its reply
		// lands in setDataMore or setErrDataMore.
		getSceneryPriceList();
		initUI();
	}

	@SuppressWarnings("deprecation")
	public void initUI() {
		title_textview = (TextView) findViewById(R.id.title_textview);
		title_textview.setText("订单提交");
		title_left_btn = (Button) findViewById(R.id.left_btn);
		title_left_btn.setOnClickListener(this);
		title_left_btn.setText(R.string.back);
		ticket_get_people_name = (EditText) findViewById(R.id.ticket_get_people_name);
		ticket_get_people_mobile = (EditText) findViewById(R.id.ticket_get_people_mobile);
		ticket_book_people_name = (EditText) findViewById(R.id.ticket_book_people_name);
		ticket_book_people_mobile = (EditText) findViewById(R.id.ticket_book_people_mobile);
		ticket_get_people_card = (EditText) findViewById(R.id.ticket_get_people_card);
		minus_layout = (LinearLayout) findViewById(R.id.minus_layout);
		minus_layout.setOnClickListener(this);
		plus_layout = (LinearLayout) findViewById(R.id.plus_layout);
		plus_layout.setOnClickListener(this);
		ll_people_list = (LinearLayout) findViewById(R.id.ll_people_list);
		ll_card = (LinearLayout) findViewById(R.id.ll_card);
		// Prefills the contacts with the values setData stored after the last successful order.
		ticket_get_people_name.setText(SystemConfig.TicketGetPeopleName);
		ticket_get_people_mobile.setText(SystemConfig.TicketGetPeopleMobile);
		ticket_book_people_name.setText(SystemConfig.TicketBookPeopleName);
		ticket_book_people_mobile.setText(SystemConfig.TicketBookPeopleMobile);
		ticket_price = (TextView) findViewById(R.id.ticket_price);
		ticket_number = (EditText) findViewById(R.id.ticket_number);
		ticket_number.addTextChangedListener(watcher);
		minus_btn = (Button) findViewById(R.id.minus_btn);
		plus_btn = (Button) findViewById(R.id.plus_btn);
		minus_btn.setOnClickListener(this);
		plus_btn.setOnClickListener(this);
		order_submit = (Button) findViewById(R.id.order_submit);
		order_submit.setOnClickListener(this);
		add_get = (Button) findViewById(R.id.add_get);
		add_get.setOnClickListener(this);
		add_book = (Button) findViewById(R.id.add_book);
		add_book.setOnClickListener(this);
		copy_contact = (Button) findViewById(R.id.copy_contact);
		copy_contact.setOnClickListener(this);
		ticket_select_date = (Button) findViewById(R.id.ticket_select_date);
		ticket_select_date.setOnClickListener(this);
		// The default travel date is tomorrow until the price list supplies its first date.
		calendar.setTime(new Date());
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		ticket_select_date.setText(ymd.format(calendar.getTime()));
		//订票人最低最大
		minNum = Integer.parseInt(ticketObject.getMinNum());
		// A 0 bound from the ticket falls back to 1 for the minimum and 99 for the maximum;
		// non-numeric text here makes parseInt throw.
		minNum = minNum == 0 ? 1 : minNum;
		maxNum = Integer.parseInt(ticketObject.getMaxNum());
		maxNum = maxNum == 0 ? 99 : maxNum;
		ticketNum = minNum;
		// The watcher attached above already runs on this setText, so it reprices and, for
		// real-name tickets, builds minNum - 1 extra rows.
		ticket_number.setText(ticketNum + "");
		ticket_number.setSelection(ticket_number.getText().length());
		// 设置默认门票价格
		price = Integer.parseInt(ticketObject.getTcPrice());
		// Replaces the total the watcher just drew from price, which was still 0. With tcPrice 120
		// and minNum 2 this shows ¥240.
		ticket_price.setText("¥" + price * ticketNum);
		if("1".equals(useCard)) {
			ll_card.setVisibility(View.VISIBLE);
		}
		ticket_message_first = (TextView) findViewById(R.id.ticket_message_first);
		ticket_message_second = (TextView) findViewById(R.id.ticket_message_second);
		ticket_message_third = (TextView) findViewById(R.id.ticket_message_third);
		String day = ticketObject.getAdvanceDay();
		String time = ticketObject.getAdvanceTime();
		String advanceMessage = "为了能成功提交订单，请您";
		// An advance day of "0" gives a same-day message with the cutoff time. Otherwise, for
		// example, day 2 asks the user to book 2 days ahead before the advance time.
		if(!"0".equals(day)) {
			advanceMessage = advanceMessage + "提前" + day + "天，并于" + time + "前预订";
		} else {
			advanceMessage = advanceMessage + "于" + time + "前预订当天门票";
		}
		ticket_message_first.setText(advanceMessage);
		ticket_message_second.setText("预订门票：" + ticketObject.getTicketTypeName() + " ¥" + ticketObject.getTcPrice());
		//产品说明，需要身份证时附加说明
		String message;
		// With minNum 1 only the upper limit is stated; with minNum 2 and maxNum 5 the text gives
		// a range of 2-5 tickets.
		if(minNum == 1) {
			message =  "产品说明：一个手机号码最多可预订" + maxNum + "张";
		} else {
			message =  "产品说明：一个手机号码可预订" + minNum + "-" + maxNum + "张";
		}
		if("1".equals(useCard)) {
			message = message + "，预订时需填写真实有效身份信息（身份证姓名），取票人姓名和出游人信息须保持一致，取票时携带本人有效身份证。如因姓名填写错误而导致无法入园，由本人承担，当天票同程网不退不改。";
		}
		ticket_message_third.setText(message);
	}
	
	/**
	 * Requests daily prices for this ticket type. The type token carries the generic reply type
	 * ResponseTObject<GetSceneryDailyPriceListResBody> for the base class to use.
	 */
	public void getSceneryPriceList() {
		GetSceneryDailyPriceListReqBody sceneryPriceListStr = new GetSceneryDailyPriceListReqBody();
		sceneryPriceListStr.setTicketPriceId(ticketObject.getTicketTypeId());// 门票id
		Type clazz = new TypeToken<ResponseTObject<GetSceneryDailyPriceListResBody>>() {
		}.getType();
		getDataNoDialog(SystemConfig.strParameter[24],
				sceneryPriceListStr, clazz);
	}

	@Override
	public void onClick(View v) {
		if (v == title_left_btn) {
			finish();
		} else if (v == order_submit) {
			// The analytics event is recorded before validation, so rejected attempts are counted
			// too.
			MobclickAgent.onEvent(this, "23");
			// 订单提交
			getNum();
			if(decideNum(ticketNum,minNum,maxNum)) {
				// The checks run in order and only the first failing one shows a message. A mobile
				// number must be exactly 11 characters long; the characters themselves are not
				// checked.
				if (ticket_get_people_name.getText().length() == 0) {
					Toast.makeText(this, "请输入取票人姓名！", Toast.LENGTH_SHORT).show();
				} else if (ticket_get_people_mobile.getText().length() == 0) {
					Toast.makeText(this, "请输入取票人手机！",
							Toast.LENGTH_SHORT).show();
				} else if (ticket_get_people_mobile.getText().length() != 11) {
					Toast.makeText(this, "取票人手机输入不正确！",
							Toast.LENGTH_SHORT).show();
				} else if (ticket_book_people_name.getText().length() == 0) {
					Toast.makeText(this, "请输入预订人姓名！", Toast.LENGTH_SHORT).show();
				} else if (ticket_book_people_mobile.getText().length() == 0) {
					Toast.makeText(this, "请输入预订人手机！",
							Toast.LENGTH_SHORT).show();
				} else if (ticket_book_people_mobile.getText().length() != 11) {
					Toast.makeText(this, "预订人手机号输入不正确！",
							Toast.LENGTH_SHORT).show();
				}  else {
					// The ID number is checked only when the ticket needs one, but the field is
					// sent as papersNum in every case.
					if ("1".equals(useCard)) {
						if ("".equals(ticket_get_people_card.getText()
								.toString())) {
							Utilities.showToast("取票人身份证不能为空!", this);
							return;
						} else {
							IDCardValidator validator = new IDCardValidator();
							if (!validator.IDCardValidate(ticket_get_people_card
									.getText().toString())) {
								Utilities.showToast("身份证号码无效!", this);
								return;
							}
						}
					}
					//验证联系人手机和姓名是否合法
					if("1".equals(realName)) {
						// These locals shadow the fields of the same name, so the duplicate check
						// starts fresh each time and the saved row values are left untouched.
						ArrayList<String> nameList = new ArrayList<String>();
						ArrayList<String> mobileList = new ArrayList<String>();
						// The main pickup person is seeded first, so an extra row that reuses that
						// name or mobile is rejected as a duplicate, just like a repeat between
						// two extra rows.
						nameList.add(ticket_get_people_name.getText().toString());
						mobileList.add(ticket_get_people_mobile.getText().toString());
						for(int i = 0;i < peopleViewList.size();i++) {
							EditText et_name = (EditText) peopleViewList.get(i).findViewById(R.id.ticket_get_people_name);
							EditText et_mobile = (EditText) peopleViewList.get(i).findViewById(R.id.ticket_get_people_mobile);
							if (et_name.getText().length() == 0) {
								Toast.makeText(this, "请输入取票人姓名！", Toast.LENGTH_SHORT).show();
								return;
							} else if (et_mobile.getText().length() == 0) {
								Toast.makeText(this, "请输入取票人手机！",
										Toast.LENGTH_SHORT).show();
								return;
							} else if (et_mobile.getText().length() != 11) {
								Toast.makeText(this, "取票人手机输入不正确！",
										Toast.LENGTH_SHORT).show();
								return;
							} else {
								String name = et_name.getText().toString();
								String mobile = et_mobile.getText().toString();
								if (nameList.contains(name)) {
									Toast.makeText(this, "取票人姓名重复！",
											Toast.LENGTH_SHORT).show();
									return;
								}else {
									nameList.add(name);
								}
								if (mobileList.contains(mobile)) {
									Toast.makeText(this, "取票人手机重复！",
											Toast.LENGTH_SHORT).show();
									return;
								}else {
									mobileList.add(mobile);
								}
							}
						}
					}
					// Reached only when every check above has passed.
					orderSubmit();
				}
			}
		} else if (v == add_get) {
			Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
			startActivityForResult(intent, 1);
		} else if (v == add_book) {
			Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
			startActivityForResult(intent, 2);
		} else if (v == plus_btn) {
			getNum();
			// 99 is a hard ceiling. decideNum also shows a message and refuses when the new count
			// leaves minNum..maxNum; for example, with maxNum 5 a count of 5 stays 5. Setting the
			// text fires the watcher, which reprices and rebuilds rows.
			if (ticketNum != 99 && decideNum(ticketNum+1,minNum,maxNum)) {
				ticketNum++;
				ticket_number.setText(ticketNum + "");
				ticket_number.setSelection(ticket_number.getText().length());
			}
		} else if (v == minus_btn) {
			getNum();
			// 1 is a hard floor, and decideNum refuses counts below minNum; for example, with
			// minNum 2 a count of 2 stays 2.
			if (ticketNum != 1 && decideNum(ticketNum-1,minNum,maxNum)) {
				ticketNum--;
				ticket_number.setText(ticketNum + "");
				ticket_number.setSelection(ticket_number.getText().length());
			}
		} else if (v == ticket_select_date) {
			// 选择日期
			String message ;
			String advanceDay = ticketObject.getAdvanceDay();
			if("0".equals(advanceDay)) {
				message = "您可于"+ticketObject.getAdvanceTime()+"之前预订当天的门票";
			} else {
				message = "您需要提前"+advanceDay+"天预订门票";
			}
			Bundle bundle = new Bundle();
			// The picker receives the current date, the priced dates and whether prices loaded.
			// Its chosen date comes back under the same "calendar" key in onActivityResult.
			bundle.putSerializable("calendar", calendar);
			bundle.putSerializable("calendarList", calendarList);
			bundle.putString("message", message);
			bundle.putBoolean("isSucc", isSucc);
			Intent intent = new Intent(this,ChooseClendarActivity.class);
			intent.putExtras(bundle);
			startActivityForResult(intent, 3);
		} else if(v == copy_contact) {
			//复制联系人
			ticket_book_people_name.setText(ticket_get_people_name.getText());
			ticket_book_people_mobile.setText(ticket_get_people_mobile.getText());
		}else if(v == minus_layout) {
			// The surrounding layouts forward to the buttons, so a tap on either runs the same
			// checks.
			minus_btn.performClick();
		}else if(v == plus_layout) {
			plus_btn.performClick();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a non-null result Intent is used; resultCode is not examined.
		if(requestCode == 1 || requestCode == 2) {
			if (data != null) {
				Uri contactData = data.getData();
				if(requestCode == 1) {
					setPeopleText(contactData, ticket_get_people_name, ticket_get_people_mobile);
				} else if(requestCode == 2) {
					setPeopleText(contactData, ticket_book_people_name, ticket_book_people_mobile);
				}
			}
		} else if (requestCode == 3) {
			if (data != null) {
				Bundle bd = data.getExtras();
				// This local shadows the field; it is written to the field below before repricing,
				// so setPriceView sees the new date.
				final Calendar calendar = (Calendar) (bd
						.getSerializable("calendar"));
				String day = ymd.format(calendar.getTime());
				this.calendar = calendar;
				ticket_select_date.setText(ymd.format(calendar.getTime()));
				setPriceView();
			}
		} else if(requestCode >= 1000) {
			// Codes from 1000 up index peopleViewList, so code 1001 fills the second extra row.
			int index = requestCode - 1000;
			if (data != null) {
				Uri contactData = data.getData();
				EditText et_name = (EditText) peopleViewList.get(index).findViewById(R.id.ticket_get_people_name);
				EditText et_mobile = (EditText) peopleViewList.get(index).findViewById(R.id.ticket_get_people_mobile);
				setPeopleText(contactData, et_name, et_mobile);
			}
		}
	}
	
	
	/**
	 * Fills a name field and a mobile field from a picked contact URI. If the contact row is
	 * missing, neither field changes; a contact without a phone clears the mobile field.
	 * HAS_PHONE_NUMBER is turned into "true" only when it reads "1" (in any case) and then parsed,
	 * so the phone branch runs exactly then.
	 */
	private void setPeopleText(Uri contactData,EditText et_name,EditText phone) {
		Cursor cursor = managedQuery(contactData, null, null,
		                    null, null);
		if (cursor.moveToFirst()) {
	        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
	        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
	        String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
	        String phoneNumber = null;
	        et_name.setText(name);
	        
	        if (hasPhone.equalsIgnoreCase("1")) {
	            hasPhone = "true";
	        } else {
	            hasPhone = "false";
	        }
	 
	        if (Boolean.parseBoolean(hasPhone)) {
	            // Phone rows are selected by the CONTACT_ID read from the contact row above.
	            Cursor phones = getContentResolver().query(
	                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
	                    null,
	                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
	                            + contactId, null, null);
	            while (phones.moveToNext()) {
	                phoneNumber = phones
	                        .getString(phones
	                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
	            }
	            phones.close();
	            // 联系人有多个号码时取最后一个
	            phone.setText(phoneNumber);
	        } else {
	            phone.setText("");
	        }
	    }
	}

	/**
	 * A failed price-list request marks prices as not loaded; this override ignores errors from
	 * any other request.
	 */
	@Override
	public void setErrDataMore(ResponseHeaderObject resHeaderObject, String str) {
		if (str.equals(SystemConfig.strParameter[24][0])) {
			isSucc = false;
		} 
	}

	@Override
	public void setData(Object obj, String str) {
		// 提交订单
		super.setData(obj, str);
		// Only the submit reply is handled here. Success requires rspType "0" and rspCode "0000";
		// any other header shows rspDesc in a dialog.
		if (str.equals(SystemConfig.strParameter[3][0])) {
			ResponseTObject<SubmitOrderResBody> response = (ResponseTObject<SubmitOrderResBody>) obj;
			if (response != null) {
				ResponseTBaseObject<SubmitOrderResBody> responseBody = response.getResponse();
				ResponseHeaderObject header = response.getResHeaderObject();
				if (header.getRspType().equals("0") && header.getRspCode().equals("0000")) {
					SubmitOrderResBody soObj = responseBody.getBody();
					String orderSerialId = soObj.getOrderSerialId();
					String sceneryName = sceneryDetailObject.getSceneryName();
					String sceneryId = sceneryDetailObject.getSceneryId();
					// The order details come from submitOrderStr, the body just sent. createTime
					// is today's date as yyyy-MM-dd.
					String travelDate = submitOrderStr.getTravelDate();
					Calendar calendar = Calendar.getInstance();
					String createTime = ymd.format(calendar.getTime());
					String orderStatus = "预订成功";
					String orderStatusDesc = "进行中";
					String ticketNum = submitOrderStr.getTicketNum();
					String ticketType = ticketObject.getTicketTypeName();
					String ticketPrice = ticketObject.getTcPrice();
					String travelName = submitOrderStr.getTravelName();
					String travelMobile = submitOrderStr.getTravelMobile();
					String bookName = submitOrderStr.getBookName();
					String bookMobile = submitOrderStr.getBookMobile();
					String cityId = sceneryDetailObject.getCityId();
					OrderObject orderObj = new OrderObject();
					orderObj.setOrderSerialId(orderSerialId);
					orderObj.setSceneryName(sceneryName);
					orderObj.setSceneryId(sceneryId);
					orderObj.setTravelDate(travelDate);
					orderObj.setCreateTime(createTime);
					orderObj.setOrderStatus(orderStatus);
					orderObj.setOrderStatusDesc(orderStatusDesc);
					orderObj.setTicketNum(ticketNum);
					orderObj.setTicketType(ticketType);
					orderObj.setTicketPrice(ticketPrice);
					orderObj.setTravelName(travelName);
					orderObj.setTravelMobile(travelMobile);
					orderObj.setBookName(bookName);
					orderObj.setBookMobile(bookMobile);
					orderObj.setCityId(cityId);
					// The order is stored locally before the screen is left.
					OffLineSave.saveOrderObjToSqlite(TicketOrderSubmitActivity.this,orderObj);
					// The four contact fields are kept in SystemConfig and also persisted with
					// Tools.saveInfo; initUI reads the SystemConfig copies to prefill the next
					// order.
					SystemConfig.TicketGetPeopleName = ticket_get_people_name
							.getText().toString();
					SystemConfig.TicketGetPeopleMobile = ticket_get_people_mobile
							.getText().toString();
					SystemConfig.TicketBookPeopleName = ticket_book_people_name
							.getText().toString();
					SystemConfig.TicketBookPeopleMobile = ticket_book_people_mobile
							.getText().toString();
					Tools.saveInfo(this, "TicketGetPeopleName", SystemConfig.TicketGetPeopleName);
					Tools.saveInfo(this, "TicketGetPeopleMobile", SystemConfig.TicketGetPeopleMobile);
					Tools.saveInfo(this, "TicketBookPeopleName", SystemConfig.TicketBookPeopleName);
					Tools.saveInfo(this, "TicketBookPeopleMobile", SystemConfig.TicketBookPeopleMobile);
					// The launching extras (ticket and scenery) are forwarded together with the
					// new OrderObject, and finishing removes this form from the back stack.
					Bundle bd = this.getIntent().getExtras();
					bd.putSerializable("OrderObject", orderObj);
					Intent it = new Intent();
					it.putExtras(bd);
					it.setClass(this,SuccessActivity.class);
					startActivity(it);
					this.finish();
				} else {
					new AlertDialog.Builder(TicketOrderSubmitActivity.this)
					.setTitle("信息")
					.setMessage(header.getRspDesc())
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							}).show();
				}
			}
		}

	}

	@Override
	public void setDataMore(Object data, String str) {
		super.setData(data, str);
		// Handles only the price-list reply.
		if (str.equals(SystemConfig.strParameter[24][0])) {
			ResponseTObject<GetSceneryDailyPriceListResBody> response = (ResponseTObject<GetSceneryDailyPriceListResBody>) data;
			if (response != null) {
				ResponseTBaseObject<GetSceneryDailyPriceListResBody> responseBody = response
						.getResponse();
				GetSceneryDailyPriceListResBody body = responseBody.getBody();
				ArrayList<DailyPriceObject> al = body.getDailyPriceList();
				for(int i = 0;i < al.size();i++) {
					DailyPriceObject object = al.get(i);
					String date = object.getDate();
					String price = object.getAmount();
					Calendar calendar = Calendar.getInstance();
					try {
						// Each date string is cut at its first space and parsed as yyyy-MM-dd. If
						// parsing fails, that entry keeps the current time.
						calendar.setTime(ymd.parse(date.split(" ")[0]));
					} catch (ParseException e) {
						e.printStackTrace();
					} 
					// Dates and prices are appended together, even after a parse failure, so both
					// lists stay index-aligned.
					calendarList.add(calendar);
					// Amounts are parsed as decimals and truncated, so 88.9 becomes 88.
					priceList.add((int) Double.parseDouble(price));
				}
				// Prices are marked as loaded even when the list is empty.
				isSucc = true;
				// The first listed date becomes the selected date, replacing the default of
				// tomorrow.
				if(calendarList.size() > 0) {
					calendar = calendarList.get(0);
					ticket_select_date.setText(ymd.format(calendar.getTime()));
				}
				setPriceView();

			}
		}
	}

	/**
	 * Builds submitOrderStr from the form and sends it; setData handles the reply under the same
	 * descriptor key.
	 */
	@SuppressLint("ParserError")
	public void orderSubmit() {
		// 订单提交
		String sceneryId = sceneryDetailObject.getSceneryId();
		// The count is sent as the field's text, which onClick has just validated through getNum
		// and decideNum.
		String ticketNum = ticket_number.getText().toString();
		String travelDate = ymd.format(calendar.getTime());
		String travelName = ticket_get_people_name.getText().toString();
		String travelMobile = ticket_get_people_mobile.getText().toString();
		String ticketPriceId = ticketObject.getTicketTypeId();
		String bookName = ticket_book_people_name.getText().toString();
		String bookMobile = ticket_book_people_mobile.getText().toString();
		String text = "";
		// For real-name tickets the extra rows are joined as name,mobile pairs separated by |, so
		// two rows give "A,m1|B,m2". Otherwise the remark is empty.
		if("1".equals(realName) && peopleViewList.size() > 0) {
			for(int i = 0;i < peopleViewList.size();i++) {
				EditText et_name = (EditText) peopleViewList.get(i).findViewById(R.id.ticket_get_people_name);
				EditText et_mobile = (EditText) peopleViewList.get(i).findViewById(R.id.ticket_get_people_mobile);
				if(i == peopleViewList.size() - 1) {
					text = text + et_name.getText() + "," + et_mobile.getText();
				} else {
					text = text + et_name.getText() + "," + et_mobile.getText() + "|";
				}
			}
		}
		submitOrderStr.setBookMobile(bookMobile);
		submitOrderStr.setSceneryId(sceneryId);
		submitOrderStr.setRefId("YOUR_REF_ID");
		submitOrderStr.setFromPlat("13");
		submitOrderStr.setOrderIp("127.0.0.1");
		submitOrderStr.setTicketNum(ticketNum);
		submitOrderStr.setTravelDate(travelDate);
		submitOrderStr.setTravelMobile(travelMobile);
		submitOrderStr.setTravelName(travelName);
		submitOrderStr.setTicketPriceId(ticketPriceId);
		submitOrderStr.setBookName(bookName);
		submitOrderStr.setRemark(text);
		// The ID field's text is sent whether or not the card row is shown.
		submitOrderStr.setPapersNum(ticket_get_people_card.getText().toString());
		Type clazz = new TypeToken<ResponseTObject<SubmitOrderResBody>>() {
		}.getType();
		getData(SystemConfig.strParameter[3], submitOrderStr, clazz);
	}
	
	/**
	 * Returns whether num lies in minnum..maxnum and shows the allowed range when it does not; a
	 * maxnum of 0 checks only the lower bound. Callers here pass maxNum after initUI has replaced
	 * 0 with 99. For example, minnum 2, maxnum 5 and num 6 give false and a message naming 2 and
	 * 5.
	 */
	protected boolean decideNum(int num, int minnum, int maxnum) {
		boolean flag = true;
		if(maxnum != 0) {
			if (num < minnum || num > maxnum) {
				Toast.makeText(this, "票数填写只能是数字并且最低为" + minnum + "张,最大为" + maxnum + "张！", Toast.LENGTH_SHORT).show();
				flag = false;
			}
		} else {
			if (num < minnum) {
				Toast.makeText(this, "票数填写只能是数字并且最低为" + minnum + "张！", Toast.LENGTH_SHORT).show();
				flag = false;
			}
		}
		return flag;
	}
	
	/**
	 * Syncs ticketNum from the field. Empty, non-numeric or int-overflowing text makes parseInt
	 * throw; the count then falls back to minNum and is written back, which fires the watcher.
	 */
	protected void getNum() {
		try {
			String strNum = ticket_number.getText().toString();
			ticketNum = Integer.parseInt(strNum);
		} catch (NumberFormatException e) {
			ticketNum = minNum;
			ticket_number.setText(ticketNum + "");
			ticket_number.setSelection(ticket_number.getText().length());
		}
	}


	/**
	 *  按所选日期和票数显示门票价格
	 */
	private void setPriceView(){
		int day;
		int selectDay;
		// A position of -1 means no priced day matched the selected date.
		int position = -1;
		// An empty list keeps the current price, which is tcPrice unless an earlier match changed
		// it.
		if(calendarList.size() == 0) {
			//价格日历为空 取默认price
		} else {
			for(int i = 0;i < calendarList.size();i++) {
				// Both local times (the zone and summer-time offsets added) are cut into whole days
				// of 86,400,000 ms counted from the epoch. For example, 172,800,000 ms gives day 2. A
				// list entry matches when its day index equals the selected day's index.
				day = (int) ((calendarList.get(i).getTimeInMillis() + calendarList.get(i).get(Calendar.ZONE_OFFSET)
						+ calendarList.get(i).get(Calendar.DST_OFFSET)) / (24 * 3600 * 1000));
				selectDay = (int) ((calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET)
						+ calendar.get(Calendar.DST_OFFSET)) / (24 * 3600 * 1000));
				if(day == selectDay) {
					position = i;
					break;
				}
			}
			// With no matching day the previous price also stays.
			if(position != -1) {
				price = priceList.get(position);
			}
		}
		// The total is count times per-ticket price, so 3 × 120 shows ¥360.
		ticket_price.setText("¥" + ticketNum * price);
	}

	//按票数重建其余取票人信息列表
	private void addPeopleListView() {
		// Saves the current rows' text into nameList and mobileList at the same index before the
		// views are discarded, so entries survive count changes. Going from 3 tickets to 2 keeps
		// the second row's text in the lists and restores it if the count returns to 3.
		for(int i = 0;i < peopleViewList.size();i++) {
			EditText et_name = (EditText) peopleViewList.get(i).findViewById(R.id.ticket_get_people_name);
			EditText et_mobile = (EditText) peopleViewList.get(i).findViewById(R.id.ticket_get_people_mobile);
			String name = et_name.getText().toString();
			String mobile = et_mobile.getText().toString();
			if(nameList.size() <= i) {
				nameList.add(name);
			} else {
				nameList.set(i, name);
			}
			if(mobileList.size() <= i) {
				mobileList.add(mobile);
			} else {
				mobileList.set(i, mobile);
			}
		}
		
		peopleViewList.clear();
		ll_people_list.removeAllViews();
		// Builds one row per ticket beyond the first: ticketNum 3 builds rows 1 and 2, using list
		// indexes 0 and 1 and request codes 1000 and 1001.
		if(ticketNum > 1) {
			for(int i = 1;i < ticketNum;i++) {
				final LinearLayout item = (LinearLayout) layoutInflater.inflate(R.layout.ticket_people_list_item, null);
				Button add_get = (Button) item.findViewById(R.id.add_get);
				TextView tv_name = (TextView) item.findViewById(R.id.tv_name);
				TextView tv_mobile = (TextView) item.findViewById(R.id.tv_mobile);
				EditText et_name = (EditText) item.findViewById(R.id.ticket_get_people_name);
				EditText et_mobile = (EditText) item.findViewById(R.id.ticket_get_people_mobile);
				tv_name.setText("取票人姓名");
				tv_mobile.setText("取票人手机");
				// Pads the lists with empty strings so that index i - 1 exists.
				if(nameList.size() < i) {
					nameList.add("");
				}
				if(mobileList.size() < i) {
					mobileList.add("");
				}
				et_name.setText(nameList.get(i - 1));
				et_mobile.setText(mobileList.get(i - 1));
				// Captured per row so each picker result returns to the row that opened it.
				final int index = 1000 + i - 1;
				add_get.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
						startActivityForResult(intent, index);
					}
				});
				peopleViewList.add(item);
				ll_people_list.addView(item);
			}
		}
	}
	
	/**
	 * 监听票数变化  来显示门票价格
	 */
	private TextWatcher watcher = new TextWatcher() {
		
		// Runs on every edit and on each setText of ticket_number. Unparsable text counts as
		// minNum without rewriting the field. An out-of-range value is clamped, reported and
		// written back, and that setText re-enters this method with the clamped value, which then
		// reprices; with maxNum 5, a typed 8 becomes 5.
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			try {
				ticketNum = Integer.parseInt(s.toString());
			} catch (NumberFormatException e) {
				ticketNum = minNum;
			}
			if(ticketNum < minNum) {
				ticketNum = minNum;
				Toast.makeText(TicketOrderSubmitActivity.this, "票数最低为" + minNum + "张。", Toast.LENGTH_SHORT).show();
				ticket_number.setText(ticketNum+"");
				ticket_number.setSelection(ticket_number.getText().length());
			} else if(ticketNum > maxNum) {
				ticketNum = maxNum;
				Toast.makeText(TicketOrderSubmitActivity.this, "票数最高为" + maxNum + "张。", Toast.LENGTH_SHORT).show();
				ticket_number.setText(ticketNum+"");
				ticket_number.setSelection(ticket_number.getText().length());
			} else {
				setPriceView();
				// While flag is set, one valid change skips the row rebuild and clears the flag.
				// Otherwise real-name tickets get their rows rebuilt to match the count.
				if(flag) {
					flag = false;
				} else {
					if("1".equals(realName)) {
						addPeopleListView();
					}
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
}
