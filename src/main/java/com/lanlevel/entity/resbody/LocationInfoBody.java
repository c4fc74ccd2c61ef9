package com.lanlevel.entity.resbody;

import java.io.Serializable;

/**
 * Coordinates default to 0, so an unset position reads as 0,0 rather than as missing;
 * serialVersionUID is not declared.
 */
public class LocationInfoBody implements Serializable{
	
	double lon = 0; //lon
	double lat = 0; //lat
	String sceneryId;
	String type;
	
	public double getLat() {
		return lat;
	}
	public double getLon() {
		return lon;
	}
	public String getSceneryId() {
		return sceneryId;
	}
	public String getType() {
		return type;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	public void setType(String type) {
		this.type = type;
	}
	

}
