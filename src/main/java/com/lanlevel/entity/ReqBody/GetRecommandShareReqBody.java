/*
 * Holds one client type code, null until set and never checked against the listed values.
 */
package com.lanlevel.entity.ReqBody;

public class GetRecommandShareReqBody {

	private String clientType;

	/*
	 * 1：ANDROID  2：APPLE
	 */
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
	public String getClientType() {
		return this.clientType;
	}
}
