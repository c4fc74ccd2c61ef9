/*
 * Wraps a list of recommended apps as an ArrayList, null until the setter stores one.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.Scenery.RecommandAppObject;

import java.util.ArrayList;

public class GetRecommandAppResBody {

	private ArrayList<RecommandAppObject> appList;

	/*
	 * 10---RecommandAppObject对象
	 */
	public void setAppList(ArrayList<RecommandAppObject> appList) {
		this.appList = appList;
	}

	public ArrayList<RecommandAppObject> getAppList() {
		return appList;
	}
}
