/*
 * Holds a member's cash-account amounts, an enable flag and withdraw URLs as untyped strings,
 * moved in and out by plain setters and getters. Nothing here parses the amounts or ties
 * totalAmount to the other figures, so any sum or consistency check falls to the caller.
 */
package com.lanlevel.entity.resbody;

/**
 * 会员现金账户信息，响应结构体
 */
public class GetMemberCashAccountInfoResBody {
	
	/**
	 * Amounts stay text, so a value such as "12.50" has to be parsed before it can be added to
	 * freezeAmount or compared with totalAmount.
	 */
	private String activeAmount;
	private String cashAmount;
	/**
	 * The flag is a String, so callers compare its text instead of testing a boolean, and its
	 * accepted values are not defined here.
	 */
	private String cashEnable;
	private String freezeAmount;
	private String memberId;
	/**
	 * This second active-amount and withdraw-URL pair is set and read independently of
	 * activeAmount and withdrawUrl.
	 */
	private String qunarActiveAmount;
	private String qunarWithdrawUrl;
	private String totalAmount;
	private String withdrawUrl;
	public String getActiveAmount() {
		return activeAmount;
	}
	public String getCashAmount() {
		return cashAmount;
	}
	public String getCashEnable() {
		return cashEnable;
	}
	public String getFreezeAmount() {
		return freezeAmount;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getQunarActiveAmount() {
		return qunarActiveAmount;
	}
	public String getQunarWithdrawUrl() {
		return qunarWithdrawUrl;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public String getWithdrawUrl() {
		return withdrawUrl;
	}
	public void setActiveAmount(String activeAmount) {
		this.activeAmount = activeAmount;
	}
	public void setCashAmount(String cashAmount) {
		this.cashAmount = cashAmount;
	}
	public void setCashEnable(String cashEnable) {
		this.cashEnable = cashEnable;
	}
	public void setFreezeAmount(String freezeAmount) {
		this.freezeAmount = freezeAmount;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setQunarActiveAmount(String qunarActiveAmount) {
		this.qunarActiveAmount = qunarActiveAmount;
	}
	public void setQunarWithdrawUrl(String qunarWithdrawUrl) {
		this.qunarWithdrawUrl = qunarWithdrawUrl;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public void setWithdrawUrl(String withdrawUrl) {
		this.withdrawUrl = withdrawUrl;
	}
	
}
