/*
 * Supplies Gson with the type ResponseTObject<GetSceneryListResBody> for a first-page scenery list
 * reply, captured from this subclass's type argument.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetSceneryListResBody;

/**
 * 景点列表接口返回类型 (第一页)
 */
public class SceneryListFirstPageTypeToken extends TypeToken<ResponseTObject<GetSceneryListResBody>> {

	public SceneryListFirstPageTypeToken(SceneryListActivity activity) {
	}
}
