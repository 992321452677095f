package com.filenet.api.security;

import java.util.List;

/**
 * Stand-in for a Content Engine directory group: its users.
 */
public class Group {
	private List<User> users;

	public List<User> get_Users() {
		return users;
	}
}
