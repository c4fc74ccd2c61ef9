package com.lanlevel.entity.reqbody;

/**
 * Holds login name and member id strings for a member information query; both are package-private
 * and null until set.
 */
public class GetQueryMemberInfoReqBody {
    String loginName;
    String memberId;

    public String getLoginName() {
        return loginName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
