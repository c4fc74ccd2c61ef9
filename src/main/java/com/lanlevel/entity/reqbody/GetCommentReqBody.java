package com.lanlevel.entity.reqbody;

/**
 * Holds scenery id, page, page size and type id strings for a comments request, all null until
 * set.
 */
public class GetCommentReqBody {
    private String sceneryId;
    private String Pagesize;
    private String TypeId;

    public String getPage() {
        return page;
    }

    public String getPagesize() {
        return Pagesize;
    }

    public String getSceneryId() {
        return sceneryId;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        Pagesize = pagesize;
    }

    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    /**
     * Declared below the accessors that use it, which Java allows; moving it changes nothing.
     */
    private String page;
}
