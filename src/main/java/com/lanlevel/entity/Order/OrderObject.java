/*
 * Holds one order summary as fifteen private String fields with plain getters and setters that do
 * no validation or conversion. Status, ticket count, price, creation time and ids are all stored
 * as text exactly as set, and every field is null until assigned. Some setters come before their
 * getters, which has no effect on behavior. Since the class is Serializable and every field is a
 * String, the whole object can go through Java serialization without extra handling.
 */
package com.lanlevel.entity.Order;

import java.io.Serializable;

/**
 * Serializable works here without custom code because String is itself serializable.
 */
public class OrderObject implements Serializable {
    /**
     * Field order here is the order reflection reports, which matters to any mapper that turns
     * fields into columns.
     */
    private String orderSerialId;
    private String sceneryName;
    private String travelDate;
    private String createTime;
    private String orderStatus;
    private String orderStatusDesc;
    private String ticketNum;
    private String ticketType;
    private String ticketPrice;
    private String travelName;
    private String travelMobile;
    private String bookName;
    private String bookMobile;
    private String cityId;
    private String sceneryId;

    public String getOrderSerialId() {
        return orderSerialId;
    }

    public void setOrderSerialId(String orderSerialId) {
        this.orderSerialId = orderSerialId;
    }

    public String getSceneryName() {
        return sceneryName;
    }

    public void setSceneryName(String sceneryName) {
        this.sceneryName = sceneryName;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getTicketType() {
        return ticketType;
    }
    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }
    public void setTravelName(String travelName) {
        this.travelName = travelName;
    }

    public String getTravelName() {
        return travelName;
    }

    public void setTravelMobile(String travelMobile) {
        this.travelMobile = travelMobile;
    }

    public String getTravelMobile() {
        return travelMobile;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookMobile(String bookMobile) {
        this.bookMobile = bookMobile;
    }

    public String getBookMobile() {
        return bookMobile;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }

    public String getSceneryId() {
        return sceneryId;
    }
}
