/*
 * Wraps a single SceneryDetailObject. The details stay null until set, so check them before
 * reading.
 */
package com.lanlevel.entity.Scenery;

/**
 * 景点信息: wraps the scenery's details.
 */
public class SceneryInfoObject {

	private SceneryDetailObject sceneryDetails;

	public SceneryDetailObject getSceneryDetails() {
		return sceneryDetails;
	}

	public void setSceneryDetails(SceneryDetailObject sceneryDetails) {
		this.sceneryDetails = sceneryDetails;
	}
}
