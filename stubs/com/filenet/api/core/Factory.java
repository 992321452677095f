package com.filenet.api.core;

/**
 * Stand-in for the Content Engine factory: fetches a group from the connection's directory.
 */
public class Factory {

	public static class Group {

		public static com.filenet.api.security.Group fetchInstance(Connection connection, String name, Object filter) {
			// An unknown name gives null in this stub, unlike the Content Engine, which throws.
			return connection.groups.get(name);
		}
	}
}
