package com.lanlevel.entity.base;

/**
 * 响应头: rspType "0" and message "0" on success; otherwise message is the text shown to the user.
 */
public class ResponseHeaderObject {
	/**
	 * Read from the reply's header by field name, so a renamed field stays null. Check rspType and
	 * message before using the body.
	 */
	private String rspType;
	private String rspCode;
	private String rspDesc;
	private String message;

	public String getRspType() {
		return rspType;
	}

	public void setRspType(String rspType) {
		this.rspType = rspType;
	}

	public String getRspCode() {
		return rspCode;
	}

	public void setRspCode(String rspCode) {
		this.rspCode = rspCode;
	}

	public String getRspDesc() {
		return rspDesc;
	}

	public void setRspDesc(String rspDesc) {
		this.rspDesc = rspDesc;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
