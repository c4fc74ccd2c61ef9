/*
 * Holds the fifteen strings of an order comment: the order id and creator id, a destination title,
 * free-text parts, the traveler and transport choices, a recommend value and four point scores.
 * Each is a private field with a plain getter and setter, so the class keeps no rules of its own.
 * Fields stay null until set, and since scores are text, nothing here checks their range or
 * format.
 */
package com.lanlevel.entity.reqbody;

public class GetOrderCommentReqBody {
    private String orderId;
    private String destinationTitle;
    /**
     * fSEContent keeps its capitalization in its accessors, getfSEContent and setfSEContent, so
     * callers must use those exact names.
     */
    private String fSEContent;
    private String travelSentiment;
    private String serviceComment;
    /**
     * isRecommend is a String rather than a boolean, so this class accepts any text for it.
     */
    private String isRecommend;
    private String togetherTraveler;
    private String trafficTool;
    /**
     * resultPoint, discountPoint, convenientPoint and servicePoint are strings. A score such as 5
     * must be passed as "5", and nothing here rejects "abc" or an empty string.
     */
    private String resultPoint;
    private String discountPoint;
    private String convenientPoint;
    private String servicePoint;
    private String trafficContent;
    private String commentContent;
    /**
     * creatorId is separate from orderId, so the commenter's id must be set on its own.
     */
    private String creatorId;

    public String getCommentContent() {
        return commentContent;
    }

    public String getConvenientPoint() {
        return convenientPoint;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getDestinationTitle() {
        return destinationTitle;
    }

    public String getDiscountPoint() {
        return discountPoint;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getResultPoint() {
        return resultPoint;
    }

    public String getServiceComment() {
        return serviceComment;
    }

    public String getServicePoint() {
        return servicePoint;
    }

    public String getTogetherTraveler() {
        return togetherTraveler;
    }

    public String getTrafficContent() {
        return trafficContent;
    }

    public String getTrafficTool() {
        return trafficTool;
    }

    public String getTravelSentiment() {
        return travelSentiment;
    }

    public String getfSEContent() {
        return fSEContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setConvenientPoint(String convenientPoint) {
        this.convenientPoint = convenientPoint;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setDestinationTitle(String destinationTitle) {
        this.destinationTitle = destinationTitle;
    }

    public void setDiscountPoint(String discountPoint) {
        this.discountPoint = discountPoint;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setResultPoint(String resultPoint) {
        this.resultPoint = resultPoint;
    }

    public void setServiceComment(String serviceComment) {
        this.serviceComment = serviceComment;
    }

    public void setServicePoint(String servicePoint) {
        this.servicePoint = servicePoint;
    }

    public void setTogetherTraveler(String togetherTraveler) {
        this.togetherTraveler = togetherTraveler;
    }

    public void setTrafficContent(String trafficContent) {
        this.trafficContent = trafficContent;
    }

    public void setTrafficTool(String trafficTool) {
        this.trafficTool = trafficTool;
    }

    public void setTravelSentiment(String travelSentiment) {
        this.travelSentiment = travelSentiment;
    }

    public void setfSEContent(String fSEContent) {
        this.fSEContent = fSEContent;
    }
}
