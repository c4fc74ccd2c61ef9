/*
 * Carries a single requestUionXml string, stored and returned without parsing.
 */
package com.lanlevel.entity.resbody;

public class FlightunionpayResBody {
	private String requestUionXml;

	public String getRequestUionXml() {
		return requestUionXml;
	}

	public void setRequestUionXml(String requestUionXml) {
		this.requestUionXml = requestUionXml;
	}

}
