/*
 * Gson reply type of the delete-favourite request; getType() yields
 * ResponseTObject<MembershipSceneryFavariteObject> for parsing the server reply.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.MembershipSceneryFavariteObject;

/**
 * 删除景点收藏接口返回类型
 */
public class DeleteFavoriteType extends TypeToken<ResponseTObject<MembershipSceneryFavariteObject>> {

	public DeleteFavoriteType(SceneryCollectionActivity activity) {
	}
}
