/*
 * Supplies Gson with the type ResponseTObject<GetSceneryShowListResBody> for the show sessions
 * reply, taken from the type argument.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetSceneryShowListResBody;

/**
 * 演出场次接口返回类型
 */
public class ShowListResponseType extends TypeToken<ResponseTObject<GetSceneryShowListResBody>> {

	public ShowListResponseType(OrderActivity activity) {
	}
}
