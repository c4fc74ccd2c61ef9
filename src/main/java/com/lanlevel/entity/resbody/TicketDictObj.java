/*
 * Describes one ticket type: its name, price id, a show flag and its SalePromo list.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 门票类型
 */

public class TicketDictObj implements Serializable {
	
	private String fName; // 票类名称
	private String priceId; // 票类id
	private String haveShow; // 是否有表演
	/**
	 * The getter returns this list itself and the setter stores the caller's list, so changes on
	 * either side show in both. The list stays null until it is set.
	 */
	private ArrayList<SalePromo> salePromoList;

	public String getHaveShow() {
		return haveShow;
	}

	public String getPriceId() {
		return priceId;
	}

	public ArrayList<SalePromo> getSalePromoList() {
		return salePromoList;
	}

	public String getfName() {
		return fName;
	}

	public void setHaveShow(String haveShow) {
		this.haveShow = haveShow;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public void setSalePromoList(ArrayList<SalePromo> salePromoList) {
		this.salePromoList = salePromoList;
	}

	public void setfName(String fName) {
		this.fName = fName;
	}
}
