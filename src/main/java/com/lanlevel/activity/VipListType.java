/*
 * Gives Gson the full generic type of a response that wraps a GetVipListResBody, so the type
 * argument survives parsing.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetVipListResBody;

/**
 * 会员日景点接口返回类型
 */
public class VipListType extends TypeToken<ResponseTObject<GetVipListResBody>> {

	public VipListType(VipActivity activity) {
	}
}
