/*
 * Gson reply type of the cancel-order request; getType() yields
 * ResponseTObject<CancelOrderResBody> for parsing the server reply.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.CancelOrderResBody;

/**
 * 取消订单接口返回类型
 */
public class CancelOrderTypeToken extends TypeToken<ResponseTObject<CancelOrderResBody>> {

	public CancelOrderTypeToken(OrderDetailsActivity activity) {
	}
}
