package com.lanlevel.entity.hotel;

import java.io.Serializable;

/**
 * A hotel's rooms; no screen reads its fields.
 */
public class HotelRoomListObject implements Serializable {
}
