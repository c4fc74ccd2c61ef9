package com.lanlevel.entity.resbody;

/**
 * One visitor comment of a scenery: who wrote it, its text, its overall mark and when.
 */
public class commentcontent {

	private String userName;
	private String commentContent;
	/**
	 * The overall mark as text. Parse it before comparing or averaging, and expect null when the
	 * reply omits it.
	 */
	private String resultPoint;
	private String createTime;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCommentContent() {
		return commentContent;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	/*
	 * 总体评价
	 */
	public String getResultPoint() {
		return resultPoint;
	}

	public void setResultPoint(String resultPoint) {
		this.resultPoint = resultPoint;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
