/*
 * Wraps the list of HolidayObject entries of a holiday-calendar response; the getter returns null
 * until the list is set.
 */
package com.lanlevel.entity.resbody;

import java.util.ArrayList;

public class CalendarHolidayResBody {
	
	private ArrayList<HolidayObject> calendarHolidayList;

	public ArrayList<HolidayObject> getCalendarHolidayList() {
		return calendarHolidayList;
	}

	public void setCalendarHolidayList(ArrayList<HolidayObject> calendarHolidayList) {
		this.calendarHolidayList = calendarHolidayList;
	}
}
