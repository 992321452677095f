package com.filenet.api.security;

/**
 * Stand-in for a Content Engine directory user.
 */
public class User {
	private final String shortName;

	public User(String shortName) {
		this.shortName = shortName;
	}

	public String get_ShortName() {
		return shortName;
	}
}
