/*
 * The TypeToken subclass carries ResponseTObject of GetMemberCashAccountDetailResBody to Gson for
 * later pages; the constructor stores nothing.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetMemberCashAccountDetailResBody;

/**
 * 奖金收支记录（更多）接口返回类型
 */
public class MyBounsMoreDetailType extends TypeToken<ResponseTObject<GetMemberCashAccountDetailResBody>> {

	public MyBounsMoreDetailType(MyBounsActivity activity) {
	}
}
