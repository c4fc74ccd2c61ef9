/*
 * Carries a password change request: the member id, the old and new password and the client IP,
 * each a String stored and returned as given. Nothing here compares the two passwords or checks
 * that the new one differs from the old.
 */
package com.lanlevel.entity.reqbody;

public class UpdataPasswordReqBody {
	
	private String clientIp;
	private String memberId;
	private String newPassword;
	private String oldPassword;
	public String getClientIp() {
		return clientIp;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getNewPassword() {
		return newPassword;
	}
	public String getOldPassword() {
		return oldPassword;
	}
	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

}
