package com.lanlevel.entity.reqbody;

/**
 * Request body for a province's best-selling sceneries.
 */
public class GetSceneryAreaMarketingSearchReqBody {

	/**
	 * Province id as text. A null value is dropped from the request.
	 */
	private String provinceId;

	/*
	 * 省份ID
	 */
	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
}
