package com.ibm.ecm.extension;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the Content Navigator plug-in API: a service that the host calls by its id.
 */
public abstract class PluginService {

	public abstract String getId();

	public abstract String getOverriddenService();

	public abstract void execute(PluginServiceCallbacks callbacks, HttpServletRequest request, HttpServletResponse response) throws Exception;
}
