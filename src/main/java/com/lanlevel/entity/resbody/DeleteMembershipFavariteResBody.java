/*
 * Holds only the rspDesc text returned by a favorite-deletion response.
 */
package com.lanlevel.entity.resbody;

public class DeleteMembershipFavariteResBody {

	String rspDesc;

	public String getRspDesc() {
		return rspDesc;
	}

	public void setRspDesc(String rspDesc) {
		this.rspDesc = rspDesc;
	}

}
