/*
 * The TypeToken subclass carries ResponseTObject of GetMemberCashAccountInfoResBody to Gson; the
 * MyBounsActivity argument is not stored.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetMemberCashAccountInfoResBody;

/**
 * 奖金账户总额接口返回类型
 */
public class MyBounsAmountType extends TypeToken<ResponseTObject<GetMemberCashAccountInfoResBody>> {

	public MyBounsAmountType(MyBounsActivity activity) {
	}
}
