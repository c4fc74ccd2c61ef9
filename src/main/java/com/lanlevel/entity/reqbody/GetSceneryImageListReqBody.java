package com.lanlevel.entity.reqbody;

/**
 * Holds the seven strings of a scenery image list request: scenery id, image type, page, page
 * size, request type, member id and app system type, each behind a plain getter and setter.
 */
public class GetSceneryImageListReqBody {
    private String sceneryId;
    private String imageType;
    /**
     * Page and PageSize begin with capitals, so their setters assign without this, while getPage
     * and getPageSize use the usual bean names.
     */
    private String Page;
    /**
     * Paging values are text, so nothing here checks that they are positive numbers.
     */
    private String PageSize;
    private String requestType;
    private String memberId;
    private String appSysType;

    public String getAppSysType() {
        return appSysType;
    }

    public String getImageType() {
        return imageType;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPage() {
        return Page;
    }

    public String getPageSize() {
        return PageSize;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getSceneryId() {
        return sceneryId;
    }

    public void setAppSysType(String appSysType) {
        this.appSysType = appSysType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPage(String page) {
        Page = page;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }
}
