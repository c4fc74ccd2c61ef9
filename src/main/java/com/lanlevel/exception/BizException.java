package com.lanlevel.exception;

/**
 * 业务异常: a request that could not be made or read (no network, no answer, an unreadable reply).
 */
public class BizException extends Exception {

	/**
	 * The same text as getMessage(). The cause is null when nothing was thrown, as with a bad
	 * status.
	 */
	private String errMessage;

	public BizException(String errMessage, Throwable cause) {
		super(errMessage, cause);
		this.errMessage = errMessage;
	}

	public String getErrMessage() {
		return errMessage;
	}
}
