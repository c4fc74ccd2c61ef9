/*
 * Gson reply type for a favourite list reply; getType() yields
 * ResponseTObject<GetMembershipSceneryFavariteResBody>, the same type FavoriteListType gives.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetMembershipSceneryFavariteResBody;

/**
 * 景点收藏列表（刷新）接口返回类型
 */
public class FavoriteListRefreshType extends TypeToken<ResponseTObject<GetMembershipSceneryFavariteResBody>> {

	public FavoriteListRefreshType(SceneryCollectionActivity activity) {
	}
}
