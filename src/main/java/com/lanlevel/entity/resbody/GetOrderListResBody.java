/*
 * Holds one page of order results as a list of orders plus paging data. Both are stored and
 * returned by reference, and each stays null until its setter runs.
 */
package com.lanlevel.entity.resbody;

import java.util.List;

public class GetOrderListResBody {

	private List<OrderListObject> orderList;
	
	private GetSceneryListPageInfo pageInfo;

	public List<OrderListObject> getOrderList() {
		return orderList;
	}

	public GetSceneryListPageInfo getPageInfo() {
		return pageInfo;
	}
	

	public void setOrderList(List<OrderListObject> orderList) {
		this.orderList = orderList;
	}

	public void setPageInfo(GetSceneryListPageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
}
