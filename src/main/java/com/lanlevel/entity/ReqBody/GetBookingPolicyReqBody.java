/*
 * Pairs a scenery ID with a ticket price ID for a booking-policy request. Both are plain Strings,
 * null until set, with no checks.
 */
package com.lanlevel.entity.ReqBody;

public class GetBookingPolicyReqBody {

	private String sceneryId;
	private String ticketPriceId;

	/*
	 * 景区ID
	 */
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	public String getSceneryId() {
		return sceneryId;
	}
	
	/*
	 * ............票价ID
	 */
	public void setTicketPriceId(String ticketPriceId) {
		this.ticketPriceId = ticketPriceId;
	}
	public String getTicketPriceId() {
		return ticketPriceId;
	}
}
