/*
 * Gson type for the first page of records; it has the same body type as MyBounsMoreDetailType but
 * is kept as its own class.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetMemberCashAccountDetailResBody;

/**
 * 奖金收支记录接口返回类型
 */
public class MyBounsDetailType extends TypeToken<ResponseTObject<GetMemberCashAccountDetailResBody>> {

	public MyBounsDetailType(MyBounsActivity activity) {
	}
}
