/*
 * The TypeToken subclass carries ResponseTObject of OrderCommentResBody to Gson; the constructor
 * stores nothing.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.OrderCommentResBody;

/**
 * 订单点评接口返回类型
 */
public class OrderCommentTypeToken extends TypeToken<ResponseTObject<OrderCommentResBody>> {

	public OrderCommentTypeToken(OrderCommentActivity activity) {
	}
}
