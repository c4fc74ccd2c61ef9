/*
 * The TypeToken subclass carries ResponseTObject of SceneryNoMemberSubmitOrderResBody to Gson; the
 * OrderActivity argument is ignored.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.SceneryNoMemberSubmitOrderResBody;

/**
 * 非会员提交订单接口返回类型
 */
public class NoMemberSubmitResponseType extends TypeToken<ResponseTObject<SceneryNoMemberSubmitOrderResBody>> {

	public NoMemberSubmitResponseType(OrderActivity activity) {
	}
}
