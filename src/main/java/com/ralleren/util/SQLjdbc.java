/*
 * Runs SQL over one JDBC connection that init opens from MyProp settings or that setConn supplies,
 * so a connection must be in place before any query method is called. Parameters bind in order to
 * the ? placeholders, starting at index 1. query copies every row into a map keyed by column label
 * and closes its statement, while exec hands back the open result set, which main uses to read a
 * blob.
 */
package com.ralleren.util;

import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SQLjdbc {

	Connection conn;

	public Connection getConn() {
		return conn;
	}

	public void setConn(Connection conn) {
		this.conn = conn;
	}

	Log log = LogFactory.getLog(SQLjdbc.class);

	public void init(MyProp prop) {
		String url;
		String dbHostname;
		String dbName;
		String dbUser;
		String dbPassword;
		String dbDriver;

		try {
			
			dbDriver = prop.getValue("driver_class","com.inet.tds.TdsDriver");
			Class.forName(dbDriver);
			url = prop.getValue("url", "jdbc:inetdae7:");
			dbHostname = prop.getValue("dbHostname", "192.168.2.34");
			dbName = prop.getValue("dbName", "TOO");
			dbUser = prop.getValue("dbUser", "sa");
			dbPassword = prop.getValue("dbPassword", "CHANGE_ME");
			// Host and database name are appended straight after the URL prefix with no separator,
			// so the property values must carry any delimiters the driver needs.
			url = url + dbHostname + dbName;

			conn = DriverManager.getConnection(url, dbUser, dbPassword);
			// Reads uncommitted data, so queries may see rows other transactions have not yet
			// committed.
			conn.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
		}

		catch (Exception e) {
			// Failures are only logged, so a caller cannot tell from init alone whether conn was
			// opened.
			log.error(e.getMessage());
			e.printStackTrace();
		}
	}

	public ResultSet exec(String sql, Object... param) throws SQLException {
		System.out.println(sql);
		PreparedStatement prepSql;
		prepSql = conn.prepareStatement(sql);
		for (int i = 0; i < param.length; i++) {
			prepSql.setObject(i + 1, param[i]);
			System.out.println(param[i]);
		}
		// The statement stays open along with the result set; closing both is left to the caller.
		return prepSql.executeQuery();
	}

	public List<Map> query(String query, Object... param) throws SQLException {
		List<Map> lm = new ArrayList<Map>();
		ResultSetMetaData rsmd = null;
		int numColumns = 0;
		java.sql.ResultSet rs;
		java.sql.PreparedStatement prepSql;

		prepSql = conn.prepareStatement(query);

		for (int i = 0; i < param.length; i++) {
			prepSql.setObject(i + 1, param[i]);
		}
		rs = prepSql.executeQuery();
		rsmd = rs.getMetaData();
		numColumns = rsmd.getColumnCount();

		while (rs.next()) {
			// A LinkedHashMap keeps columns in select order, and string values lose surrounding
			// whitespace, so a fixed-width "AB  " is stored as "AB".
			Map tempMap = new LinkedHashMap();

			for (int i = 1; i <= numColumns; i++) {
				Object value = rs.getObject(rsmd.getColumnLabel(i));
				if (value instanceof String) {
					value = ((String) value).trim();
				}
				tempMap.put(rsmd.getColumnLabel(i), value);
			}

			lm.add(tempMap);
		}

		rs.close();
		prepSql.close();
		return lm;
	}

	public int execUpdate(String sql, Object... param) throws SQLException {
		PreparedStatement prepSql;
		prepSql = conn.prepareStatement(sql);
		for (int i = 0; i < param.length; i++) {
			prepSql.setObject(i + 1, param[i]);
		}
		// Returns the row count the driver reports for the statement.
		int result = prepSql.executeUpdate();
		prepSql.close();
		return result;
	}
	public int execProc(String sql,Object... param) throws SQLException {
		CallableStatement prepSql;
		prepSql = conn.prepareCall(sql);
		for (int i = 0; i < param.length; i++) {
			prepSql.setObject(i + 1, param[i]);
		}
		// The call runs through executeUpdate, and its update count is returned.
		int result = prepSql.executeUpdate();
		prepSql.close();
		return result;
	}

	public static void main(String[] argv) throws Exception {
		SQLjdbc sql = new SQLjdbc();
		sql.init(new MyProp("truemoney.properties"));

		String query = "SELECT Document.document\nFROM RequestPayment INNER JOIN\n     Payment ON RequestPayment.paymentID = Payment.paymentID INNER JOIN\n     Document ON Payment.documentID = Document.documentID\nWHERE (RequestPayment.cpgTransactionID = ?)";
		java.sql.ResultSet rs = sql.exec(query, "CPG001");
		rs.next();
		Blob blob = rs.getBlob(1);
		blob.getBytes(1, 8000);

	}

}
