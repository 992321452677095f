/*
 * Builds the list of user names allowed to run an action for a solution, taken from the
 * permissions on matching ActionAccessCustomObject objects. execute reads actionName,
 * solutionPrefix and repositoryId, queries the P8 object store with both values placed in quoted
 * literals, and walks each found object's permission list. User grantees are added directly and
 * group grantees are expanded through FileNetUtil.getUsersFromGroup. The array is written under
 * "Success", or an "Error" message on any exception, and the response is printed in finally.
 */
package com.evtebex.cnplugin.unlockworkitem.services;

import com.filenet.api.collection.AccessPermissionList;
import com.filenet.api.collection.CustomObjectSet;
import com.filenet.api.core.Connection;
import com.filenet.api.core.CustomObject;
import com.filenet.api.core.ObjectStore;
import com.filenet.api.query.SearchSQL;
import com.filenet.api.query.SearchScope;
import com.filenet.apiimpl.core.AccessPermissionImpl;
import com.ibm.ecm.extension.PluginLogger;
import com.ibm.ecm.extension.PluginService;
import com.ibm.ecm.extension.PluginServiceCallbacks;
import com.ibm.ecm.json.JSONResponse;
import com.ibm.json.java.JSONArray;
import com.evtebex.toolkit.filenet.FileNetUtil;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class use to fetch the user from group 
 * or if user directly assign the permission for Unlock work-item action
 */


public class UnlockWorkitemRetrieveSecurityService extends PluginService {

	/**
	 * Object to log debugging, error and other information
	 */
	public PluginLogger logger = null;

	public String[] users = null;

	public String getId() {
		return "UnlockWorkitemRetrieveSecurityService";
	}

	@Override
	public String getOverriddenService() {
		return null;
	}

	@Override
	public void execute(PluginServiceCallbacks callbacks, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		logger = new PluginLogger(getId());
		logger.logEntry(this, getId(), request);
		PrintWriter responseWriter = null;
		JSONResponse jsonResponse = null;
		try {
			responseWriter = response.getWriter();
			jsonResponse = new JSONResponse();

			// Creating JSON Array to store values and
			// convert back in JSON for response
			JSONArray jsonArray = new JSONArray();
			// This list is replaced by each group lookup; it is not accumulated.
			List<String> members = new ArrayList<String>();

			// Fetching parameters from request
			String actionName = request.getParameter("actionName");
			String solutionPrefix = request.getParameter("solutionPrefix");
			String repositoryId = request.getParameter("repositoryId");

			// Fetching Object store
			ObjectStore objectStore = callbacks.getP8ObjectStore(repositoryId);
			// This connection is used only to expand group grantees into their members.
			Connection connection=callbacks.getP8Connection(repositoryId);

			String searchSQL = null;
			// Quotes are doubled first, so O'Brien becomes 'O''Brien'; a null parameter is
			// concatenated as the text null inside the quotes.
			searchSQL = "select * from ActionAccessCustomObject where ActionName='" + escapeSqlLiteral(actionName)
					+ "' AND CustomSolutionPrefix ='" + escapeSqlLiteral(solutionPrefix) + "'";

			SearchSQL sql = new SearchSQL(searchSQL);

			SearchScope searchScope = new SearchScope(objectStore);

			// The page size is 50, with no property filter, and the set is continuable, so
			// iteration fetches further pages as needed.
			CustomObjectSet proxyObjectSet = (CustomObjectSet) searchScope.fetchObjects(sql, new Integer(50), null,
					true);

			Iterator<CustomObject> it = proxyObjectSet.iterator();

			// With no matching object, the response still succeeds with an empty array.
			if (proxyObjectSet.isEmpty()) {
				logger.logInfo(this, getId(), "Custom object not found");
			} else {
				while (it.hasNext()) {
					
					CustomObject customObject = it.next();

					String grantType = null;
					AccessPermissionList list = customObject.get_Permissions();
					Iterator<AccessPermissionImpl> iterator = list.iterator();
					while (iterator.hasNext()) {

						AccessPermissionImpl accessPermissionImpl = iterator.next();
						String granteeName = accessPermissionImpl.get_GranteeName();
						// The grantee type name is compared case-insensitively with USER and
						// GROUP; grantees of any other type are skipped.
						grantType = accessPermissionImpl.get_GranteeType().toString();
						String groupName = "";
						if (grantType.equalsIgnoreCase("USER")) {
							// Grantee names without "@" are skipped; for name@domain only the part
							// before the first "@" is kept.
							if (granteeName.indexOf("@") >= 0) {
								jsonArray.add(granteeName.split("@")[0]);
								logger.logInfo(this, getId(), "User is: " + granteeName.split("@")[0]);
							}
						} else if (grantType.equalsIgnoreCase("GROUP")) {
							if (granteeName.indexOf("@") >= 0) {
								groupName = granteeName.split("@")[0];
								logger.logInfo(this, getId(), "group name is: " + groupName);

								// Members are added without deduplication, so a user granted
								// directly and through a group, or in two groups, appears more
								// than once.
								members = FileNetUtil.getUsersFromGroup(connection, groupName);
								if (members.size() > 0) {
									for (int i = 0; i < members.size(); i++) {
										jsonArray.add(members.get(i));
										logger.logInfo(this, getId(), "group member is: " + members.get(i));
									}
								}
							}
						}

					}
				}
			}
			logger.logInfo(this, getId(), "List Of User" + jsonArray);
			jsonResponse.put("Success", jsonArray);
		} catch (Exception exception) {
			exception.printStackTrace();
			logger.logError(this, getId(),
					"Error in  ICM Get Users From CustomObject Service " + exception.getMessage());
			jsonResponse.put("Error", "Please contact your system Administrator.");
		} finally {
			// Printing in finally writes whichever payload was built, either Success or Error.
			logger.logExit(this, getId(), request);
			responseWriter.print(jsonResponse);
		}
	}

	/**
	 * Doubles single quotes so the value stays inside a quoted SQL string literal.
	 */
	private static String escapeSqlLiteral(String value) {
		// Null passes through unchanged; every other value only has each single quote doubled.
		return value == null ? null : value.replace("'", "''");
	}
}
