/*
 * Pairs a list of MaListObj rows with a PageInfo, and both setters store the references they are
 * given. Java serialization of an instance throws NotSerializableException unless MaListObj and
 * PageInfo are Serializable too.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 会员现金账户明细，响应结构体
 */
public class GetMemberCashAccountDetailResBody implements Serializable{
	
	private ArrayList<MaListObj> maList;
	private PageInfo pageInfo;
	public ArrayList<MaListObj> getMaList() {
		return maList;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setMaList(ArrayList<MaListObj> maList) {
		this.maList = maList;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	
}
