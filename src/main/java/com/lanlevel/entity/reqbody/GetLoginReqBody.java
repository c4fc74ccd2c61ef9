package com.lanlevel.entity.reqbody;

/**
 * Request body of a member's login; password is the encoded text.
 */
public class GetLoginReqBody {

	private String loginName;
	/**
	 * Holds the already encoded text; this class does no encoding.
	 */
	private String password;

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
