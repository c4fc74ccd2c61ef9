/*
 * Bundles a price id, a scenery id and a travel date for a show-list request; each setter stores
 * its string as given and each getter returns it, with no check of the date's format.
 */
package com.lanlevel.entity.reqbody;

import java.io.Serializable;

public class GetSceneryShowListReqBody implements Serializable {
    private String priceId;
    private String sceneryId;
    private String travelDate;

    public String getPriceId() {
        return priceId;
    }
    public String getSceneryId() {
        return sceneryId;
    }
    public String getTravelDate() {
        return travelDate;
    }
    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }
    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }
    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

}
