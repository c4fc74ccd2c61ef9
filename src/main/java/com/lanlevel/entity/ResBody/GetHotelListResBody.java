/*
 * Wraps one hotel list object with no default; the getter returns the last value set, or null.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.hotel.HotelListObject;

public class GetHotelListResBody {

	//****酒店列表返回对象
	private HotelListObject hotelList;

	public HotelListObject getHotelList() {
		return hotelList;
	}

	public void setHotelList(HotelListObject hotelList) {
		this.hotelList = hotelList;
	}

}
