/*
 * Holds order type, page and member id strings for an order list request. The fields are
 * package-private, have no defaults and stay null until set.
 */
package com.lanlevel.entity.reqbody;

public class GetOrderListReqBody {
    String orderType;
    String page;
    String memberId;

    public String getMemberId() {
        return memberId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPage() {
        return page;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
