/*
 * Holds a list of TicketObject entries through a plain getter and setter. The list is null until
 * it is set.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.Scenery.TicketObject;

import java.util.ArrayList;

/**
 * Response body with a scenery's ticket types.
 */
public class GetSceneryTicketTypeListResBody {

	private ArrayList<TicketObject> ticketList;

	public ArrayList<TicketObject> getTicketList() {
		return ticketList;
	}

	public void setTicketList(ArrayList<TicketObject> ticketList) {
		this.ticketList = ticketList;
	}
}
