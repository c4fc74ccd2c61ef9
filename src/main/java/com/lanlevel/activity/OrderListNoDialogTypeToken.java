/*
 * The TypeToken subclass carries ResponseTObject of GetOrderListResBody to Gson for the no-dialog
 * load; the constructor stores nothing.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetOrderListResBody;

/**
 * 订单列表（加载更多）接口返回类型
 */
public class OrderListNoDialogTypeToken extends TypeToken<ResponseTObject<GetOrderListResBody>> {

	public OrderListNoDialogTypeToken(OrderListActivity activity) {
	}
}
