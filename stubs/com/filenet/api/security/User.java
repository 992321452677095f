package com.filenet.api.security;

/**
 * Stand-in for a Content Engine directory user.
 */
public class User {
	private String shortName;

	public String get_ShortName() {
		return shortName;
	}
}
