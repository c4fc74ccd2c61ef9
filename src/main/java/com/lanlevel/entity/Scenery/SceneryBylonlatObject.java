/*
 * Holds one entry of a nearby-scenery page with every field kept as a string. Any caller that
 * sorts or compares by distance or price must parse the values first, because a string comparison
 * puts "900" after "1200".
 */
package com.lanlevel.entity.Scenery;

/**
 * One scenery near a position. distance is in metres; baiduLat/baiduLon are the map's coordinates and
 * lat/lon the plain ones, all as decimal strings.
 */
public class SceneryBylonlatObject {

	private String sceneryId;
	private String sceneryName;
	private String address;
	private String facePrice;
	private String tcPrice;
	private String imgPath;
	private String distance;
	/**
	 * Keep the baidu pair and the plain pair apart: the two coordinate systems give different
	 * numbers for the same place, so using one where the other is expected misplaces the scenery.
	 */
	private String baiduLat;
	private String baiduLon;
	private String lat;
	private String lon;

	public String getSceneryId() {
		return sceneryId;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public String getSceneryName() {
		return sceneryName;
	}

	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getFacePrice() {
		return facePrice;
	}

	public void setFacePrice(String facePrice) {
		this.facePrice = facePrice;
	}

	public String getTcPrice() {
		return tcPrice;
	}

	public void setTcPrice(String tcPrice) {
		this.tcPrice = tcPrice;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	/*
	 * 距离(米)
	 */
	public String getDistance() {
		// No conversion happens here: "1500" means 1500 metres, which is 1.5 km.
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getBaiduLat() {
		return baiduLat;
	}

	public void setBaiduLat(String baiduLat) {
		this.baiduLat = baiduLat;
	}

	public String getBaiduLon() {
		return baiduLon;
	}

	public void setBaiduLon(String baiduLon) {
		this.baiduLon = baiduLon;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}
}
