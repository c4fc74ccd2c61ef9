/*
 * Wraps one scenery theme list object; the getter returns the stored object, or null if it was
 * never set.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.Scenery.SceneryAllThemeObject;

public class GetSceneryAllThemeListResBody {

	//**景点所有类型列表返回对象
	private SceneryAllThemeObject themeList;

	public SceneryAllThemeObject getThemeList() {
		return themeList;
	}

	public void setThemeList(SceneryAllThemeObject themeList) {
		this.themeList = themeList;
	}
}
