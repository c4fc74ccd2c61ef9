/*
 * Keeps three share texts, one for each channel, as plain strings with getters and setters. Any of
 * them can be null until set.
 */
package com.lanlevel.entity.Scenery;

/**
 * 推荐分享: the texts shared by mail, SMS and microblog.
 */
public class RecommandShareObject {

	private String email;
	private String message;
	private String microblog;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMicroblog() {
		return microblog;
	}

	public void setMicroblog(String microblog) {
		this.microblog = microblog;
	}
}
