/*
 * Holds only the rspDesc text of a forgotten-password response.
 */
package com.lanlevel.entity.resbody;

public class GetForgetPswResBody {
	
	String rspDesc;
	public String getRspDesc() {
		return rspDesc;
	}
	public void setRspDesc(String rspDesc) {
		this.rspDesc = rspDesc;
	}

}
