/*
 * Same reply type as OrderListNoDialogTypeToken, used for the first load; the constructor keeps
 * nothing.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetOrderListResBody;

/**
 * 订单列表接口返回类型
 */
public class OrderListTypeToken extends TypeToken<ResponseTObject<GetOrderListResBody>> {

	public OrderListTypeToken(OrderListActivity activity) {
	}
}
