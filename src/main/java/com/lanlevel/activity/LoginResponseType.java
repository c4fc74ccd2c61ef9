/*
 * Gson reply type of the login request; getType() yields ResponseTObject<GetLoginResBody> for
 * parsing.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetLoginResBody;

/**
 * 登录接口返回类型
 */
public class LoginResponseType extends TypeToken<ResponseTObject<GetLoginResBody>> {

	public LoginResponseType(LoginActivity activity) {
	}
}
