/*
 * Supplies Gson with ResponseTObject<GetThemeListResBody> as the parse type for the theme
 * selection list.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetThemeListResBody;

/**
 * 旅游主题选择接口返回类型
 */
public class ThemeSelectListType extends TypeToken<ResponseTObject<GetThemeListResBody>> {

	public ThemeSelectListType(ThemeSelectActivity activity) {
	}
}
