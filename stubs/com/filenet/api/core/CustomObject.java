package com.filenet.api.core;

import com.filenet.api.collection.AccessPermissionList;

import java.util.Map;

/**
 * Stand-in for a Content Engine custom object: its class, properties and permissions.
 */
public class CustomObject {
	public final String className;
	public final Map<String, String> properties;
	private final AccessPermissionList permissions = new AccessPermissionList();

	public CustomObject(String className, Map<String, String> properties) {
		this.className = className;
		this.properties = properties;
	}

	public AccessPermissionList get_Permissions() {
		return permissions;
	}
}
