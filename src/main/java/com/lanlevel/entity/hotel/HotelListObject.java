package com.lanlevel.entity.hotel;

import java.io.Serializable;

/**
 * A list of hotels; no screen reads its fields.
 */
public class HotelListObject implements Serializable {
}
