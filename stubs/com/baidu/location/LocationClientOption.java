/* Stand-in for the Baidu location SDK (LocSDK 3.x) LocationClientOption: how the client should locate. */
package com.baidu.location;

public class LocationClientOption {
	String addrType = "";
	boolean openGps;
	String coorType = "gcj02";
	int priority = 2;

	/** "all" asks for the address with the position. */
	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	/** "bd09ll" (Baidu's), or "gcj02" (the national one). */
	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	/** 1: GPS first, 2: network first. */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setProdName(String prodName) {
		// names the product to the location service, which the stand-in does not have
	}
}
