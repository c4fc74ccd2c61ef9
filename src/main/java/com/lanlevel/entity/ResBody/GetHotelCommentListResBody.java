/*
 * Wraps one hotel comment list using the hotel package's CommentListObject, which shares its
 * simple name with the Scenery one.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.hotel.CommentListObject;

public class GetHotelCommentListResBody {

	/*
	 * 酒店点评列表
	 */
	private CommentListObject commentList;

	public CommentListObject getCommentList() {
		return commentList;
	}

	public void setCommentList(CommentListObject commentList) {
		this.commentList = commentList;
	}
}
