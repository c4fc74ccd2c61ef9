/*
 * Holds one order's display data: scenery name, ticket count, date, price and state, each a
 * private field behind an unchecked getter and setter. With only String and int fields, a whole
 * instance can go through Java serialization.
 */
package com.lanlevel.entity.base;

import java.io.Serializable;

/**
 * Description: 用于表示各类订单的数据
 */
public class OrderDataObj implements Serializable {
    private String SceneryName;
    private int num; //张数
    private String date;
    private int SceneryPrice;
    private String orderState;

    public String getDate() {
        return date;
    }

    public int getNum() {
        return num;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getSceneryName() {
        return SceneryName;
    }

    public int getSceneryPrice() {
        return SceneryPrice;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setSceneryName(String sceneryName) {
        // The field name starts with a capital letter, so it differs from the parameter and needs
        // no this.
        SceneryName = sceneryName;
    }

    public void setSceneryPrice(int sceneryPrice) {
        SceneryPrice = sceneryPrice;
    }
}
