package com.lanlevel.entity.base;

import com.lanlevel.entity.resbody.PageInformation;
import com.lanlevel.entity.resbody.commentNum;
import com.lanlevel.entity.resbody.commentcontent;

import java.util.ArrayList;

/**
 * Groups one reply about comments: paging details, comment count data and the list of comment
 * entries. All three fields stay null until their setters run, and getCommentList returns the
 * stored list itself, so a caller's edits to it change this object.
 */
public class ResponseCommentObject {
    private PageInformation pageInfo;
    private commentNum sceneryCommentInfo;
    private ArrayList<commentcontent> commentList;

    public ArrayList<commentcontent> getCommentList() {
        return commentList;
    }

    public PageInformation getPageInfo() {
        return pageInfo;
    }

    public commentNum getSceneryCommentInfo() {
        return sceneryCommentInfo;
    }

    public void setCommentList(ArrayList<commentcontent> commentList) {
        this.commentList = commentList;
    }

    public void setPageInfo(PageInformation pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setSceneryCommentInfo(commentNum sceneryCommentInfo) {
        this.sceneryCommentInfo = sceneryCommentInfo;
    }
}
