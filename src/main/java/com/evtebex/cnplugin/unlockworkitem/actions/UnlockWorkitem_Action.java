/*
 * Declares a Content Navigator plugin action for P8 repositories that can run on several selected
 * items and has no icon, privilege or menu placement of its own. Its extra configuration is parsed
 * from a JSON string that flags it ICM_ACTION_COMPATIBLE, lists the contexts it needs, and defines
 * two settings: an audit-history boolean and a required custom object name. Client-side behaviour
 * comes from the Dojo action model class it names.
 */
package com.evtebex.cnplugin.unlockworkitem.actions;

import com.ibm.ecm.extension.PluginAction;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.util.Locale;

public class UnlockWorkitem_Action extends PluginAction {

	public UnlockWorkitem_Action() {
	}

	@Override
	public String getId() {
		return "UnlockWorkitem_Action";
	}

	@Override
	public String getName(Locale locale) {
		return "UnlockWorkitem_Action";
	}

	@Override
	public String getIcon() {
		return "";
	}

	@Override
	public String getIconClass() {
		return "";
	}

	@Override
	public String getPrivilege() {
		return "";
	}

	@Override
	public boolean isMultiDoc() {
		// True lets the action run when more than one item is selected.
		return true;
	}

	@Override
	public boolean isGlobal() {
		return false;
	}

	@Override
	public String getActionFunction() {
		return "";
	}

	@Override
	public String getServerTypes() {
		return "p8";
	}

	@Override
	public String[] getMenuTypes() {
		return new String[]{
				      
		};
	}

	@Override
	public JSONObject getAdditionalConfiguration(Locale locale) {
		// Tabs, spaces and CRLF pairs in this text are only JSON whitespace, so the parser ignores
		// them.
		String jsonData = "{\r\n" + 
				" \"ICM_ACTION_COMPATIBLE\": true,\r\n" + 
				" \"context\": [\"WorkItem\",\"Solution\",\"Role\",\"WorkItemReference\"],\r\n" + 
				" \"name\": \"ICN Unlock Selected Work-item\",\r\n" + 
				" \"description\": \"An action to Unlock Selected Work-item\",\r\n" + 
				" \"properties\": [\r\n"+
				"\t\t\t{\r\n" + 
				" \t\t\t\"id\": \"auditRequiredForUnlockWorkitem\",\r\n" + 
				" \t\t\t\"title\": \"Check if you want to maintain Audit History\",\r\n" + 
				"             \"defaultValue\": \"false\",\r\n" + 
				" \t\t\t\"type\": \"boolean\"\r\n" + 
				" \t\t},\r\n"+
				"         {\r\n" + 
				"             \"id\": \"customObjectNameForUnlockWorkitem\",\r\n" + 
				"             \"title\": \"Name of the Custom Object for security purpose.\",\r\n" + 
				"             \"defaultValue\": \"\",\r\n" + 
				"             \"type\": \"string\",\r\n" + 
				"             \"isLocalized\":false,\r\n" +  
				"\t\t\t\t\"required\":true\r\n" +
				"          }\r\n" +  
				" \t]\r\n" + 
				" }";
		try {
			return JSONObject.parse(jsonData);
		} catch (IOException e) {
			// On a parse failure the trace is printed and null is returned, so the action gets no
			// extra configuration.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String getActionModelClass() {
		// The client loads this Dojo class as the action model, so the name must match the
		// plugin's script module.
		return "unlockWorkitemPluginDojo.UnlockWorkitem_ActionModel";
	}

}
