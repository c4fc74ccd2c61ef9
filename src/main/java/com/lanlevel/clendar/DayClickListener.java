package com.lanlevel.clendar;

/** Hears the click of a day cell of a CalendarRowView. */
public interface DayClickListener {
	/** cell: the clicked cell's tag (null for a cell that holds no day). */
	void onDayClick(CellTag cell);
}
