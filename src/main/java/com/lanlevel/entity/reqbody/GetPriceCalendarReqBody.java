package com.lanlevel.entity.reqbody;

/**
 * Holds the five strings of a price calendar request: scenery id, price id, travel date, month
 * count and isGetSaleData, each with a plain getter and setter.
 */
public class GetPriceCalendarReqBody {
    private String sceneryId;
    private String priceId;
    /**
     * travelDate, monthCount and isGetSaleData are all text, so this class neither parses the date
     * nor limits the month count.
     */
    private String travelDate;
    private String monthCount;
    private String isGetSaleData;

    public String getIsGetSaleData() {
        return isGetSaleData;
    }

    public String getMonthCount() {
        return monthCount;
    }

    public String getPriceId() {
        return priceId;
    }

    public String getSceneryId() {
        return sceneryId;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setIsGetSaleData(String isGetSaleData) {
        this.isGetSaleData = isGetSaleData;
    }

    public void setMonthCount(String monthCount) {
        this.monthCount = monthCount;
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
