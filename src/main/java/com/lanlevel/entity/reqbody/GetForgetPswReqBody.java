/*
 * Carries the mobile number for a forgotten password request, null until set.
 */
package com.lanlevel.entity.reqbody;

public class GetForgetPswReqBody {
    String mobile;
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getMobile() {
        return mobile;
    }
}
