package com.lanlevel.bundledata;

import java.io.Serializable;

/**
 * 路线规划的起点和终点 (extra "DriveDataBundle"): latitude and longitude in decimal degrees as strings;
 * an empty start means the current location is not known.
 */
public class DriveDataBundle implements Serializable {

	/**
	 * Coordinates are kept as text. An empty start fails Double parsing, so check for it before
	 * converting.
	 */
	private String startLat;
	private String startLong;
	private String endLat;
	private String endLong;

	public String getStartLat() {
		return startLat;
	}

	public void setStartLat(String startLat) {
		this.startLat = startLat;
	}

	public String getStartLong() {
		return startLong;
	}

	public void setStartLong(String startLong) {
		this.startLong = startLong;
	}

	public String getEndLat() {
		return endLat;
	}

	public void setEndLat(String endLat) {
		this.endLat = endLat;
	}

	public String getEndLong() {
		return endLong;
	}

	public void setEndLong(String endLong) {
		this.endLong = endLong;
	}
}
