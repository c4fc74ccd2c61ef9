/*
 * The TypeToken subclass carries ResponseTObject of GetOrderDetailResBody to Gson; the
 * OrderDetailsActivity argument is ignored.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetOrderDetailResBody;

/**
 * 订单详情接口返回类型
 */
public class OrderDetailTypeToken extends TypeToken<ResponseTObject<GetOrderDetailResBody>> {

	public OrderDetailTypeToken(OrderDetailsActivity activity) {
	}
}
