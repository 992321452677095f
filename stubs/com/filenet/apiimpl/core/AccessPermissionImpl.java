package com.filenet.apiimpl.core;

/**
 * Stand-in for a Content Engine permission: the grantee's name and type, USER or GROUP.
 */
public class AccessPermissionImpl {
	private String granteeName;
	private String granteeType;

	public String get_GranteeName() {
		return granteeName;
	}

	public String get_GranteeType() {
		return granteeType;
	}
}
