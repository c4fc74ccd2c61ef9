/*
 * Wraps a RequestBaseObject made in the constructor and forwards JSON parsing and map merging to
 * it.
 */
package com.lanlevel.entity.base;

import java.util.Map;

/**
 * Description 发送接口封装类
 */
public class RequestObject {
    /**
     * Both forwarding methods call through this field, so a null passed to setRequest makes them
     * throw NullPointerException.
     */
    RequestBaseObject request;

    public RequestObject() {
        request = new RequestBaseObject();
    }

    /**
     * @param strJson 交给request解析的json字符串
     */
    public void PartParameter(String strJson){
        request.PartParameter(strJson);
    }

    public void appendMaptoBody(Map map) {
        //把map里面的键值对加入request的body中
        request.appendMaptoBody(map);
    }

    public RequestBaseObject getRequest() {
        return request;
    }

    public void setRequest(RequestBaseObject request) {
        this.request = request;
    }
}
