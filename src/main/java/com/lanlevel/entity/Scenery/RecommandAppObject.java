/*
 * Holds three strings for a recommended app, with a getter and setter for each. The two addresses
 * are kept as raw text and are not checked or parsed as URLs.
 */
package com.lanlevel.entity.Scenery;

/**
 * A recommended app: name, logo address and download address.
 */
public class RecommandAppObject {

	private String appName;
	private String appLogoUrl;
	private String appUrl;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppLogoUrl() {
		return appLogoUrl;
	}

	public void setAppLogoUrl(String appLogoUrl) {
		this.appLogoUrl = appLogoUrl;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
}
