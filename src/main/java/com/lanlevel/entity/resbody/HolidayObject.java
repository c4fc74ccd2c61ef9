package com.lanlevel.entity.resbody;

/**
 * A holiday of the price calendar; no screen reads its fields.
 */
public class HolidayObject {
}
