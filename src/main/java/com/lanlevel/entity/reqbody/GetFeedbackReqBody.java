/*
 * Holds the seven strings of a feedback submission: contact email and mobile number, the feedback
 * text, its type, channel and role ids, and push info. Each is a private field with an unchecked
 * getter and setter, so every field stays null until set and any string, empty or not, is stored
 * as given.
 */
package com.lanlevel.entity.reqbody;

/**
 * provide data body for requesting getFeed
 */
public class GetFeedbackReqBody {

    private String email;
    private String feedbackChannelId;
    private String feedbackContent;
    private String feedbackRoleId;
    private String feedbackType;
    private String mobileNumber;
    /**
     * Setters store only the value passed; none trims, checks format or rejects null.
     */
    private String pushInfo;

    public String getEmail() {
        return email;
    }

    public String getFeedbackChannelId() {
        return feedbackChannelId;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public String getFeedbackRoleId() {
        return feedbackRoleId;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPushInfo() {
        return pushInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFeedbackChannelId(String feedbackChannelId) {
        this.feedbackChannelId = feedbackChannelId;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setFeedbackRoleId(String feedbackRoleId) {
        this.feedbackRoleId = feedbackRoleId;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPushInfo(String pushInfo) {
        this.pushInfo = pushInfo;
    }
}
