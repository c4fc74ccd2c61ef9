/*
 * Carries the three strings of a signed payment response and keeps each exactly as set. The class
 * does no checking of its own, and every field is null until its setter runs.
 */
package com.lanlevel.entity.resbody;

/**
 * 阿里安全支付响返回结果
 */
public class GetSceneryAliSecurePayResBody {

	/**
	 * These fields are package-private, so code in this package can assign them directly without
	 * the setters.
	 */
	String content;// 参与签名的字符串
	String priceCheck;// 价格一致性检查
	String sign;// 签名

	public String getContent() {
		return content;
	}

	public String getPriceCheck() {
		return priceCheck;
	}

	public String getSign() {
		return sign;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setPriceCheck(String priceCheck) {
		this.priceCheck = priceCheck;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
