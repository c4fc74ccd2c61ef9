/*
 * Gson reply type of the seasonal best-seller search; getType() yields
 * ResponseTObject<GetSceneryAreaMarketingSearchResBody> for parsing.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetSceneryAreaMarketingSearchResBody;

/**
 * 当季热销接口返回类型
 */
public class HotSellTypeToken extends TypeToken<ResponseTObject<GetSceneryAreaMarketingSearchResBody>> {

	public HotSellTypeToken(HotSellActivity activity) {
	}
}
