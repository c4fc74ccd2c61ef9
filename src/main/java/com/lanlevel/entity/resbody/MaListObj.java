package com.lanlevel.entity.resbody;

import java.io.Serializable;

/**
 * One record of a member's cash (bonus) account: amount, time, description and the order it came from.
 */
public class MaListObj implements Serializable {

	/**
	 * All four are text as the reply sends them. Parse amount before adding records, or "1" and
	 * "2" join to "12".
	 */
	private String amount;
	private String createTime;
	private String remark;
	private String orderSerialId;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}
}
