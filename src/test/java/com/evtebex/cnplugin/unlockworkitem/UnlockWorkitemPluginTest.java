/*
 * Starts the host on the built jar and sample content at a free port, seeds four unlock reasons,
 * then checks the plug-in's declaration and calls both services over HTTP. removeReasons runs
 * before seeding and after all tests, so leftovers of a failed run don't clash with the fixed ids.
 */
package com.evtebex.cnplugin.unlockworkitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evtebex.toolkit.db.DBConnection;
import com.filenet.api.util.UserContext;
import com.ibm.ecm.extension.PluginAction;
import com.ibm.json.java.JSONObject;

import host.NavigatorHost;

import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.sql.PreparedStatement;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.jar.JarFile;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.ServerConnector;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests the plug-in through the host, the built jar, the sample content and PostgreSQL.
 */
public class UnlockWorkitemPluginTest {
	private static final String JAR = "target/unlock-workitem-plugin.jar";
	private static NavigatorHost host;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets Jetty pick a free port; call reads it back from the first connector.
		host = NavigatorHost.start(JAR, "stubs/content.json", 0);
		// Four values per row; the fourth is 1 for 90001, 90002 and 90004 but 0 for 90003, and
		// 90004 has prefix TSTB, so TSTA should yield only 90001 and 90002.
		Object[] rows = { 90001, "TSTA", "On leave", 1, 90002, "TSTA", "Stuck", 1, 90003, "TSTA", "Retired", 0, 90004,
				"TSTB", "Other prefix", 1 };
		removeReasons();
		PreparedStatement insert = DBConnection.getDBConnection().prepareStatement(
				"INSERT INTO ADMINISTRATOR.UNLOCK_WORKITEM_REASON VALUES (?, ?, ?, ?), (?, ?, ?, ?), (?, ?, ?, ?), (?, ?, ?, ?)");
		// Placeholders are 1-based, so value i binds to i + 1.
		for (int i = 0; i < rows.length; i++) {
			insert.setObject(i + 1, rows[i]);
		}
		insert.executeUpdate();
	}

	@AfterClass
	public static void removeReasons() throws Exception {
		PreparedStatement delete = DBConnection.getDBConnection()
				.prepareStatement("DELETE FROM ADMINISTRATOR.UNLOCK_WORKITEM_REASON WHERE MODULE_PREFIX LIKE ?");
		delete.setString(1, "TST%");
		delete.executeUpdate();
	}

	private static String call(String query) throws Exception {
		int port = ((ServerConnector) host.getServer().getConnectors()[0]).getLocalPort();
		// A repositoryId inside query comes first and wins, since getParameter returns the first
		// value.
		URL url = new URL("http://localhost:" + port + "/navigator/plugin.do?action=" + query + "&repositoryId=TARGETOS");
		try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
			// \A matches only at input start, so next() reads the whole body; an empty body
			// throws.
			return in.useDelimiter("\\A").next();
		}
	}

	private static HashSet<?> success(String json) throws Exception {
		// Set comparison ignores the order of reasons.
		return new HashSet<Object>((List<?>) JSONObject.parse(json).get("Success"));
	}

	@Test
	public void actionIsDeclaredWithItsConfigurationAndModel() throws Exception {
		PluginAction action = host.plugin.getActions()[0];
		assertEquals("UnlockWorkitem_Action p8 true", action.getId() + " " + action.getServerTypes() + " " + action.isMultiDoc());
		String configuration = action.getAdditionalConfiguration(Locale.ENGLISH).toString();
		assertTrue(configuration.contains("{\"id\":\"auditRequiredForUnlockWorkitem\""));
		assertTrue(configuration.contains("{\"id\":\"customObjectNameForUnlockWorkitem\""));
		String module = action.getActionModelClass().replace('.', '/');
		assertTrue(module.startsWith(host.plugin.getDojoModule() + "/"));
		assertNotNull(new JarFile(JAR).getEntry("com/evtebex/cnplugin/unlockworkitem/WebContent/" + module + ".js"));
	}

	@Test
	public void reasonsAreTheActiveOnesOfThePrefix() throws Exception {
		assertEquals(success("{\"Success\":[{\"id\":90001,\"name\":\"On leave\"},{\"id\":90002,\"name\":\"Stuck\"}]}"),
				success(call("GetUnlockReasons&solutionPrefix=TSTA")));
		assertEquals("{\"Success\":[]}", call("GetUnlockReasons&solutionPrefix=TSTC"));
		// the thread keeps no subject
		InvocationHandler http = (proxy, method, args) -> args == null ? new PrintWriter(System.out) : "TARGETOS";
		host.plugin.getServices()[0].execute(host.callbacks,
				(HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletRequest.class }, http),
				(HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletResponse.class }, http));
		// Checked here because only this direct call ran on the test thread; the HTTP calls ran on
		// Jetty's.
		assertNull(UserContext.get().popSubject());
	}

	@Test
	public void usersGrantedDirectlyOrThroughAGroupMayUnlock() throws Exception {
		String service = "UnlockWorkitemRetrieveSecurityService&solutionPrefix=CLM&actionName=";
		assertEquals("{\"Success\":[\"carol\",\"dave\",\"erin\"]}", call(service + "UnlockAccess"));
		// %27 decodes to an apostrophe, so the action name O'Neil carries a quote into the query.
		assertEquals("{\"Success\":[\"frank\"]}", call(service + "O%27Neil"));
		// The empty repositoryId wins, the callbacks give null for it, and an Error key must come
		// back.
		assertTrue(call(service + "UnlockAccess&repositoryId=").startsWith("{\"Error\":"));
	}
}
