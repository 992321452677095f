package com.ibm.ecm.extension;

import com.filenet.api.core.Connection;
import com.filenet.api.core.ObjectStore;

import javax.security.auth.Subject;

/**
 * Stand-in for the Content Navigator plug-in API: the host's one repository, handed to a service.
 * Another repository id is answered with null.
 */
public class PluginServiceCallbacks {
	private final String repositoryId;
	private final ObjectStore objectStore;
	private final Connection connection;
	private final Subject subject = new Subject();

	public PluginServiceCallbacks(String repositoryId, ObjectStore objectStore, Connection connection) {
		this.repositoryId = repositoryId;
		this.objectStore = objectStore;
		this.connection = connection;
	}

	public Subject getP8Subject(String repositoryId) {
		return this.repositoryId.equals(repositoryId) ? subject : null;
	}

	public ObjectStore getP8ObjectStore(String repositoryId) {
		return this.repositoryId.equals(repositoryId) ? objectStore : null;
	}

	public Connection getP8Connection(String repositoryId) {
		return this.repositoryId.equals(repositoryId) ? connection : null;
	}
}
