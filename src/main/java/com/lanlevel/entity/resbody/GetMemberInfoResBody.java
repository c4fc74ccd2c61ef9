/*
 * Carries one member identifier string in a package-private field.
 */
package com.lanlevel.entity.resbody;

/**
 * 获取会员标识，响应结构体
 */
public class GetMemberInfoResBody {
	
	String memberId;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	
}
