/*
 * Gson reply type of the favourite list request; getType() yields
 * ResponseTObject<GetMembershipSceneryFavariteResBody> for parsing.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetMembershipSceneryFavariteResBody;

/**
 * 景点收藏列表接口返回类型
 */
public class FavoriteListType extends TypeToken<ResponseTObject<GetMembershipSceneryFavariteResBody>> {

	public FavoriteListType(SceneryCollectionActivity activity) {
	}
}
