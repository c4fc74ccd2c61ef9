/*
 * Aggregates a scenery's ticket data: a list of ticket types (GetTickTypeList), grouped buy
 * notices (GetTickTypeListbuyNot) that carry their own notice lists, a top-level notice list, and
 * strings for booking limits, opening time and sharing. Everything is stored and returned by
 * reference, so a list obtained from a getter is the live list inside this object.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;
import java.util.List;

public class GetTickTypeResBody implements Serializable {

	/**
	 * The explicit version id keeps serialized forms readable after compatible changes; change it
	 * only for incompatible ones.
	 */
	private static final long serialVersionUID = 5071127041852588403L;

	/**
	 * The lists are declared as List rather than ArrayList, so any List implementation can be set,
	 * but serialization then depends on that implementation being Serializable.
	 */
	List<GetTickTypeListbuyNot> buyNoticeList;
	/**
	 * advanceDay and timeLimit are kept as text; null means unset, and callers parse them before
	 * any arithmetic.
	 */
	String advanceDay;
	String timeLimit;
	List<GetTickTypeList> ticketList;
	List<NoticeInfoListObj> noticeInfoList;
	String openTimeDesc;
	/**
	 * The share fields are plain strings, and no URL or image checks are made on them.
	 */
	String shareImg;
	String shareTips;
	String shareUrl;

	public String getAdvanceDay() {
		return advanceDay;
	}

	public List<GetTickTypeListbuyNot> getBuyNoticeList() {
		return buyNoticeList;
	}

	public List<NoticeInfoListObj> getNoticeInfoList() {
		return noticeInfoList;
	}

	public String getOpenTimeDesc() {
		return openTimeDesc;
	}

	public String getShareImg() {
		return shareImg;
	}

	public String getShareTips() {
		return shareTips;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public List<GetTickTypeList> getTicketList() {
		return ticketList;
	}

	public String getTimeLimit() {
		return timeLimit;
	}

	public void setAdvanceDay(String advanceDay) {
		this.advanceDay = advanceDay;
	}

	public void setBuyNoticeList(
			List<GetTickTypeListbuyNot> buyNoticeList) {
		this.buyNoticeList = buyNoticeList;
	}

	public void setNoticeInfoList(
			List<NoticeInfoListObj> noticeInfoList) {
		this.noticeInfoList = noticeInfoList;
	}

	public void setOpenTimeDesc(String openTimeDesc) {
		this.openTimeDesc = openTimeDesc;
	}

	public void setShareImg(String shareImg) {
		this.shareImg = shareImg;
	}

	public void setShareTips(String shareTips) {
		this.shareTips = shareTips;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setTicketList(List<GetTickTypeList> ticketList) {
		this.ticketList = ticketList;
	}

	public void setTimeLimit(String timeLimit) {
		this.timeLimit = timeLimit;
	}

}
