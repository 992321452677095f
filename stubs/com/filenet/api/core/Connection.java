package com.filenet.api.core;

import com.filenet.api.security.Group;

import java.util.Map;

/**
 * Stand-in for a Content Engine connection: the directory's groups by short name.
 */
public class Connection {
	public Map<String, Group> groups;
}
