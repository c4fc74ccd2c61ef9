package com.lanlevel.entity.reqbody;

import java.util.Calendar;

/**
 * Holds calendar selection settings: the two limits iMaxSel and iOffset, the current Calendar and
 * a selected month value.
 */
public class CalendarForYXQReqData {
	// 有效期
	private int iMaxSel = 0;
	// 范围
	private int iOffset = 0;
	// 当前月
	private Calendar curCal;
	/**
	 * Defaults to 0 like the other int fields. curCal stays null until setCurCal runs, and
	 * getCurCal hands back that same mutable Calendar.
	 */
	private int iSelMonth;

	public Calendar getCurCal() {
		return curCal;
	}

	public int getiMaxSel() {
		return iMaxSel;
	}

	public int getiOffset() {
		return iOffset;
	}

	public int getiSelMonth() {
		return iSelMonth;
	}

	public void setCurCal(Calendar curCal) {
		this.curCal = curCal;
	}

	public void setiMaxSel(int iMaxSel) {
		this.iMaxSel = iMaxSel;
	}

	public void setiOffset(int iOffset) {
		this.iOffset = iOffset;
	}

	public void setiSelMonth(int iSelMonth) {
		this.iSelMonth = iSelMonth;
	}

}
