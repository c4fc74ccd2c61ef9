package com.lanlevel.entity.hotel;

import java.io.Serializable;

/**
 * A hotel's details; no screen reads its fields.
 */
public class HotelInfoObject implements Serializable {
}
