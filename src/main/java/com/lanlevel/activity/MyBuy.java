/*
 * Shows the orders saved on the device: onCreate loads them from SQLite through OffLineSave, and
 * setResult turns each into a map of labeled strings that MySimpleAdapter binds to the four text
 * views of a row. A tap sends the chosen order to DetailActivity in a Bundle, and a long press
 * asks for confirmation, then deletes the order from the database and from both in-memory lists.
 * When no orders are stored, a prompt layout is shown instead of rows.
 */
package com.lanlevel.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.database.SqliteUtil;
import com.lanlevel.entity.Order.OrderObject;
import com.lanlevel.helper.MySimpleAdapter;
import com.lanlevel.util.OffLineSave;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @todo 我的订单列表
 */
public class MyBuy extends MyBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener 
{
	LinearLayout first, second;
	TextView mybuy_title_text;
	SimpleAdapter listItemAdapter;
	ListView mybuy_lv_first;
	RelativeLayout mybuy_prompt_layout;
	/**
	 * Backing rows of the adapter, shared by reference, so adding or removing maps here and then
	 * calling notifyDataSetChanged updates the list on screen.
	 */
	ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
	ArrayList<OrderObject> orderList;
	Button mybuy_left_btn, mybuy_btn_right;
	String myName, myPhoneNumber;
	String cityId;
	String price;
	String number;
	String name;
	String date;
	String id;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "33");
		// Must come before setContentView, or the custom title layout set just after cannot be
		// applied.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.mybuy);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_one);

		mybuy_left_btn = (Button) findViewById(R.id.left_btn);
		mybuy_left_btn.setText(R.string.back);
		mybuy_left_btn.setOnClickListener(this);
		mybuy_title_text = (TextView) findViewById(R.id.title_textview);
		mybuy_title_text.setText(R.string.my_title_tv);
		mybuy_prompt_layout = (RelativeLayout) findViewById(R.id.mybuy_prompt_layout);

		orderList = OffLineSave.getOrderListFromSqlite(this, new OrderObject());
		mybuy_lv_first = (ListView) findViewById(R.id.mybuy_lv_first);
		mybuy_lv_first.setOnItemClickListener(this);
		// Built over the still-empty listItem; rows appear only after setResult fills it and
		// notifies the adapter.
		listItemAdapter = new MySimpleAdapter(this, mybuy_lv_first, listItem,// 数据源
				R.layout.mybuy_item,// ListItem的XML实现
				// 动态数组中对应的键
				new String[] { "sceneryName", "ticketNum", "orderSerialId", "travelDate" },
				// ListItem的XML文件里面的四个TextView ID
				new int[] { R.id.mybuy_lv_item1, R.id.mybuy_lv_item2, R.id.mybuy_lv_item3,
						R.id.mybuy_lv_item4 });
		// 添加并且显示
		mybuy_lv_first.setAdapter(listItemAdapter);

		mybuy_lv_first.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,
					long id)
			{
				new AlertDialog.Builder(MyBuy.this).setTitle("提示").setMessage("确认删除该条订单信息吗?")
						.setPositiveButton("是", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int which)
							{
								// orderList and listItem hold the same orders in the same
								// order, so a list position indexes both; delete removes the
								// same position from each to keep them aligned.
								String orderId = orderList.get(position).getOrderSerialId();
								OrderObject orderObj = new OrderObject();
								// The helper is keyed on the orderSerialId column, so deleteItems
								// removes the stored rows whose serial id matches this order.
								SqliteUtil<OrderObject> sqlUtil = new SqliteUtil<OrderObject>(
										MyBuy.this, orderObj, "orderSerialId");
								sqlUtil.deleteItems(orderId);
								listItem.remove(position);
								listItemAdapter.notifyDataSetChanged();
								orderList.remove(position);
							}
						}).setNegativeButton("否", null).show();
				// 已处理长按，避免同时触发单击打开详情
				return true;
			}
		});

		// With no orders, setResult is skipped and the list stays empty behind the prompt.
		if (orderList.size() == 0)
		{
			mybuy_prompt_layout.setVisibility(View.VISIBLE);
		}
		else
		{
			// This setResult takes an order list, so it is a separate overload with no link to the
			// Activity result codes.
			setResult(orderList);
		}
	}

	public void onClick(View v)
	{
		if (v == mybuy_left_btn)
		{
			finish();
		}
	}

	/**
	 * @todo ListView listener
	 */
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
	{
		// Position indexes orderList directly, relying on the rows matching orderList one to one.
		OrderObject orderObject = orderList.get(position);
		// 创建额外信息的Bundle对象
		Bundle mybuy_b = new Bundle();
		// DetailActivity must read the order under the key "OrderObject"; putSerializable accepts
		// it only because OrderObject is Serializable.
		mybuy_b.putSerializable("OrderObject", orderObject);
		Intent mybuy_in = new Intent();
		mybuy_in.putExtras(mybuy_b);
		mybuy_in.setClass(MyBuy.this, DetailActivity.class);
		startActivity(mybuy_in);
	}

	/**
	 * @todo 根据订单列表给List赋值
	 * @param orderList
	 */
	public void setResult(ArrayList<OrderObject> orderList)
	{
		// 向map里写数据
		for (OrderObject c : orderList)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			String sceneryName = c.getSceneryName(); // 景区名称
			String ticketNum = c.getTicketNum(); // 票数
			String orderSerialId = c.getOrderSerialId(); // 订单号
			String travelDate = c.getTravelDate(); // 游玩时间
			String orderStatus = c.getOrderStatus(); // 订单状态
			
			map.put("sceneryName", sceneryName);
			// Display strings carry their labels, so a ticketNum of "2" shows as "团购数量:2"; the raw
			// serial id is kept only in orderList, which is why deletion reads it from there.
			map.put("ticketNum", "团购数量:" + ticketNum);
			map.put("orderSerialId", "订单号:" + orderSerialId);
			map.put("travelDate", "团购时间:" + travelDate);

			listItem.add(map);
		}
		// A single notify after the loop redraws all the added rows at once.
		listItemAdapter.notifyDataSetChanged();
	}
	
}
