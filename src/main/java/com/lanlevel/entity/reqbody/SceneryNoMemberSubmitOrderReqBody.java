/*
 * Gathers the values of an order submitted without a member id: the scenery, price and show ids,
 * the travel date and time window, the ticket count and amount, booker and traveler contact data,
 * coupon and promotion references, and the client IP. It is a plain bean of String fields that
 * start as null; callers fill it through the setters and read it back through the getters, and
 * nothing here validates, trims or cross-checks any value.
 */
package com.lanlevel.entity.reqbody;

public class SceneryNoMemberSubmitOrderReqBody {

    /**
     * amount and tickets are both text; no arithmetic happens here, so any total built from them
     * is computed by the caller, and non-numeric strings are accepted.
     */
    private String amount;
    private String sceneryId;
    private String priceId;
    private String showId;
    /**
     * travelDate, beginTime and endTime are three separate strings; nothing ensures that endTime
     * follows beginTime or that the date is in a parseable form.
     */
    private String travelDate;
    private String beginTime;
    private String endTime;
    private String tickets;
    /**
     * The bookMan/bookMobile pair and the travelerName/travelerMobile pair are independent fields,
     * so filling one pair does not copy anything into the other.
     */
    private String bookMan;
    private String bookMobile;
    private String travelerMobile;
    private String travelerName;
    private String promotionId;
    /**
     * promotionId and cashCoupon stay null unless set, and their getters return that null rather
     * than a default.
     */
    private String cashCoupon;
    private String bookEmail;
    private String refId;
    private String remark;
    private String idCard;
    private String pToMember;
    /**
     * clientIp is supplied by the caller and stored unchanged; this class does not look it up.
     */
    private String clientIp;

    public String getAmount() {
        return amount;
    }


    public String getBeginTime() {
        return beginTime;
    }


    public String getBookEmail() {
        return bookEmail;
    }


    public String getBookMan() {
        return bookMan;
    }


    public String getBookMobile() {
        return bookMobile;
    }


    public String getCashCoupon() {
        return cashCoupon;
    }


    public String getClientIp() {
        return clientIp;
    }


    public String getEndTime() {
        return endTime;
    }


    public String getIdCard() {
        return idCard;
    }


    public String getPriceId() {
        return priceId;
    }


    public String getPromotionId() {
        return promotionId;
    }


    public String getRefId() {
        return refId;
    }


    public String getRemark() {
        return remark;
    }


    public String getSceneryId() {
        return sceneryId;
    }


    public String getShowId() {
        return showId;
    }


    public String getTickets() {
        return tickets;
    }


    public String getTravelDate() {
        return travelDate;
    }


    public String getTravelerMobile() {
        return travelerMobile;
    }


    public String getTravelerName() {
        return travelerName;
    }


    public String getpToMember() {
        return pToMember;
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }


    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }


    public void setBookEmail(String bookEmail) {
        this.bookEmail = bookEmail;
    }


    public void setBookMan(String bookMan) {
        this.bookMan = bookMan;
    }


    public void setBookMobile(String bookMobile) {
        this.bookMobile = bookMobile;
    }


    public void setCashCoupon(String cashCoupon) {
        this.cashCoupon = cashCoupon;
    }


    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }


    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }


    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }


    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }


    public void setRefId(String refId) {
        this.refId = refId;
    }


    public void setRemark(String remark) {
        this.remark = remark;
    }


    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }


    public void setShowId(String showId) {
        this.showId = showId;
    }


    public void setTickets(String tickets) {
        this.tickets = tickets;
    }


    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }


    public void setTravelerMobile(String travelerMobile) {
        this.travelerMobile = travelerMobile;
    }


    public void setTravelerName(String travelerName) {
        this.travelerName = travelerName;
    }


    public void setpToMember(String pToMember) {
        this.pToMember = pToMember;
    }

}
