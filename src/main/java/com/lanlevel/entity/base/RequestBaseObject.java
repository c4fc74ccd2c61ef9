package com.lanlevel.entity.base;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 请求数据: header and body of a request, built from a json text or from a map.
 */
public class RequestBaseObject {
	private JsonObject header = new JsonObject();
	private JsonObject body = new JsonObject();

	/**
	 * @param strJson {"header":{...},"body":{...}}; either part may be absent
	 */
	public void PartParameter(String strJson) {
		// strJson must be the text of a JSON object. A part it lacks keeps its earlier value.
		JsonObject json = new Gson().fromJson(strJson, JsonObject.class);
		if (json.has("header")) {
			header = json.getAsJsonObject("header");
		}
		if (json.has("body")) {
			body = json.getAsJsonObject("body");
		}
	}

	/**
	 * A key already in body is replaced. Each key is sent as String.valueOf(key).
	 */
	public void appendMaptoBody(Map map) {
		Gson gson = new Gson();
		for (Object key : map.keySet()) {
			body.add(String.valueOf(key), gson.toJsonTree(map.get(key)));
		}
	}

	public JsonObject getHeader() {
		return header;
	}

	public JsonObject getBody() {
		return body;
	}
}
