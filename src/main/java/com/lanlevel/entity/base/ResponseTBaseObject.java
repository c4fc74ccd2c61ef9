package com.lanlevel.entity.base;

/**
 * 响应数据: header and body of a reply; T is the body's type.
 */
public class ResponseTBaseObject<T> {
	private ResponseHeaderObject header;
	/**
	 * Gson can fill T only when given a full generic Type; without one, body becomes a map.
	 */
	private T body;

	public ResponseHeaderObject getHeader() {
		return header;
	}

	public void setHeader(ResponseHeaderObject header) {
		this.header = header;
	}

	public T getBody() {
		return body;
	}

	public void setBody(T body) {
		this.body = body;
	}
}
