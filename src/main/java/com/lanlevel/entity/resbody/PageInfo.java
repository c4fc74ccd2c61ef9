package com.lanlevel.entity.resbody;

import java.io.Serializable;

/**
 * Paging of a list; page and totalPage are numbers sent as strings.
 */
public class PageInfo implements Serializable {

	/**
	 * Parse before comparing: page "9" of totalPage "10" fails a text comparison.
	 */
	private String page;
	private String totalPage;

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
}
