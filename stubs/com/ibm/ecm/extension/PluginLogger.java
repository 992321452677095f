package com.ibm.ecm.extension;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for the Content Navigator plug-in API: logs a service's calls to the console.
 */
public class PluginLogger {
	private final String id;

	public PluginLogger(String id) {
		this.id = id;
	}

	public void logEntry(Object caller, String method, HttpServletRequest request) {
		logInfo(caller, method, "entry");
	}

	public void logExit(Object caller, String method, HttpServletRequest request) {
		logInfo(caller, method, "exit");
	}

	/**
	 * Caller and method are dropped here; only the id and text are printed.
	 */
	public void logInfo(Object caller, String method, String text) {
		System.out.println(id + " " + text);
	}

	public void logError(Object caller, String method, String text) {
		logInfo(caller, method, "error: " + text);
	}
}
