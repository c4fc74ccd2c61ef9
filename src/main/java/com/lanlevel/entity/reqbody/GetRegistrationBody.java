package com.lanlevel.entity.reqbody;

/**
 * Holds the five strings of a registration request: client IP, login name, password, ref id and
 * service name, each with a plain getter and setter.
 */
public class GetRegistrationBody {
    String clientIp;
    String loginName;
    /**
     * The password is kept as given in a plain String field and returned unchanged by getPassword;
     * no hashing or checking happens here.
     */
    String password;
    String refId;
    String serviceName;

    public String getClientIp() {
        return clientIp;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPassword() {
        return password;
    }

    public String getRefId() {
        return refId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
