/*
 * Gson reply type of the comment list request; getType() yields
 * ResponseTObject<ResponseCommentObject> for parsing.
 */
package com.lanlevel.activity;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseCommentObject;
import com.lanlevel.entity.base.ResponseTObject;

/**
 * 点评列表的返回类型 (first page).
 */
public class CommentTypeToken extends TypeToken<ResponseTObject<ResponseCommentObject>> {

	public CommentTypeToken(CommentActivity activity) {
	}
}
