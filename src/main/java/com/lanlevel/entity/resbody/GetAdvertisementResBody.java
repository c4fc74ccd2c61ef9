/*
 * Wraps the advertismentList of AdvertisementObject entries; the field is package-private and the
 * setter keeps the caller's list reference.
 */
package com.lanlevel.entity.resbody;

import java.util.ArrayList;

public class GetAdvertisementResBody {

	ArrayList<AdvertisementObject> advertismentList;

	public ArrayList<AdvertisementObject> getAdvertismentList() {
		return advertismentList;
	}

	public void setAdvertismentList(ArrayList<AdvertisementObject> advertismentList) {
		this.advertismentList = advertismentList;
	}

}
