package com.lanlevel.bundledata;

/**
 * 请求数据包: what a base activity keeps for a request in flight and its result.
 */
public class BaseActivityDataBundle<T, T1> {

	/** Errors are shown as a toast. */
	public static String TypeNormal = "normal";
	/** Errors are passed on without a toast. */
	public static String TypeNoTips = "noTips";

	private String[] strParameter;
	private int iShowTip;
	/**
	 * Either TypeNormal or TypeNoTips. It decides whether an error raises a toast.
	 */
	private String showTipType;
	/**
	 * Holds the request's result, of type T.
	 */
	private T obj;

	public String[] getStrParameter() {
		return strParameter;
	}

	public void setStrParameter(String[] strParameter) {
		this.strParameter = strParameter;
	}

	public int getiShowTip() {
		return iShowTip;
	}

	public void setiShowTip(int iShowTip) {
		this.iShowTip = iShowTip;
	}

	public String getShowTipType() {
		return showTipType;
	}

	public void setShowTipType(String showTipType) {
		this.showTipType = showTipType;
	}

	public T getObj() {
		return obj;
	}

	public void setObj(T obj) {
		this.obj = obj;
	}
}
