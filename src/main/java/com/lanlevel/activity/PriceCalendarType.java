/*
 * The TypeToken subclass carries ResponseTObject of GetPriceCalendarResBody to Gson; the
 * constructor stores nothing.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetPriceCalendarResBody;

/**
 * 价格日历接口返回类型
 */
public class PriceCalendarType extends TypeToken<ResponseTObject<GetPriceCalendarResBody>> {

	public PriceCalendarType(ChooseClendarActivity activity) {
	}
}
