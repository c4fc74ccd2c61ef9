package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetThemeListResBody;

/**
 * 旅游主题列表接口返回类型
 */
public class ThemeListType2 extends TypeToken<ResponseTObject<GetThemeListResBody>> {

	public ThemeListType2(ThemeActivity activity) {
	}
}
