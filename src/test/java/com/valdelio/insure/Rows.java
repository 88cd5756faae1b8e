package com.valdelio.insure;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads a test's rows into the stand-in database after emptying every table, and reads back what
 * the programs wrote there.
 */
public class Rows {
	static Connection connect(String db) throws Exception {
		return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + db, "insure", "insure-batch");
	}

	/** Empties every table of insure, then runs the statements of rows/NAME. */
	public static void load(String name) throws Exception {
		try (Connection conn = connect("insure"); Statement st = conn.createStatement()) {
			for (String table : column(conn, "show tables")) {
				st.execute("truncate table " + table);
			}
			try (InputStream in = Rows.class.getResourceAsStream("/rows/" + name)) {
				String sql = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
				for (String s : sql.split(";\\s*\\n")) {
					if (!s.isBlank()) {
						st.execute(s);
					}
				}
			}
		}
	}

	/** Runs one statement on insure. */
	public static void update(String sql) throws Exception {
		try (Connection conn = connect("insure"); Statement st = conn.createStatement()) {
			st.execute(sql);
		}
	}

	/** The first column of each row a query on insure gives. */
	public static List<String> query(String sql) throws Exception {
		try (Connection conn = connect("insure")) {
			return column(conn, sql);
		}
	}

	/** The lines of a file the programs wrote, in their windows-874 encoding. */
	public static List<String> lines(String file) throws Exception {
		return Files.readAllLines(Paths.get(file), Charset.forName("windows-874"));
	}

	static List<String> column(Connection conn, String sql) throws Exception {
		List<String> result = new ArrayList<String>();
		try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			while (rs.next()) {
				result.add(rs.getString(1));
			}
		}
		return result;
	}
}
