/*
 * Holds four strings: ticket type name, scenery name, order serial id and total amount, each
 * behind a plain getter and setter.
 */
package com.lanlevel.entity.reqbody;

public class AliSecurepaypaymentReqBody {
    /**
     * Every field starts with a preset value, so an instance whose setters are never called still
     * returns these four values. Each setter replaces exactly one of them, and totalAmount stays
     * text with no numeric check.
     */
    private String TicketTypeName = "成人票（无发票）";
    private String SceneryName = "恐龙谷温泉";
    private String OrderSerialId = "Z12113000017";
    private String totalAmount = "0.01";

    public String getOrderSerialId() {
        return OrderSerialId;
    }

    public String getSceneryName() {
        return SceneryName;
    }

    public String getTicketTypeName() {
        return TicketTypeName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setOrderSerialId(String orderSerialId) {
        OrderSerialId = orderSerialId;
    }

    public void setSceneryName(String sceneryName) {
        SceneryName = sceneryName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        TicketTypeName = ticketTypeName;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
