/*
 * Opens one JDBC connection from the url, user and password in /db.properties on the classpath and
 * shares it among all callers, reopening it only once it has been closed.
 */
package com.evtebex.toolkit.db;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * The database connection from db.properties, kept open for callers that don't close it.
 */
public class DBConnection {
	private static Connection connection = null;

	/**
	 * synchronized keeps two threads from both seeing no connection and opening two.
	 */
	public static synchronized Connection getDBConnection() throws IOException, SQLException {
		if (connection == null || connection.isClosed()) {
			Properties settings = new Properties();
			try (InputStream in = DBConnection.class.getResourceAsStream("/db.properties")) {
				settings.load(in);
			}
			connection = DriverManager.getConnection(settings.getProperty("url"), settings.getProperty("user"),
					settings.getProperty("password"));
		}
		return connection;
	}
}
