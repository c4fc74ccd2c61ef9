package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.SubmitOrderResBody;

/**
 * 会员提交订单接口返回类型
 */
public class SubmitOrderResponseType extends TypeToken<ResponseTObject<SubmitOrderResBody>> {

	/**
	 * The activity is not kept; only the generic superclass matters.
	 */
	public SubmitOrderResponseType(OrderActivity activity) {
	}
}
