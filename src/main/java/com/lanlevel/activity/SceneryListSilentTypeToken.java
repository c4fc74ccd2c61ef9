/*
 * Supplies Gson with the type ResponseTObject<GetSceneryListResBody> for the next-page scenery
 * list reply, captured from this subclass's type argument.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetSceneryListResBody;

/**
 * 景点列表接口返回类型 (下一页, 无加载框)
 */
public class SceneryListSilentTypeToken extends TypeToken<ResponseTObject<GetSceneryListResBody>> {

	public SceneryListSilentTypeToken(SceneryListActivity activity) {
	}
}
