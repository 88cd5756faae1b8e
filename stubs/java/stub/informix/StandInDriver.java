/*
 * Stand-in for the insurer's Informix server, which cannot be had here. This JDBC driver takes the
 * URL that SQLjdbc.init builds from informix.prop (jdbc:informix-sqli://host:port/database),
 * connects to that host, port and database through the MariaDB driver, and hands each statement on
 * after turning the two Informix forms that the sources use into MariaDB's: "select first N ..."
 * becomes "select ... limit N", and the statement is folded to lower case outside quoted literals,
 * since Informix identifiers ignore case and MariaDB's table names do not.
 */
package stub.informix;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInDriver implements Driver {
	static final String PREFIX = "jdbc:informix-sqli://";
	static final Pattern FIRST = Pattern.compile("^(\\s*select\\s+)first\\s+(\\d+)\\s", Pattern.DOTALL);

	static {
		try {
			DriverManager.registerDriver(new StandInDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** Folds to lower case outside '...' and "..." literals, then moves "first N" to a limit. */
	static String translate(String sql) {
		StringBuilder sb = new StringBuilder(sql.length() + 10);
		char quote = 0;
		for (char c : sql.toCharArray()) {
			if (quote == 0 && (c == '\'' || c == '"')) {
				quote = c;
			} else if (c == quote) {
				quote = 0;
			}
			sb.append(quote == 0 ? Character.toLowerCase(c) : c);
		}
		String s = sb.toString();
		Matcher m = FIRST.matcher(s);
		if (m.find()) {
			s = m.group(1) + s.substring(m.end()) + " limit " + m.group(2);
		}
		return s;
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		Connection conn = new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://" + url.substring(PREFIX.length()), info);
		// Every call passes through; a String first argument of prepareStatement or prepareCall
		// is translated first.
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
				(proxy, method, args) -> {
					if (method.getName().startsWith("prepare") && args != null && args[0] instanceof String) {
						args[0] = translate((String) args[0]);
					}
					try {
						return method.invoke(conn, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
