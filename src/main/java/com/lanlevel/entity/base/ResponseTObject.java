package com.lanlevel.entity.base;

/**
 * Description：接收接口封装类
 * 带有Generic参数,表示的是响应body的类型
 */
public class ResponseTObject<T> {
    /**
     * Stays null until setResponse; both accessors below then return null instead of throwing.
     */
    ResponseTBaseObject<T> response;

    /**
     * Null when there is no response, or when the response holds no body.
     */
    public T getResBodyTObject() {
        return response == null ? null : response.getBody();
    }


    public ResponseHeaderObject getResHeaderObject() {
        return response == null ? null : response.getHeader();
    }

    public ResponseTBaseObject<T> getResponse() {
        return response;
    }

    public void setResponse(ResponseTBaseObject<T> response) {
        this.response = response;
    }
}
