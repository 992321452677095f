package com.ibm.ecm.extension;

import com.filenet.api.core.Connection;
import com.filenet.api.core.ObjectStore;

import javax.security.auth.Subject;

/**
 * Stand-in for the Content Navigator plug-in API: the host's one repository; others give null.
 */
public class PluginServiceCallbacks {
	private String repositoryId;
	private ObjectStore objectStore;
	private Connection connection;

	public Subject getP8Subject(String repositoryId) {
		// Gives a new empty Subject, not the signed-in user's as in Content Navigator.
		return this.repositoryId.equals(repositoryId) ? new Subject() : null;
	}

	public ObjectStore getP8ObjectStore(String repositoryId) {
		return this.repositoryId.equals(repositoryId) ? objectStore : null;
	}

	public Connection getP8Connection(String repositoryId) {
		return this.repositoryId.equals(repositoryId) ? connection : null;
	}
}
