/*
 * Wraps the single scenery id of a ticket-type request in a serializable bean with a fixed
 * serialVersionUID.
 */
package com.lanlevel.entity.reqbody;

import java.io.Serializable;

public class GetTickTypeReqBody implements Serializable {
    private static final long serialVersionUID = -300965972042218658L;

    private String sceneryId;

    public String getSceneryId() {
        return sceneryId;
    }

    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }
}
