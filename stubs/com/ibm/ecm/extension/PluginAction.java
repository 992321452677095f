package com.ibm.ecm.extension;

import com.ibm.json.java.JSONObject;

import java.util.Locale;

/**
 * Stand-in for the Content Navigator plug-in API: an action that a plug-in declares.
 */
public abstract class PluginAction {

	public abstract String getId();

	public abstract String getName(Locale locale);

	public abstract String getIcon();

	public abstract String getIconClass();

	public abstract String getPrivilege();

	public abstract boolean isMultiDoc();

	public abstract boolean isGlobal();

	public abstract String getActionFunction();

	public abstract String getServerTypes();

	public abstract String[] getMenuTypes();

	public abstract JSONObject getAdditionalConfiguration(Locale locale);

	public abstract String getActionModelClass();
}
