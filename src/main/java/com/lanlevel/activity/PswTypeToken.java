/*
 * The TypeToken subclass carries ResponseTObject of GetForgetPswResBody to Gson; the constructor
 * stores nothing.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetForgetPswResBody;

/**
 * 找回密码接口返回类型
 */
public class PswTypeToken extends TypeToken<ResponseTObject<GetForgetPswResBody>> {

	public PswTypeToken(ForgetThePasswordActivity activity) {
	}
}
