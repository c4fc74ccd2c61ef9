/*
 * Supplies Gson with ResponseTObject<GetThemeListResBody> as the parse type for the travel theme
 * list.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetThemeListResBody;

/**
 * 旅游主题列表接口返回类型
 */
public class TravelThemeListType extends TypeToken<ResponseTObject<GetThemeListResBody>> {

	public TravelThemeListType(ThemeActivity activity) {
	}
}
