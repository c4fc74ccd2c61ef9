/*
 * Carries two parts of a hotel-rooms result: the room list and the hotel info that goes with it.
 * They are set independently, so either one may be null while the other is present.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.hotel.HotelRoomListObject;
import com.lanlevel.entity.hotel.HotelRoomsHotelInfoObject;

public class GetHotelRoomsResBody {

	private HotelRoomListObject hotelRoomList;
	private HotelRoomsHotelInfoObject hotelRoomsHotelInfo;

	/*
	 * HotelRoomsHotelInfo对象
	 */
	public HotelRoomsHotelInfoObject getHotelRoomsHotelInfo() {
		return hotelRoomsHotelInfo;
	}

	public void setHotelRoomsHotelInfo(HotelRoomsHotelInfoObject hotelRoomsHotelInfo) {
		this.hotelRoomsHotelInfo = hotelRoomsHotelInfo;
	}

	/*
	 * HotelRoomList对象
	 */
	public HotelRoomListObject getHotelRoomList() {
		return hotelRoomList;
	}

	public void setHotelRoomList(HotelRoomListObject hotelRoomList) {
		this.hotelRoomList = hotelRoomList;
	}
}
