/*
 * Supplies Gson with ResponseTObject<GetThemeListResBody> as the parse type for the screening
 * theme list.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetThemeListResBody;

/**
 * 筛选页主题列表接口返回类型
 */
public class ThemeListType extends TypeToken<ResponseTObject<GetThemeListResBody>> {

	public ThemeListType(SceneryScreeningActivity activity) {
	}
}
