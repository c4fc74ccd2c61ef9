/*
 * Holds two strings from a member lookup. Both fields are package-private, so same-package code
 * can bypass the accessors, and each stays null until set.
 */
package com.lanlevel.entity.resbody;

public class GetQueryMemberInfoResBody {
	String iswa;
	String memberId;

	public String getIswa() {
		return iswa;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setIswa(String iswa) {
		this.iswa = iswa;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

}
