/*
 * Wraps one list of show entries. The setter stores the caller's ArrayList itself, so later edits
 * to that list show up here.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;
import java.util.ArrayList;

public class GetSceneryShowListResBody implements Serializable {

	private ArrayList<ShowListObject> showList;

	public ArrayList<ShowListObject> getShowList() {
		return showList;
	}

	public void setShowList(ArrayList<ShowListObject> showList) {
		this.showList = showList;
	}

}
