/*
 * Writes two output records for each row of a policy-endorsement join. The constructor initialises
 * sqlI from informix.prop and names the two output objects from the directory, a prefix and the
 * suffix d. execute streams sqlSelect and wraps each row in an Endorse, then prints it and passes
 * it to insert_FI_ENDORS02 and then insert_FI_ENDORS03. clear closes both outputs after the loop.
 */
package com.valdelio.insure;

import com.valdelio.insure.kpi.Endors02;
import com.valdelio.insure.kpi.Endors03;
import com.ralleren.util.MyProp;
import com.ralleren.util.SQLjdbc;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class ImportService2 {

	/**
	 * Endorsements link to their policy through juepc.pretxid. The scalar subquery adds the jarp
	 * reference date for each policy number and must yield at most one row per policy, or the
	 * statement fails.
	 */
	String sqlSelect = "select JUPC.*,JUEPC.endorsetype, juedt.edtypecode,\n"
			 +"JUEPC.endorsedate ,JUEPC.dfendorseno,\n" 
			 +"JUEPC.edeffectivedate,JUEPM.polsuminsure,\n" 
			 +"JUEPM.polgrossprem,\n" 
			 +"JUEPM.polnetgrossprem,JUEPM.poltax,\n" 
			 +"JUEPM.polduty,\n" 
			 +"JUEPC.edexpirydate,\n" 
			 +"(select rprefdate from jarp where jarp.dfrpreferno = jupc.dfpolicyno) as rprefdate\n" 
			 +"from jupc\n" 
			 +"inner join juepc\n" 
			 +"  on jupc.txid = juepc.pretxid and jupc.txbrcode = juepc.txbrcode\n" 
			 +"inner join juepm\n" 
			 +"  on jupc.txid = juepm.txid and jupc.txbrcode = juepm.txbrcode\n" 
			 +"inner join juedt on juedt.txbrcode = juepc.txbrcode \n" 
			 +"       and juedt.txid = juepc.txid\n";
        
	protected MyProp informixProp;
	protected SQLjdbc sqlI;
	protected Map<Integer, String> districtMap = new HashMap<Integer, String>();
	Endors02 endorse02;
    Endors03 endorse03;	
    
	/**
	 * d carries the month offset and the run day, as built in main; a path without a trailing
	 * slash gets one so it works as a directory prefix.
	 */
	public ImportService2(String d, String path) throws Exception {
		if (!path.endsWith("/")) {
			path = path + "/";
		}
        informixProp = new MyProp("informix.prop");
        sqlI = new SQLjdbc();
        sqlI.init(informixProp);
        
        endorse02 = new Endors02();
        endorse02.init(path+"endors02" + d + ".txt");
        endorse03 = new Endors03();
        endorse03.init(path+"endors03" + d + ".txt");
	}
	
	/**
	 * An IOException from the first close skips the second and is only printed.
	 */
	private void clear() {
		try {
			endorse02.close();
			endorse03.close();
		} catch (IOException ioEx) {
			ioEx.printStackTrace();
		}
	}


	private void insert_FI_ENDORS02(Endorse t) throws SQLException {
		// endorseseries is unboxed with intValue, so a null series throws. polsuminsure and
		// polnetgrossprem are each passed twice, at separate positions.
		endorse02.init(t.applappl, t.appltype, t.applclass, t.txBrCode, t.applyear, 
				t.applrun, t.endorseseries.intValue(), t.endorsetype, t.ends_year, t.dfendorseno,
				t.endorsedate, t.edeffectivedate, t.polsuminsure, t.polsuminsure, 
				t.polgrossprem, t.polnetgrossprem, t.poltax, t.polduty, t.polnetgrossprem,
				t.rprefdate, null, "", "", ""); 

		endorse02.write();
	}
	private void insert_FI_ENDORS03(Endorse t) throws SQLException {
		endorse03.init(t.applappl, t.appltype, t.applclass, t.txBrCode, t.applyear, 
				t.applrun, t.endorseseries.intValue(), t.endorsetype, t.ends_year, 
				t.dfendorseno, t.endorsedate, t.edeffectivedate, t.edexpirydate);

		endorse03.write();
	}

	
	
	public void execute(int period) throws SQLException {

		// The month range is computed and printed only. sqlSelect does not use it.
		DateTime month = (new DateTime()).minus(Period.months(period));
		DateTime fromDate = month.withDayOfMonth(1);
		DateTime toDate = month.dayOfMonth().withMaximumValue();

		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd", Locale.UK);
		String sFromDate = sdf1.format(fromDate.toDate());
		String sToDate = sdf1.format(toDate.toDate());
		System.out.println("from date " + sFromDate);
		System.out.println("to date " + sToDate);
		
		ResultSet rs = sqlI.exec(sqlSelect);
		Endorse t;
		// Each row is written to endors02 before endors03, so both outputs keep the same row
		// order.
		while (rs.next()) {
			t = new Endorse();
			t.init(rs);
			System.out.println(t.toString());
			insert_FI_ENDORS02(t);
			insert_FI_ENDORS03(t);
		}
		rs.close();
		
        clear();
	}
	
	public static void main(String[] args) throws Exception {
		int period = 1;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.UK);
		if(args.length > 0) {
			try {
				period = Integer.parseInt(args[0]);
			} catch(NumberFormatException numEx) {
				System.out.println("number format error " + args[0]);
			}
		}
		String path = "data";
		if(args.length > 1) {
			path = args[1];
		}
		
		// With period 1 the suffix is _m01_ followed by today's yyyyMMdd.
		String d = String.format("_m%02d_%s", period, sdf.format(new Date()));
		ImportService2 service2 = new ImportService2(d, path);
		service2.execute(period);
	}
}
