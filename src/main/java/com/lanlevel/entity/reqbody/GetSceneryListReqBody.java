/*
 * Carries the filter, paging and sort values of a scenery search as a mutable bean: a caller fills
 * the wanted fields through the setters and the getters hand the same values back unchanged. Every
 * field is a String that starts as null, and no setter checks, trims or converts its argument, so
 * formats and ranges are left to whoever builds and reads the request.
 */
package com.lanlevel.entity.reqbody;

/**
 * 该类实现按条件搜索功能
 */
public class GetSceneryListReqBody {

    private String cs;
    /**
     * page and pageSize are kept as text, not numbers; a value such as "2" is stored as given, and
     * nothing here rejects "0", negatives or non-numeric input.
     */
    private String page;
    private String pageSize;
    private String cityId;
    private String countyId;
    private String gradeId;
    /**
     * priceBegin and priceEnd are independent strings; nothing checks that the begin value is not
     * above the end value, so a pair like "300" and "100" is held as is.
     */
    private String priceBegin;
    private String priceEnd;
    /**
     * 是否实时查询
     */
    private String isSearchByTimeNow;
    /**
     * sortType, like the other selector fields, is free text here; this class enforces no set of
     * allowed values.
     */
    private String sortType;
    private String provinceId;
    private String themeId;
    /**
     * 查询景区名称
     */
    private String sceneryName;
    private String payType;
    /**
     * 查询关键字
     */
    private String keyWord;

    public String getCityId() {
        return cityId;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getCs() {
        return cs;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getIsSearchByTimeNow() {
        return isSearchByTimeNow;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPayType() {
        return payType;
    }

    public String getPriceBegin() {
        return priceBegin;
    }

    public String getPriceEnd() {
        return priceEnd;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getSceneryName() {
        return sceneryName;
    }

    public String getSortType() {
        return sortType;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setIsSearchByTimeNow(String isSearchByTimeNow) {
        this.isSearchByTimeNow = isSearchByTimeNow;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPriceBegin(String priceBegin) {
        this.priceBegin = priceBegin;
    }

    public void setPriceEnd(String priceEnd) {
        this.priceEnd = priceEnd;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setSceneryName(String sceneryName) {
        this.sceneryName = sceneryName;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }
}
