/*
 * Holds one show listing as private strings with plain getters and setters: id, begin and end
 * times, a time description and a reminder text.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;

/**
 * 表演列表
 **/

public class ShowListObject implements Serializable{
	
	/**
	 * Times are text; nothing here checks that beginTime precedes endTime or that either one
	 * parses.
	 */
	private String beginTime;
	private String endTime;
	private String remindDesc;
	private String showId;
	private String timeDesc;
	
	public String getBeginTime() {
		return beginTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getRemindDesc() {
		return remindDesc;
	}
	public String getShowId() {
		return showId;
	}
	public String getTimeDesc() {
		return timeDesc;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setRemindDesc(String remindDesc) {
		this.remindDesc = remindDesc;
	}
	public void setShowId(String showId) {
		this.showId = showId;
	}
	public void setTimeDesc(String timeDesc) {
		this.timeDesc = timeDesc;
	}
	
	

}
