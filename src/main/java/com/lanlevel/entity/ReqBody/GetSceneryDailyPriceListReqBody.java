/*
 * Holds one ticket price ID.
 */
package com.lanlevel.entity.ReqBody;

public class GetSceneryDailyPriceListReqBody {

	private String ticketPriceId;

	/*
	 * 票价ID
	 */
	public String getTicketPriceId() {
		return ticketPriceId;
	}

	public void setTicketPriceId(String ticketPriceId) {
		this.ticketPriceId = ticketPriceId;
	}
	
	{
		// Each new instance starts with this ID until the setter replaces it.
		this.ticketPriceId = "11609";
	}
}
