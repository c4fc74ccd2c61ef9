package com.lanlevel.entity.Scenery;

import java.util.ArrayList;

/**
 * One page of scenery comments; page and totalPage are numbers sent as strings.
 */
public class CommentListObject {

	private String page;
	/**
	 * Parse both before comparing; more pages remain while page is below totalPage.
	 */
	private String totalPage;
	/**
	 * Null when the page has no comments.
	 */
	private ArrayList<CommentObject> comment;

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

	public ArrayList<CommentObject> getComment() {
		return comment;
	}

	public void setComment(ArrayList<CommentObject> comment) {
		this.comment = comment;
	}
}
