/*
 * Holds three strings, a flight product description, an order serial id and a total amount, each
 * with a getter and setter.
 */
package com.lanlevel.entity.reqbody;

//银联支付参数
public class FlightunionpayReqBody {
    /**
     * All three fields start with preset values, so a caller that skips a setter sends these.
     * totalAmount is text, so nothing here checks it as a number.
     */
    private String flightProductDesc = "航班8L9960";
    private String orderSerialId = "F12120339300";
    private String totalAmount = "1";


    public String getFlightProductDesc() {
        return flightProductDesc;
    }

    public String getOrderSerialId() {
        return orderSerialId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setFlightProductDesc(String flightProductDesc) {
        this.flightProductDesc = flightProductDesc;
    }

    public void setOrderSerialId(String orderSerialId) {
        this.orderSerialId = orderSerialId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
