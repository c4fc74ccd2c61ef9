/*
 * Holds a feedback submission: three category codes preset to fixed strings, free-text content,
 * the device model and optional contact details. Setters overwrite the presets, nothing is
 * validated, and the content, number and email stay null unless set.
 */
package com.lanlevel.entity.ReqBody;

import android.os.Build;

public class ClientFeedBackReqBody {

	/**
	 * The category codes are kept as Strings, and a new instance carries these presets without any
	 * setter call.
	 */
	private String feedbackType = "2";
	private String feedbackRoleId = "11";
	private String feedbackChannelId = "6";
	private String feedbackcontent;
	/**
	 * Build.MODEL is read once when the object is created, so each instance records the device it
	 * was built on unless setMobileModel replaces it.
	 */
	private String mobileModel = Build.MODEL;
	private String mobileNumber;
	private String email;
	
	/*
	 * 20-----反馈类型  默认值2
	 */
	public void setFeedbackType(String feedbackType) {
		this.feedbackType = feedbackType;
	}
	public String getFeedbackType(){
		return this.feedbackType;
	}
	
	/*
	 * 15-----反馈人身份  默认值11
	 */
	public void setFeedbackRoleId(String feedbackRoleId){
		this.feedbackRoleId = feedbackRoleId;
	}
	public String getFeedbackRoleId(){
		return this.feedbackRoleId;
	}
	
	/*
	 * 21-----反馈渠道  默认值6
	 */
	public void setFeedbackChannelId(String feedbackChannelId){
		this.feedbackChannelId = feedbackChannelId;
	}
	public String getFeedbackChannelId(){
		return this.feedbackChannelId;
	}
	
	/*
	 * 65---反馈详细内容
	 */
	public void setFeedbackcontent(String feedbackcontent){
		this.feedbackcontent = feedbackcontent;
	}
	public String getFeedbackcontent(){
		return this.feedbackcontent;
	}
	
	/*
	 * 25----手机型号  默认获取手机型号
	 */
	public void setMobileModel(String mobileModel){
		this.mobileModel = mobileModel;
	}
	public String getMobileModel(){
		return this.mobileModel;
	}
	
	/*
	 * 16---手机号码
	 */
	public void setMobileNumber(String mobileNumber){
		this.mobileNumber = mobileNumber;
	}
	public String getMobileNumber(){
		return this.mobileNumber;
	}
	
	/*
	 * 30---E-MAIL
	 */
	public void setEmail(String email){
		this.email = email;
	}
	public String getEmail(){
		return this.email;
	}
}
