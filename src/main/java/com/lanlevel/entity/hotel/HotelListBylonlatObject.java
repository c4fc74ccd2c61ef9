package com.lanlevel.entity.hotel;

import java.io.Serializable;

/**
 * Hotels near a position; no screen reads its fields.
 */
public class HotelListBylonlatObject implements Serializable {
}
