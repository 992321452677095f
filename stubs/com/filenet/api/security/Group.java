package com.filenet.api.security;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Content Engine directory group: its users.
 */
public class Group {
	private final List<User> users = new ArrayList<User>();

	public List<User> get_Users() {
		return users;
	}
}
