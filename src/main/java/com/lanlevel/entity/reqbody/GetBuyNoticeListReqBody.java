/*
 * Carries the single scenery id for a ticket purchase notice request; it is Serializable and null
 * until set.
 */
package com.lanlevel.entity.reqbody;

import java.io.Serializable;

/**
 * Description：获取景区门票购买须知列表 请求体对象
 */
public class GetBuyNoticeListReqBody implements Serializable {

    private String sceneryId;        //景区ID

    public String getSceneryId() {
        return sceneryId;
    }

    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }
}
