/*
 * Bundles a scenery search result: filter options, paging data and the list of scenery entries.
 * Each part is stored and returned by reference, with no copying or checks, and is null until set.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;
import java.util.ArrayList;

public class GetSceneryListResBody implements Serializable {

	/**
	 * A fixed version id keeps serialized instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private GetSceneryListfilterInfo filterInfo;
	private GetSceneryListPageInfo pageInfo;
	private ArrayList<GetSceneryListScenery> scenerys;

	public GetSceneryListfilterInfo getFilterInfo() {
		return filterInfo;
	}

	public GetSceneryListPageInfo getPageInfo() {
		return pageInfo;
	}
	
	public ArrayList<GetSceneryListScenery> getScenerys() {
		return scenerys;
	}

	public void setFilterInfo(GetSceneryListfilterInfo filterInfo) {
		this.filterInfo = filterInfo;
	}

	public void setPageInfo(GetSceneryListPageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	/**
	 * GetSceneryListfilterInfo and GetSceneryListScenery both implement Serializable. Serializing
	 * this object therefore works as long as pageInfo is also serializable or is null.
	 */
	public void setScenerys(ArrayList<GetSceneryListScenery> scenerys) {
		this.scenerys = scenerys;
	}

}
