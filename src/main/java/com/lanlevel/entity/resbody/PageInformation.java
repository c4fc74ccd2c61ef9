package com.lanlevel.entity.resbody;

/**
 * Paging of the comment list; page and totalPage are numbers sent as strings.
 */
public class PageInformation {

	/**
	 * Not Serializable, unlike PageInfo, so it cannot be put into an Intent as Serializable.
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
