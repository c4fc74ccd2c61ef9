/*
 * Wraps one comment list object from the Scenery package, not the hotel one; it is null until set.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.Scenery.CommentListObject;

public class GetCommentListResBody {

	private CommentListObject commentList;
	
	/*
	 * 15---CommentListObject对象
	 */
	public CommentListObject getCommentList() {
		return commentList;
	}
	public void setCommentList(CommentListObject commentList) {
		this.commentList = commentList;
	}
}
