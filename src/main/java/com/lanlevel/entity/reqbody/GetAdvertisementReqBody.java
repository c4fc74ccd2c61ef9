/*
 * Holds the three string fields of an advertisement data request, with plain accessors.
 */
package com.lanlevel.entity.reqbody;

/**
 * Description：获取广告数据请求体
 */
public class GetAdvertisementReqBody {
    /**
     * Only appType has a default, "2". imageSizeType and versionNum stay null until set, and the
     * package-private fields can be read directly by this package.
     */
    String appType = "2";     // 应用类型
    String imageSizeType;     // 图片尺寸类型
    String versionNum;        //数据版本号

    public String getAppType() {
        return appType;
    }

    public String getImageSizeType() {
        return imageSizeType;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setImageSizeType(String imageSizeType) {
        this.imageSizeType = imageSizeType;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
