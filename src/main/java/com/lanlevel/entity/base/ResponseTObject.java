package com.lanlevel.entity.base;

/**
 * Description：接收接口封装类
 * 带有Generic参数,表示的是响应body的类型
 */
public class ResponseTObject<T> extends com.lanlevel.entity.ResponseTObject<T> {
    // The envelope's response, header and body accessors are the older family's, so that the
    // base activities' casts accept the replies of both families.
}
