package com.lanlevel.entity.reqbody;

/**
 * Holds order serial id, total amount, scenery name and ticket type name for a scenery payment
 * request. Unlike AliSecurepaypaymentReqBody, which carries the same four values with presets,
 * these fields start null, so every one must be set.
 */
public class GetSceneryAliSecurePayReqBody {
    String orderSerialId;
    String totalAmount;
    String sceneryName;
    String ticketTypeName;

    public String getOrderSerialId() {
        return orderSerialId;
    }

    public String getSceneryName() {
        return sceneryName;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setOrderSerialId(String orderSerialId) {
        this.orderSerialId = orderSerialId;
    }

    public void setSceneryName(String sceneryName) {
        this.sceneryName = sceneryName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
