package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.Scenery.DailyPriceObject;

import java.util.ArrayList;

/**
 * Response body with a ticket's price on each day.
 */
public class GetSceneryDailyPriceListResBody {

	/**
	 * One entry per day. The list is null when the response has none.
	 */
	private ArrayList<DailyPriceObject> dailyPriceList;

	public ArrayList<DailyPriceObject> getDailyPriceList() {
		return dailyPriceList;
	}

	public void setDailyPriceList(ArrayList<DailyPriceObject> dailyPriceList) {
		this.dailyPriceList = dailyPriceList;
	}
}
