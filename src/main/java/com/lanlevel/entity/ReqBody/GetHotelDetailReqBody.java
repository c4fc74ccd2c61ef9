/*
 * Holds one hotel ID string.
 */
package com.lanlevel.entity.ReqBody;

public class GetHotelDetailReqBody {

	private String hotelId;

	/*
	 * 酒店ID
	 */
	public String getHotelId() {
		return hotelId;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}
	
	{
		// Every new instance starts with this ID, and setHotelId overwrites it.
		this.hotelId = 3720 + "";
	}
}
