package host;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ibm.ecm.extension.Plugin;
import com.ibm.ecm.extension.PluginAction;
import com.ibm.ecm.extension.PluginService;
import com.ibm.ecm.extension.PluginServiceCallbacks;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Locale;
import java.util.jar.JarFile;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.AbstractHandler;

/**
 * Stand-in for the Content Navigator host: loads a plug-in jar, prints it and serves its services for
 * the repository of a content file.
 */
public class NavigatorHost extends AbstractHandler {
	public Plugin plugin;
	public PluginServiceCallbacks callbacks;

	public static void main(String[] args) throws Exception {
		start(args[0], args[1], args.length > 2 ? Integer.parseInt(args[2]) : 8080).getServer().join();
	}

	public static NavigatorHost start(String jar, String content, int port) throws Exception {
		NavigatorHost host = new NavigatorHost();
		try (JarFile file = new JarFile(jar)) {
			host.plugin = (Plugin) new URLClassLoader(new URL[] { new File(jar).toURI().toURL() },
					NavigatorHost.class.getClassLoader())
					.loadClass(file.getManifest().getMainAttributes().getValue("Plugin-Class")).newInstance();
		}
		Locale locale = Locale.ENGLISH;
		System.out.println(host.plugin.getId() + ": " + host.plugin.getName(locale) + " " + host.plugin.getVersion());
		for (PluginAction action : host.plugin.getActions()) {
			System.out.println(action.getId() + ": " + action.getName(locale) + ", " + action.getServerTypes() + ", multi-doc "
					+ action.isMultiDoc() + ", " + action.getActionModelClass() + "\n" + action.getAdditionalConfiguration(locale));
		}
		// Repositories come from the content file with no sign-in, unlike Content Navigator, whose
		// callbacks follow the user's session.
		host.callbacks = new ObjectMapper().setVisibility(PropertyAccessor.FIELD, Visibility.ANY)
				.readValue(new File(content), PluginServiceCallbacks.class);
		Server server = new Server(port);
		server.setHandler(host);
		server.start();
		return host;
	}

	@Override
	public void handle(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		for (PluginService service : plugin.getServices()) {
			// Unlike Content Navigator, the plugin parameter is not read; the action alone picks a
			// service, and other requests are left unhandled.
			if ("/navigator/plugin.do".equals(target) && service.getId().equals(request.getParameter("action"))) {
				baseRequest.setHandled(true);
				response.setContentType("application/json;charset=UTF-8");
				try {
					service.execute(callbacks, request, response);
				} catch (Exception e) {
					throw new ServletException(e);
				}
			}
		}
	}
}
