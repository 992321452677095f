package com.filenet.api.collection;

import com.filenet.apiimpl.core.AccessPermissionImpl;

import java.util.ArrayList;

/**
 * Stand-in for the Content Engine list of an object's permissions.
 */
public class AccessPermissionList extends ArrayList<AccessPermissionImpl> {
}
