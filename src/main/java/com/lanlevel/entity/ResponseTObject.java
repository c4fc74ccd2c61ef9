/*
 * Wraps a ResponseTBaseObject and exposes its header and typed body through accessors that return
 * null when no response is set.
 */
package com.lanlevel.entity;

import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTBaseObject;

/**
 * description:
 * 响应数据包
 * T  响应子数据包
 * @param <T>
 */
public class ResponseTObject<T> {
    ResponseTBaseObject<T> response;

    public ResponseTBaseObject<T> getResponse() {
        return response;
    }

    public void setResponse(ResponseTBaseObject<T> response) {
        this.response = response;
    }

    /**
     * Checking for null here lets callers read the header of an empty wrapper without a
     * NullPointerException.
     */
    public ResponseHeaderObject getResHeaderObject() {
       return  response == null ? null:response.getHeader();
    }

    public T getResBodyTObject() {
        return  response == null ? null:response.getBody();
    }

}
