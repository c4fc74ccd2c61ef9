/*
 * Holds a comment's time, appraisal and text as plain strings with getters and setters. Nothing is
 * parsed or checked here.
 */
package com.lanlevel.entity.Scenery;

/**
 * One scenery comment.
 */
public class CommentObject {

	private String addtime;
	private String appraisal;
	private String content;

	/*
	 * yyyy-MM-dd HH:mm:ss
	 */
	public String getAddtime() {
		// Returned as received, with no check of the format noted above.
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getAppraisal() {
		return appraisal;
	}

	public void setAppraisal(String appraisal) {
		this.appraisal = appraisal;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
