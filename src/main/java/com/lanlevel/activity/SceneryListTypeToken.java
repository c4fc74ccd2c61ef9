/*
 * Supplies Gson with ResponseTObject<GetSceneryListResBody> as the parse type for the hot scenery
 * ranking reply, taken from the type argument.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetSceneryListResBody;

/**
 * 热门景点排行接口返回类型
 */
public class SceneryListTypeToken extends TypeToken<ResponseTObject<GetSceneryListResBody>> {

	public SceneryListTypeToken(HotSceneryActivity activity) {
	}
}
