/*
 * Supplies Gson with ResponseTObject<GetTickTypeResBody> as the parse type for the ticket type
 * reply.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.resbody.GetTickTypeResBody;

/**
 * 门票类型接口返回类型
 */
public class TicketTypeListType extends TypeToken<ResponseTObject<GetTickTypeResBody>> {

	public TicketTypeListType(TicketTypeListActivity activity) {
	}
}
