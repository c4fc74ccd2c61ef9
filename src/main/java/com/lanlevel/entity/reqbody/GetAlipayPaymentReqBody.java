/*
 * Holds six strings for a payment request on a scenery ticket order: amount, tickets, ticket type,
 * scenery name, order serial id and return URL.
 */
package com.lanlevel.entity.reqbody;

public class GetAlipayPaymentReqBody {
    /**
     * Every field is package-private with no default, so each stays null until its setter runs and
     * classes in this package can read it directly.
     */
    String amount;
    String tickets;
    String ticketTypeName;//门票类型
    String sceneryName;//景区名
    String  orderSerialId;//交易订单
    /**
     * Stored as given; nothing here checks that returnUrl is a valid URL or that amount parses as
     * a number.
     */
    String returnUrl;

    public String getAmount() {
        return amount;
    }

    public String getOrderSerialId() {
        return orderSerialId;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getSceneryName() {
        return sceneryName;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public String getTickets() {
        return tickets;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrderSerialId(String orderSerialId) {
        this.orderSerialId = orderSerialId;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setSceneryName(String sceneryName) {
        this.sceneryName = sceneryName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }
}
