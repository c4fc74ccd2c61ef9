package com.lanlevel.entity.ResBody;

/**
 * Response body carrying only a policy ID string.
 */
public class GetBookingPolicyResBody {
	private String policyId;

	/**
	 * @param policyId the policyId to set
	 */
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	/**
	 * @return the policyId
	 */
	public String getPolicyId() {
		return policyId;
	}
	

}
