/*
 * Empty class: an instance carries no request parameters at all.
 */
package com.lanlevel.entity.ReqBody;

public class GetSceneryAllThemeListReqBody {

	/*
	 * 景区类型列表
	 */
}
