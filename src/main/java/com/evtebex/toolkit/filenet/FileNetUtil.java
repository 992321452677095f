/*
 * Fetches a Content Engine group by name and collects the short name of each of its users, in the
 * order the group lists them, duplicates kept.
 */
package com.evtebex.toolkit.filenet;

import com.filenet.api.core.Connection;
import com.filenet.api.core.Factory;
import com.filenet.api.security.Group;
import com.filenet.api.security.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Content Engine helpers.
 */
public class FileNetUtil {

	/**
	 * Returns the short names of the group's users.
	 */
	public static List<String> getUsersFromGroup(Connection connection, String groupName) {
		List<String> users = new ArrayList<String>();
		Group group = Factory.Group.fetchInstance(connection, groupName, null);
		for (User user : group.get_Users()) {
			users.add(user.get_ShortName());
		}
		return users;
	}
}
