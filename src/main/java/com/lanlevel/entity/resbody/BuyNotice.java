/*
 * Groups a list of NoticeInfoListObj entries under a type and a type name. The list setter stores
 * the caller's ArrayList reference and the getter returns that same reference, so changes made
 * through either side show up in both.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;
import java.util.ArrayList;

public class BuyNotice implements Serializable {

	private ArrayList<NoticeInfoListObj> noticeInfoList;
	private String type;
	private String typeName;

	public ArrayList<NoticeInfoListObj> getNoticeInfoList() {
		return noticeInfoList;
	}

	public String getType() {
		return type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setNoticeInfoList(ArrayList<NoticeInfoListObj> noticeInfoList) {
		this.noticeInfoList = noticeInfoList;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

}
