/*
 * Holds the payUrl string of an Alipay payment response, unchanged.
 */
package com.lanlevel.entity.resbody;

public class GetAlipayPaymentResBody {

	String payUrl;

	public String getPayUrl() {
		return payUrl;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}

}
