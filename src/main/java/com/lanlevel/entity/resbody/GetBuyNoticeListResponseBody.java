/*
 * Holds a buy-notice response: bookInfo, bookLimit and openTimeDesc text plus a list of BuyNotice
 * groups, each carrying its own NoticeInfoListObj list. Java serialization of this object also
 * writes every BuyNotice and nested entry, so those types must stay serializable.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;
import java.util.ArrayList;

public class GetBuyNoticeListResponseBody implements Serializable{
	private String bookInfo;
	private String bookLimit;
	private ArrayList<BuyNotice> buyNoticeList;
	private String openTimeDesc;
	
	public String getBookInfo() {
		return bookInfo;
	}
	public String getBookLimit() {
		return bookLimit;
	}
	public ArrayList<BuyNotice> getBuyNoticeList() {
		return buyNoticeList;
	}
	public String getOpenTimeDesc() {
		return openTimeDesc;
	}
	public void setBookInfo(String bookInfo) {
		this.bookInfo = bookInfo;
	}
	public void setBookLimit(String bookLimit) {
		this.bookLimit = bookLimit;
	}
	public void setBuyNoticeList(ArrayList<BuyNotice> buyNoticeList) {
		this.buyNoticeList = buyNoticeList;
	}
	public void setOpenTimeDesc(String openTimeDesc) {
		this.openTimeDesc = openTimeDesc;
	}

}
