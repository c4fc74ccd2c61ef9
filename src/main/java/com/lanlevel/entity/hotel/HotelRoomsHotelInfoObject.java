package com.lanlevel.entity.hotel;

import java.io.Serializable;

/**
 * The hotel part of a rooms reply; no screen reads its fields.
 */
public class HotelRoomsHotelInfoObject implements Serializable {
}
