/*
 * Holds three filter option strings for a scenery search. It is Serializable with a fixed version
 * id, so it can be serialized as part of GetSceneryListResBody.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;

public class GetSceneryListfilterInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String advST;
	private String gradeST;
	private String themeST;

	public String getAdvST() {
		return advST;
	}

	public String getGradeST() {
		return gradeST;
	}

	public String getThemeST() {
		return themeST;
	}

	public void setAdvST(String advST) {
		this.advST = advST;
	}

	public void setGradeST(String gradeST) {
		this.gradeST = gradeST;
	}

	public void setThemeST(String themeST) {
		this.themeST = themeST;
	}

}
