/*
 * Carries the two lists of a price calendar response: daily prices and ticket entries. Each list
 * is stored and handed out as the same reference, with no copying.
 */
package com.lanlevel.entity.resbody;

import java.util.ArrayList;

public class GetPriceCalendarResBody {

	private ArrayList<DailyPriceObj> dailyPriceList;

	private ArrayList<TicketDictObj> ticketDictList;

	public ArrayList<DailyPriceObj> getDailyPriceList() {
		return dailyPriceList;
	}

	public ArrayList<TicketDictObj> getTicketDictList() {
		return ticketDictList;
	}

	/**
	 * The parameter types are ArrayList rather than List, so callers must pass that concrete
	 * class.
	 */
	public void setDailyPriceList(ArrayList<DailyPriceObj> dailyPriceList) {
		this.dailyPriceList = dailyPriceList;
	}

	public void setTicketDictList(ArrayList<TicketDictObj> ticketDictList) {
		this.ticketDictList = ticketDictList;
	}
	

}
