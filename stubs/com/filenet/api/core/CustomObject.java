package com.filenet.api.core;

import com.filenet.api.collection.AccessPermissionList;

import java.util.Map;

/**
 * Stand-in for a Content Engine custom object: its class, properties and permissions.
 */
public class CustomObject {
	public String className;
	public Map<String, String> properties;
	private AccessPermissionList permissions;

	public AccessPermissionList get_Permissions() {
		return permissions;
	}
}
