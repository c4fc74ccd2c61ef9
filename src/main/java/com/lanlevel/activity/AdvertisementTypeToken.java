/*
 * Gson reply type of the advertisement request: an instance captures
 * ResponseTObject<GetAdvertisementResBody> as its generic superclass, and getType() returns it.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetAdvertisementResBody;

/**
 * 广告接口的返回类型: ResponseTObject<GetAdvertisementResBody>.
 */
public class AdvertisementTypeToken extends TypeToken<ResponseTObject<GetAdvertisementResBody>> {

	public AdvertisementTypeToken(HomeActivity home) {
	}
}
