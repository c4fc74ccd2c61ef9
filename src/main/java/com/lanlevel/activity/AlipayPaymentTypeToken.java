/*
 * Gson reply type of the Alipay payment request; getType() on an instance yields
 * ResponseTObject<GetAlipayPaymentResBody> for parsing.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetAlipayPaymentResBody;

/**
 * 支付宝支付接口返回类型
 */
public class AlipayPaymentTypeToken extends TypeToken<ResponseTObject<GetAlipayPaymentResBody>> {

	public AlipayPaymentTypeToken(OrderDetailsActivity activity) {
	}
}
