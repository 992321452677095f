package com.ibm.ecm.extension;

import java.util.Locale;

/**
 * Stand-in for the Content Navigator plug-in API: the class the host loads from a plug-in jar.
 */
public abstract class Plugin {

	public abstract String getId();

	public abstract String getName(Locale locale);

	public abstract String getVersion();

	public abstract PluginAction[] getActions();

	public abstract PluginService[] getServices();

	public abstract String getDojoModule();
}
