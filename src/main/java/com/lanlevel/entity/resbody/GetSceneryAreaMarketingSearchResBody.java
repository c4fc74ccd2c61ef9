/*
 * Wraps a single list of area marketing entries. It declares no serialVersionUID, so Java derives
 * one from the class shape, and any change to the fields alters that id.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;
import java.util.ArrayList;

public class GetSceneryAreaMarketingSearchResBody implements Serializable {

	private ArrayList<SceneryAreaMarketingSearchObject> areaMarkList;

	public ArrayList<SceneryAreaMarketingSearchObject> getAreaMarkList() {
		return areaMarkList;
	}

	public void setAreaMarkList(
			ArrayList<SceneryAreaMarketingSearchObject> areaMarkList) {
		this.areaMarkList = areaMarkList;
	}

}
