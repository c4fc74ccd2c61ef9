/*
 * Groups notice entries under a type and type name. GetTickTypeResBody holds a list of these in
 * buyNoticeList, and their entries use the same NoticeInfoListObj type as that class's own
 * noticeInfoList.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;
import java.util.ArrayList;

public class GetTickTypeListbuyNot implements Serializable {

	private static final long serialVersionUID = 1L;
	String type;
	String typeName;
	/**
	 * This is an ArrayList, so serializing this object fails if any of its elements is not
	 * Serializable.
	 */
	ArrayList<NoticeInfoListObj> noticeInfoList;

	public ArrayList<NoticeInfoListObj> getNoticeInfoList() {
		return noticeInfoList;
	}

	public String getType() {
		return type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setNoticeInfoList(
			ArrayList<NoticeInfoListObj> noticeInfoList) {
		this.noticeInfoList = noticeInfoList;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	

}
