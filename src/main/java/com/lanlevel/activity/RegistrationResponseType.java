/*
 * The TypeToken subclass carries ResponseTObject of GetRegistrationResBody to Gson; the
 * RegistrationActivity argument is ignored.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetRegistrationResBody;

/**
 * 注册接口返回类型
 */
public class RegistrationResponseType extends TypeToken<ResponseTObject<GetRegistrationResBody>> {

	public RegistrationResponseType(RegistrationActivity activity) {
	}
}
