/*
 * Wraps one HotelListBylonlatObject; the getter returns whatever the setter last stored, or null.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.hotel.HotelListBylonlatObject;

public class GetHotelListBylonlatResBody {

	private HotelListBylonlatObject hotelList;

	public HotelListBylonlatObject getHotelList() {
		return hotelList;
	}

	public void setHotelList(HotelListBylonlatObject hotelList) {
		this.hotelList = hotelList;
	}
}
