/*
 * Holds one notice entry (content, name and order) as private strings behind plain accessors.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;

/**
 * 提示消息对象
 */

public class NoticeInfoListObj implements Serializable {

	private String cont;
	private String name;
	/**
	 * The sort key is kept as text, so sorting it as a string puts "10" before "9".
	 */
	private String ord; // 排序

	public String getCont() {
		return cont;
	}

	public String getName() {
		return name;
	}

	public String getOrd() {
		return ord;
	}

	public void setCont(String cont) {
		this.cont = cont;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrd(String ord) {
		this.ord = ord;
	}
}
