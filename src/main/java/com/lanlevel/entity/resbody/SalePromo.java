/*
 * Holds one sale promotion's id, name and money amount as private strings with plain accessors.
 * The amount is text, so callers parse it before any arithmetic.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;

/** 
* 特惠活动信息
**/

public class SalePromo implements Serializable{
	
	private String money;
	
	private String promoId; //id
	
	private String promoName; //名称
	public String getMoney() {
		return money;
	}
	public String getPromoId() {
		return promoId;
	}
	public String getPromoName() {
		return promoName;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setPromoId(String promoId) {
		this.promoId = promoId;
	}
	public void setPromoName(String promoName) {
		this.promoName = promoName;
	}
	
	
	
	

}
