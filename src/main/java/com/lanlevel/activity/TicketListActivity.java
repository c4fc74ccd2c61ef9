/*
 * Shows the ticket types of one scenery spot in a list and lets the user book one of them.
 * onCreate reads "sceneryId" from the launching intent, puts it in the ticket-list request body
 * and sends the request through the inherited getData. The base class hands each reply to setData,
 * which replaces ticketList and refreshes TicketAdapter. The adapter reads ticketList directly, so
 * the list stays empty until that reply arrives. Each row's book button either forwards the
 * incoming extras plus the chosen ticket to TicketOrderSubmitActivity or shows a dialog, depending
 * on the ticket's pay type.
 */
package com.lanlevel.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.ReqBody.GetBookingPolicyReqBody;
import com.lanlevel.entity.ReqBody.GetSceneryTicketTypeListReqBody;
import com.lanlevel.entity.ResBody.GetBookingPolicyResBody;
import com.lanlevel.entity.ResBody.GetSceneryTicketTypeListResBody;
import com.lanlevel.entity.ResponseTObject;
import com.lanlevel.entity.Scenery.TicketObject;
import com.lanlevel.entity.base.ResponseTBaseObject;
import com.lanlevel.util.SystemConfig;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 景点团购
 * 
 */
public class TicketListActivity extends MyBaseActivity implements
		View.OnClickListener {
	// 其它
	ArrayList<TicketObject> al = new ArrayList<TicketObject>();
	SimpleAdapter listItemAdapter;
	ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();

	// title
	Button title_left_btn;
	TextView title_textview;
	Button title_right_btn;

	// 列表
	ListView ticket_lv;
	TicketAdapter adapter;

	// 请求
	ArrayList<TicketObject> ticketList = new ArrayList<TicketObject>();
	GetSceneryTicketTypeListReqBody ticketListStr = new GetSceneryTicketTypeListReqBody();
	/**
	 * Taken from the launch extras in onCreate and copied into ticketListStr before the first
	 * request.
	 */
	String sceneryId;

	// 获取下单开关
	GetBookingPolicyReqBody getBookingPolicyReqBody = new GetBookingPolicyReqBody();
	/**
	 * Set by a row's book button just before it decides where to go, so it holds the most recently
	 * tapped ticket.
	 */
	TicketObject submitTicketObject;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records an analytics event on each creation; the custom title feature below is requested
		// before setContentView, as the window requires.
		MobclickAgent.onEvent(this, "22");

		// 设置自定义Title
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// 载入当前Activity内容
		setContentView(R.layout.ticket_list);
		// 载入自定义的的标题布局
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title_two_ticket);
		// 初始化title
		title_textview = (TextView) findViewById(R.id.title);
		title_textview.setText("景点团购");
		title_left_btn = (Button) findViewById(R.id.title_left_btn);
		title_left_btn.setOnClickListener(this);
		title_left_btn.setText(R.string.back);
		title_right_btn = (Button) findViewById(R.id.title_right_btn);
		title_right_btn.setOnClickListener(this);

		// 初始化门票列表
		ticket_lv = (ListView) findViewById(R.id.ticket_lv);
		adapter = new TicketAdapter();
		ticket_lv.setAdapter(adapter);

		// 读取上一界面所传递过来的参数
		Bundle bd = getIntent().getExtras();
		// Requires the launching intent to carry extras with a "sceneryId" entry.
		sceneryId = bd.getString("sceneryId");
		// 拼装网络请求参数
		ticketListStr.setSceneryId(sceneryId);

		// 请求接口
		getTicketList();

	}

	/**
	 * 获取景点团购预约开关
	 */
	private void getPolicyResult() {
		// 自定义接口实现类
		Type clazz = new TypeToken<ResponseTObject<GetBookingPolicyResBody>>() {
		}.getType();
		// The anonymous TypeToken subclass keeps the full generic type, so the reply can be parsed
		// as ResponseTObject<GetBookingPolicyResBody>; the request uses the entry at index 27 of
		// SystemConfig.strParameter.
		getData(SystemConfig.strParameter[27], getBookingPolicyReqBody, clazz);
	}

	/**
	 * Holds a row's child views and is stored on the row with setTag, so a recycled row skips the
	 * findViewById lookups.
	 */
	class ViewHolder {
		TextView ticket_type;
		TextView tc_price;// 特惠价
		TextView face_price;// 票面价
		TextView text;
		TextView price_desc;// 产品描述
		ImageView line;
		Button btn_book;
	}

	/**
	 * 门票列表适配器
	 * 
	 * 
	 */
	class TicketAdapter extends BaseAdapter {

		public TicketAdapter() {

		}

		public int getCount() {
			return ticketList.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Reuses convertView when the list offers one and only rebinds data; a new row is inflated
		 * only when convertView is null.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			final ViewHolder holder;
			if (view == null) {
				holder = new ViewHolder();
				view = getLayoutInflater().inflate(R.layout.ticket_list_item,
						parent, false);
				holder.ticket_type = (TextView) view
						.findViewById(R.id.ticket_type);
				holder.face_price = (TextView) view
						.findViewById(R.id.face_price);
				holder.text = (TextView) view.findViewById(R.id.text);
				holder.tc_price = (TextView) view.findViewById(R.id.tc_price);
				holder.price_desc = (TextView) view
						.findViewById(R.id.price_desc);
				holder.line = (ImageView) view.findViewById(R.id.line);
				holder.btn_book = (Button) view.findViewById(R.id.btn_book);
				RelativeLayout rl_top = (RelativeLayout) view
						.findViewById(R.id.rl_top);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// 绑定数据
			// 数据宿主
			final TicketObject obj = ticketList.get(position);
			String name = obj.getTicketTypeName();// 门票产品名称
			String facePrice = obj.getFacePrice();// 票面价格
			String tcPrice = obj.getTcPrice();// 特惠价格
			String ticketPriceDesc = obj.getTicketPriceDesc();// 产品描述

			holder.ticket_type.setText(name);
			// The face price is shown after a label from resources, e.g. facePrice "120" gives the
			// label followed by "¥120", while tcPrice "98" shows as "¥98".
			holder.face_price.setText(getString(R.string.ticket_face_price)
					+ "¥" + facePrice);
			holder.tc_price.setText("¥" + tcPrice);
			// Only an exactly empty description hides the divider and the description; a null
			// description fails this test and leaves both visible.
			if ("".equals(ticketPriceDesc)) {
				holder.line.setVisibility(View.GONE);
				holder.price_desc.setVisibility(View.GONE);
			} else {
				holder.line.setVisibility(View.VISIBLE);
				holder.price_desc.setVisibility(View.VISIBLE);
			}
			holder.price_desc.setText(ticketPriceDesc);
			// 预订按钮
			holder.btn_book.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					submitTicketObject = obj;
					String pMode = submitTicketObject.getPayType();
					// Only a pay type of exactly "0" goes to the order screen; any other value,
					// null included, shows the dialog instead.
					if ("0".equals(pMode)) {
						// Starts from the extras this screen was launched with, so the order
						// screen receives "sceneryId" together with the chosen ticket under
						// "TicketObject".
						Bundle bd = getIntent().getExtras();
						bd.putSerializable("TicketObject", submitTicketObject);
						Intent it = new Intent();
						it.putExtras(bd);
						it.setClass(TicketListActivity.this,
								TicketOrderSubmitActivity.class);
						startActivity(it);
					} else {
						new AlertDialog.Builder(TicketListActivity.this)
								.setTitle("系统提示")
								.setMessage("很抱歉，此门票只支持网站预订\n请登录www.scenery.example。")
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										}).create().show();
					}
				}
			});
			// 按下状态
			holder.btn_book.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundResource(R.drawable.title_button_pressed);
						break;
					case MotionEvent.ACTION_UP:
						v.setBackgroundResource(R.drawable.title_button_normal);
						break;
					}
					// Returning false leaves the event unconsumed, so the click listener above
					// still runs.
					return false;
				}
			});
			return view;
		}
	}

	/**
	 * 获取票型库存接口
	 */
	public void getTicketList() {
		// 自定义接口实现类
		Type clazz = new TypeToken<ResponseTObject<GetSceneryTicketTypeListResBody>>() {
		}.getType();
		// Uses the entry at index 18 of SystemConfig.strParameter; setData recognises the reply by
		// the first element of that same entry.
		getData(SystemConfig.strParameter[18], ticketListStr, clazz);
	}

	public void onClick(View v) {
		if (v == title_left_btn) {
			finish();
		} else if (v == title_right_btn) {
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ getString(R.string.phone_number)));
			startActivity(intent);
		}
	}

	@SuppressLint("ParserError")
	@Override
	public void setData(Object obj, String strParam) {
		super.setData(obj, strParam);
		// 获取票型库存
		if (strParam.equals(SystemConfig.strParameter[18][0])) {
			ResponseTObject<GetSceneryTicketTypeListResBody> response = (ResponseTObject<GetSceneryTicketTypeListResBody>) obj;
            // A null response leaves the current list and view unchanged.
            if (response != null) {
                // 服务器交互成功
                ResponseTBaseObject<GetSceneryTicketTypeListResBody> responseBody = response.getResponse();
                GetSceneryTicketTypeListResBody body = responseBody.getBody();
                // 门票列表
                ticketList = body.getTicketList();
                // 刷新列表
                adapter.notifyDataSetChanged();
            }
		}

	}
}
