/*
 * Holds the reason and serialId of an order cancellation response, as package-private String
 * fields with public accessors.
 */
package com.lanlevel.entity.resbody;

public class CancelOrderResBody {
	
	String reason;
	String serialId;
	public String getReason() {
		return reason;
	}
	public String getSerialId() {
		return serialId;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}
}
