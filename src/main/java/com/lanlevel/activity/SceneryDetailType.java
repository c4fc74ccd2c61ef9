/*
 * The TypeToken subclass carries ResponseTObject of GetSceneryDetailResBody to Gson for
 * MapActivity.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetSceneryDetailResBody;

/**
 * 景点详情（经纬度）接口返回类型
 */
public class SceneryDetailType extends TypeToken<ResponseTObject<GetSceneryDetailResBody>> {

	public SceneryDetailType(MapActivity activity) {
	}
}
