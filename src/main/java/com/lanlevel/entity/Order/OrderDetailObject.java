/*
 * Holds the details of one order as private String fields, each with a plain getter and setter and
 * no checks or conversion. Amounts, counts, dates, status values and the commented flag are all
 * kept as text, so any string, including null or an empty string, passes through unchanged.
 * Because every field is a String, an instance fits a reflection-based mapper that writes each
 * field as text and reads it back with String setters. Field names are the only schema, so
 * renaming one changes any column or key derived from it.
 */
package com.lanlevel.entity.Order;

public class OrderDetailObject {
  /**
   * All sixteen fields share one declaration and start as null; declaration order is the order
   * reflection lists them, which decides column order in a field-based table.
   */
  private  String   orderId,                                 //订单ID
                    scenerySerialId,
                    statusValue,
                    statusName,
                    orderFlag,
                    sceneryName,
                    sceneryType,
                    ticketNumber,
                    travelDate,
                    travelerName,
                    travelerMobile,
                    bookLinkMan,
                    bookMobile,
                    allAmount,
                    allPrize,
                    isCommented;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getScenerySerialId() {
        return scenerySerialId;
    }

    public void setScenerySerialId(String scenerySerialId) {
        this.scenerySerialId = scenerySerialId;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getSceneryName() {
        return sceneryName;
    }

    public void setSceneryName(String sceneryName) {
        this.sceneryName = sceneryName;
    }

    public String getSceneryType() {
        return sceneryType;
    }

    public void setSceneryType(String sceneryType) {
        this.sceneryType = sceneryType;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getTravelerName() {
        return travelerName;
    }

    public void setTravelerName(String travelerName) {
        this.travelerName = travelerName;
    }

    public String getTravelerMobile() {
        return travelerMobile;
    }

    public void setTravelerMobile(String travelerMobile) {
        this.travelerMobile = travelerMobile;
    }

    public String getBookLinkMan() {
        return bookLinkMan;
    }

    public void setBookLinkMan(String bookLinkMan) {
        this.bookLinkMan = bookLinkMan;
    }

    public String getBookMobile() {
        return bookMobile;
    }

    public void setBookMobile(String bookMobile) {
        this.bookMobile = bookMobile;
    }

    public String getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public String getAllPrize() {
        return allPrize;
    }

    public void setAllPrize(String allPrize) {
        this.allPrize = allPrize;
    }

    /**
     * Kept as a String rather than a boolean, so callers compare whatever text was stored.
     */
    public String getIsCommented() {
        return isCommented;
    }

    public void setIsCommented(String isCommented) {
        this.isCommented = isCommented;
    }
}
