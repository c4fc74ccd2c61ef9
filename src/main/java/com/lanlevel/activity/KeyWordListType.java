/*
 * Gson reply type of the scenery keyword request; getType() yields
 * ResponseTObject<GetKeyWordResBody>.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetKeyWordResBody;

/**
 * 景点关键词接口返回类型
 */
public class KeyWordListType extends TypeToken<ResponseTObject<GetKeyWordResBody>> {

	public KeyWordListType(SearchActivity activity) {
	}
}
