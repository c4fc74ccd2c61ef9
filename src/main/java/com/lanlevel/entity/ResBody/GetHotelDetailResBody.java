/*
 * Wraps a single hotel info object; the getter returns null until setHotelInfo is called.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.hotel.HotelInfoObject;

public class GetHotelDetailResBody {

	private HotelInfoObject hotelInfo;

	/*
	 * 38---..........HotelInfo对象
	 */
	public HotelInfoObject getHotelInfo() {
		return hotelInfo;
	}

	public void setHotelInfo(HotelInfoObject hotelInfo) {
		this.hotelInfo = hotelInfo;
	}
}
