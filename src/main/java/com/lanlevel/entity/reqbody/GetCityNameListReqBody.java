/*
 * Carries only a data version string for a city name list request, which stays null until
 * setDataVersion runs.
 */
package com.lanlevel.entity.reqbody;

/**
 * Description: 获取城市名信息请求体
 */
public class GetCityNameListReqBody {
    String dataVersion;

    /**
     * @return 获取数据版本号
     */
    public String getDataVersion() {
        return dataVersion;
    }

    /**
     * @param dataVersion 设置数据版本号
     */
    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }


}
