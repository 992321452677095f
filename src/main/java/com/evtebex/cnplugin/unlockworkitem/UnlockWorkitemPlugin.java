/*
 * Names the plug-in and hands the host its one action and two services, with the Dojo module that
 * holds its web code; getActions and getServices build new instances on every call.
 */
package com.evtebex.cnplugin.unlockworkitem;

import com.evtebex.cnplugin.unlockworkitem.actions.UnlockWorkitem_Action;
import com.evtebex.cnplugin.unlockworkitem.services.GetUnlockReasons;
import com.evtebex.cnplugin.unlockworkitem.services.UnlockWorkitemRetrieveSecurityService;
import com.ibm.ecm.extension.Plugin;
import com.ibm.ecm.extension.PluginAction;
import com.ibm.ecm.extension.PluginService;

import java.util.Locale;

/**
 * The class Content Navigator loads from the jar's manifest.
 */
public class UnlockWorkitemPlugin extends Plugin {

	@Override
	public String getId() {
		return "UnlockWorkitemPlugin";
	}

	@Override
	public String getName(Locale locale) {
		return "Unlock Work-item Plugin";
	}

	@Override
	public String getVersion() {
		return "1.0";
	}

	@Override
	public PluginAction[] getActions() {
		return new PluginAction[] { new UnlockWorkitem_Action() };
	}

	@Override
	public PluginService[] getServices() {
		// The test takes index 0 as GetUnlockReasons, so keep this order.
		return new PluginService[] { new GetUnlockReasons(), new UnlockWorkitemRetrieveSecurityService() };
	}

	@Override
	public String getDojoModule() {
		// The test expects the action's model class, with dots read as slashes, to start with this
		// name and a slash.
		return "unlockWorkitemPluginDojo";
	}
}
