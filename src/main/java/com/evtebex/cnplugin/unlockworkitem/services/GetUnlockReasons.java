/*
 * Returns the active unlock reasons for one solution as JSON. execute reads solutionPrefix and
 * repositoryId, pushes the user's P8 subject onto the FileNet UserContext, and passes a connection
 * from DBConnection to getUnlockReasonsFromDB. That method runs a parameterized query and turns
 * each row into an id/name object. The array is written under "Success". SQL failures and any
 * other exception write an "error" message instead, and the subject is popped in finally.
 */
package com.evtebex.cnplugin.unlockworkitem.services;

import com.filenet.api.util.UserContext;
import com.ibm.ecm.extension.PluginLogger;
import com.ibm.ecm.extension.PluginService;
import com.ibm.ecm.extension.PluginServiceCallbacks;
import com.ibm.ecm.json.JSONResponse;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.evtebex.toolkit.db.DBConnection;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetUnlockReasons extends PluginService {
	// private user defined variables.
	private PluginLogger logger = null;
	
	@Override
	public String getId() {
		return "GetUnlockReasons";
	}

	@Override
	public String getOverriddenService() {
		return null;
	}

	@Override
	public void execute(PluginServiceCallbacks callbacks, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// variables declaration.
		JSONResponse jsonResponse = null;
		PrintWriter responseWriter = null;
		// The response and writer are set up before the try, so the catch blocks can always print
		// an error payload.
		jsonResponse = new JSONResponse();
		responseWriter = response.getWriter();
		Subject subject = null;

		try {
			// create new logger object and log user request.
			logger = new PluginLogger(this.getId());
			logger.logEntry(this, this.getId(), request);
			// parameters declaration.
			String solutionPrefix = request.getParameter("solutionPrefix");
			String repositoryId = request.getParameter("repositoryId");
			// get P8 subject from plugin services callback.
			subject = callbacks.getP8Subject(repositoryId);
			// push subject into current user context.
			UserContext.get().pushSubject(subject);

			// The connection is fetched after the subject push, so a failure here still reaches
			// the finally pop.
			Connection dbConnection = DBConnection.getDBConnection();

			JSONArray reasons = getUnlockReasonsFromDB(dbConnection, solutionPrefix);

			// Two matching rows give, for example,
			// {"Success":[{"id":1,"name":"..."},{"id":2,"name":"..."}]}; no rows give an empty
			// array.
			jsonResponse.put("Success", reasons);
			responseWriter.print(jsonResponse);
			
		} catch (SQLException e) {
			// SQLException is caught before the general handler so that database failures get
			// their own message.
			logger.logError(this, this.getId(), "database operation failed.");
			e.printStackTrace();
			jsonResponse.put("error", "Database operation failed.");
			responseWriter.print(jsonResponse);
			
		} catch (Exception e) {
			logger.logError(this, this.getId(), "Please contact your system administrator.");
			e.printStackTrace();
			jsonResponse.put("error", "Please contact your system administrator.");
			responseWriter.print(jsonResponse);
		} finally {
			// the pooled thread keeps no subject.
			if (subject != null) {
				UserContext.get().popSubject();
			}
		}
	}

	private JSONArray getUnlockReasonsFromDB(Connection dbConnection, String solutionPrefix) throws SQLException {
		JSONArray reasons = new JSONArray();
		// The prefix is bound as a parameter, and only rows with IS_ACTIVE = 1 are returned.
		String query = "SELECT ID, DETAIL FROM ADMINISTRATOR.UNLOCK_WORKITEM_REASON AS UWR WHERE MODULE_PREFIX = ? AND IS_ACTIVE = 1 ";
		PreparedStatement ps = dbConnection.prepareStatement(query);
		try {
			ps.setString(1, solutionPrefix);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				String detail = rs.getString("DETAIL");
				// ID is read as an int and DETAIL becomes the "name" key that the client shows.
				int id = rs.getInt("ID");
				JSONObject jObject = new JSONObject();
				jObject.put("id", id);
				jObject.put("name", detail);
				reasons.add(jObject);
			}
			rs.close();
		} finally {
			// also closes the result set on an error.
			ps.close();
		}
		return reasons;
	}
}
