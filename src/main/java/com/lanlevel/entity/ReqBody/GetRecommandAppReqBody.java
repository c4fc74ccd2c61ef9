/*
 * Holds an app type and a reference ID for an app-recommendation request; both are Strings with no
 * defaults.
 */
package com.lanlevel.entity.ReqBody;

public class GetRecommandAppReqBody {
	
	private String appType;
	private String refId;

	public void setAppType(String appType) {
		this.appType = appType;
	}
	public String getAppType() {
		return appType;
	}
	
	/*
	 * 03：用户uid
	 */
	public void setRefId(String refId) {
		this.refId = refId;
	}
	public String getRefId() {
		return refId;
	}
}
