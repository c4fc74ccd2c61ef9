package com.lanlevel.entity.resbody;

import java.io.Serializable;

/**
 * Response body of a registration: the new member's profile, passed on to the member centre (extra "ResInfo").
 */
public class GetRegistrationResBody implements Serializable {

	private String memberId;
	private String loginName;
	private String userName;
	private String trueName;
	private String mobile;
	private String email;

	/*
	 * 会员ID
	 */
	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	/*
	 * 登录名
	 */
	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	/*
	 * 用户名
	 */
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/*
	 * 真实姓名
	 */
	public String getTrueName() {
		return trueName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	/*
	 * 手机
	 */
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
