package com.lanlevel.entity.reqbody;

/**
 * Holds member id, page, page size and type for a paged request on a member's cash account
 * details.
 */
public class GetMemberCashAccountDetailReqBody {
    private String  memberId;
    /**
     * Paging values are strings, so page and pageSize are not checked as numbers or ranges here.
     */
    private String  page;
    private String  pageSize;
    private String  type;

    public String getMemberId() {
        return memberId;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }
}
