package com.lanlevel.entity.reqbody;

/**
 * Holds login name, query type and client IP strings for a member information request. All three
 * are package-private and null until their setters run.
 */
public class GetMemberInfoReqBody {
    String loginName;
    String queryType;//查询方式
    String clientIp;//客户端ip

    public String getClientIp() {
        return clientIp;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
