package com.lanlevel.entity.resbody;

/** 
* 订单评价
**/

public class OrderCommentResBody {
}
