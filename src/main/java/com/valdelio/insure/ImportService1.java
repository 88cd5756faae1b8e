/*
 * Exports one month of policies, filtered by the fixed status and class codes in sqlSelectPolicy,
 * into four output objects. The constructor initialises sqlI from informix.prop and gives each
 * output object a file name built from the directory, a prefix and the suffix d. execute turns a
 * month offset into a first-to-last-day range, fills districtMap once, then streams the matching
 * rows. Each row becomes an IiaTable1, which getSubQry fills with agent, broker, cash date and
 * risk code. Rows with a nonzero applrun then pass through the four insert_ methods; each runs its
 * own lookups, fills one output object and calls write. clear closes the outputs after the loop.
 */
package com.valdelio.insure;

import com.valdelio.insure.kpi.AmPmRate;
import com.valdelio.insure.kpi.Disaster;
import com.valdelio.insure.kpi.InsCustDesc;
import com.valdelio.insure.kpi.OccupanDesc;
import com.ralleren.util.MyProp;
import com.ralleren.util.SQLjdbc;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class ImportService1 {
	/**
	 * Only first-issue rows (endorseseries 0) are selected, and the two placeholders are the
	 * yyyyMMdd range bounds built in execute. The left join keeps policies that have no jfpl row,
	 * and their jfpl columns come back null. The inner join to jupm drops policies that lack a
	 * jupm row.
	 */
	String sqlSelectPolicy = "select jupc.*, \n" 
		+"       JUPM.polgrossprem, JUPM.polnetgrossprem, JUPM.poltax, JUPM.polduty,\n"
		+"       JUPM.polsuminsure,\n"
        +"       JFPL.bhtperilplorgsi, JFPL.perilplrate,JFPL.bhtperilplorggprem\n"
        +"            from jupc \n" 
        +"            left outer join jfpl \n"
        +"                on jfpl.txbrcode = jupc.txbrcode and jfpl.txid = jupc.txid \n" 
        +"            inner join jupm \n"
        +"                on jupm.txbrcode = jupc.txbrcode and jupm.txid = jupc.txid\n" 
        +"            where jupc.insurancestatus = 'AA'\n" 
        +"              and jupc.policystatus = 'PC'\n" 
        +"              and jupc.insuranceclass = 'FR'\n" 
        +"              and jupc.subclass = 'FR'\n" 
        +"              and jupc.effectivedate between ? and ? \n" 
        +"              and jupc.endorseseries = 0 \n";

	/**
	 * The placeholders are, in order, item number, txbrcode and txid; insert_FI_INSCUST_DESC runs
	 * this for item 1 and item 2.
	 */
	String sqlSelectInsuredName = "SELECT c.t_title, b.t_firstname, b.t_lastname \n" 
		+ "  FROM tuenm b\n"
		+ "  INNER JOIN jupi a\n"
		+ "     ON (a.insbrcode = b.brcode AND a.insentityid = b.entityid  AND a.insentversion = b.version)\n"
		+ "  INNER JOIN tuttn c \n" 
		+ "     ON (b.titleid = c.titleid) \n" 
		+ " WHERE  a.itemno = ? \n"
		+ "   and a.txbrcode = (?) and a.txid = (?) ";
	
	/**
	 * Item 1 is fixed in the SQL, so only the first item's address is read; the parameters are
	 * txbrcode then txid.
	 */
	String sqlSelectInsuredAddress = "select tuead.* from tuead \n" 
		+ " INNER JOIN jupi a\n"
		+ "    on (entityid = (a.insentityid) \n"
		+ "        and brcode = (a.insbrcode)\n"
		+ "        and  addressno = (a.insaddrno) \n"
		+ "        and version = (a.insentversion))\n"
		+ "  WHERE  a.itemno = 1 \n"
		+ "    and a.txbrcode = (?) and a.txid = (?) \n";
		
	/**
	 * Unlike the address, account and id card queries, the parameter order here is txid then
	 * txbrcode.
	 */
	String sqlSelectLocation = "select * \n"
		+ "from jflt \n"
		+ "where txid = (?) \n"
		+ "and txbrcode = (?)\n"; 
	
	/**
	 * This and sqlSelectIdCard take txbrcode then txid and read from the entity of item 1.
	 */
	String sqlSelectAccount = "select accountno \n"
		+" from TUEBK \n"
		+" inner join jupi a\n"
		+"    on (entityid = a.insentityid and brcode = a.insbrcode and a.itemno = 1)\n" 
		+" where a.txbrcode = ? \n"
		+"	and a.txid = ?\n";

	String sqlSelectIdCard = "select idcardno \n"
		+"  from TUEPS \n"
		+" inner join jupi a\n"
		+"    on (entityid = a.insentityid and brcode = a.insbrcode  and a.itemno = 1)\n"
		+" where a.txbrcode = ? \n"
		+"   and a.txid = ?";

	String sqlDistrict = "select districtid, t_districtname from tudst";
	String sqlLoc = "select loccode from ctl_loc where LOCABBRTHAINAME like ?";
	String sqlDiscount = "select spcdpercent \n"
		+"from jfir \n"
		+"where txid = (? ) \n"
		+"  and txbrcode = (?)\n"; 
	
	/**
	 * The first placeholder is the agent type: getSubQry passes "A" for the agent code and "B" for
	 * the broker code, followed by txid and txbrcode.
	 */
	String sqlCode = "select b.agentcode \n"
		+"  from juagi a \n"
		+" inner join tueag b \n"
		+"    on (a.agenttype = ? and a.agnbrcode = b.brcode \n" 
		+"        and a.agnentityid = b.entityid) \n"
		+" where a.txid = ? \n"
		+"   and a.txbrcode = ? ";
	String sqlCashDate = "select rprefdate from jarp where dfrpreferno=?";
	
	/**
	 * Ordering by buildingno makes the first row, the one getSubQry keeps, the one with the lowest
	 * building number.
	 */
	String sqlRiskexpmain = "select riskexpcode from jfbd where txid = ? and txbrcode = ? order by buildingno";
	
	String sqlJFBD = "select * from jfbd where txid = ? and txbrcode = ?";

	protected MyProp informixProp;
	protected SQLjdbc sqlI;
	/**
	 * Filled by loadDistrict from tudst and used to turn address district ids into names.
	 */
	protected Map<Integer, String> districtMap = new HashMap<Integer, String>();
	
	protected InsCustDesc insCustDesc;
	protected AmPmRate amPmRate;
	protected OccupanDesc occupanDesc;
	protected Disaster disaster;
	
	/**
	 * Appending a slash lets a bare directory such as the default "data" prefix the file names.
	 * For example, with period 2 the first file is data/amPmRate_m02_, then the run day's
	 * yyyyMMdd, then .txt.
	 */
	public ImportService1(String d, String path) throws Exception {
		if (!path.endsWith("/")) {
			path = path + "/";
		}
		informixProp = new MyProp("informix.prop");
		sqlI = new SQLjdbc();
		sqlI.init(informixProp);
		
		amPmRate = new AmPmRate();
		amPmRate.init(path+"amPmRate" + d + ".txt");
		insCustDesc = new InsCustDesc();
		insCustDesc.init(path+"insCustDesc" + d + ".txt");
		occupanDesc = new OccupanDesc();
		occupanDesc.init(path+"occupanDesc" + d + ".txt");
		disaster = new Disaster();
		disaster.init(path+"disaster" + d + ".txt");
	}
	
	/**
	 * All four closes share one try, so an IOException from one close skips the closes after it
	 * and is only printed.
	 */
	public void clear() {
		try {
			amPmRate.close();
			insCustDesc.close();
			occupanDesc.close();
			disaster.close();
		} catch (IOException ioEx) {
			ioEx.printStackTrace();
		}
	}
	
	
	public void execute(int period) throws Exception {
		// Subtracting whole months and then taking day 1 and the month's maximum day gives the
		// full calendar month that lies period months back. Run in month M with period 2, the
		// range is the first to the last day of month M-2, 28 to 31 days.
		DateTime month = (new DateTime()).minus(Period.months(period));
		DateTime fromDate = month.withDayOfMonth(1);
		DateTime toDate = month.dayOfMonth().withMaximumValue();

		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd", Locale.UK);
		String sFromDate = sdf1.format(fromDate.toDate());
		String sToDate = sdf1.format(toDate.toDate());
		System.out.println("from date " + sFromDate);
		System.out.println("to date " + sToDate);
		
		// Districts must be loaded before the loop because insert_FI_INSCUST_DESC maps address
		// district ids through districtMap.
		loadDistrict();
		ResultSet rs = sqlI.exec(sqlSelectPolicy, sFromDate, sToDate);
		IiaTable1 t;
		int count = 0;
		while (rs.next()) {
			// The post-increment prints the count before adding one, so the first row shows 0.
			System.out.println("count = " + (count++) + "   " + rs.getDate("effectivedate"));
			t = new IiaTable1();
			t.init(rs);
			getSubQry(t);
			// Rows whose applrun is zero are still read and enriched, but they produce no record
			// in any of the four outputs.
			if(t.applrun != 0) {
				insert_FI_AM_PM_RATE(t);
				insert_FI_INSCUST_DESC(t);
				insert_FI_OCCUPAN_DESC(t);
				insert_FI_DISASTER(t);
			}
		}
		System.out.println("end AMPMRate");
		rs.close();
		clear();
	}


	/**
	 * Each lookup keeps only the first returned row. When a query returns nothing, the field keeps
	 * whatever IiaTable1.init set, and only empty agent or broker codes are reported.
	 */
	private void getSubQry(IiaTable1 t) throws SQLException {
		List<Map> lm = sqlI.query(sqlCode, "A", t.txId, t.txBrCode);
		if (lm.size() > 0)
			t.agtcode = (String) lm.get(0).get("agentcode");
		if (t.agtcode == null || t.agtcode.length() == 0)
			System.out.println("      invalid agtcode " + t.txId + " " + t.txBrCode);

		lm = sqlI.query(sqlCode, "B", t.txId, t.txBrCode);
		if (lm.size() > 0)
			t.brkcode = (String) lm.get(0).get("agentcode");
		if (t.brkcode == null || t.brkcode.length() == 0)
			System.out.println("       invalid agtcode " + t.txId + " " + t.txBrCode);

		// The cash date comes from jarp keyed by the policy number, not by txid and txbrcode.
		lm = sqlI.query(sqlCashDate, t.dfpolicyNo);
		if (lm.size() > 0) 
			t.cashdate = (Date) lm.get(0).get("rprefdate");
		
		lm = sqlI.query(sqlRiskexpmain, t.txId, t.txBrCode);
		if (lm.size() > 0)
			t.riskexpmain = (String)lm.get(0).get("riskexpcode");
	}
	/**
	 * Entries are added without clearing, so a later call overwrites ids that repeat and keeps the
	 * rest. The cast requires districtid to come back as an Integer.
	 */
	private void loadDistrict() throws SQLException {
		List<Map> lm = sqlI.query(sqlDistrict);
		for(Map m : lm) {
			districtMap.put((Integer)m.get("districtid"), (String)m.get("t_districtname"));
		}
	}
	
	/**
	 * The loccode written is the district name itself, which is null when the id is missing from
	 * districtMap.
	 */
	private String getLoccode(String district) {
		return district;
	}

	/**
	 * polgrossprem is passed twice, at two argument positions. All values are positional, so their
	 * order must follow AmPmRate.init exactly.
	 */
	private void insert_FI_AM_PM_RATE(IiaTable1 t) throws SQLException {
		amPmRate.init(t.applappl, t.appltype, t.applclass, t.txBrCode, t.accYear, t.applrun, 
				t.kicoveryear, t.kicovermonth, t.kicoverday, t.effectivedate, t.expirydate, 
				t.reportdate, t.policydate, 
				t.polgrossprem, t.bhtperilplorgsi, t.perilplrate, 
				t.bhtperilplorggprem, t.polnetgrossprem, 
				t.taxstampno, t.poltax, t.polduty, t.polgrossprem, t.polsuminsure, 
				t.agtcode, t.brkcode, 
				t.cashdate, t.policytype, t.disctype, t.lastnet,
				t.nopay, t.oldappl, t.oldtype, t.oldclass, t.oldbranch, t.oldyear, t.oldrun, t.renew);
		amPmRate.write();
	}

	private void  insert_FI_INSCUST_DESC(IiaTable1 t) throws SQLException {
		// Every output field starts empty, so a missing row leaves "" in place; a column that
		// exists but holds null is copied as null. accNum2, ghbdep and ghbbranch are never filled
		// here.
		String titleName1 = "";
		String name1 = "";
		String sName1 = "";
		String titleName2 = "";
		String name2 = "";
		String sName2 = "";
		
		String accNum1 = "";
		String accNum2 = "";
		String accNum3 = "";
		
		String address = "";
		String moo = "";
		String vilage = "";
		String soi = "";
		String road = "";
		String district = "";
		String loccode = "";
		String zipcode = "";
		String telnum = "";
		String faxnum = "";

		String locaaddress = "";
		String locmoo = "";
		String locvilage = "";
		String locsoi = "";
		String locroad = "";
		String locdistrict = "";
		String locloccode = "";
		String loczipcode = "";
		
		String ghbdep = "";
		String ghbbranch = "";

        // insured name
		List<Map> lm = sqlI.query(sqlSelectInsuredName, 1, t.txBrCode, t.txId);
		if (lm.size() > 0) {
			titleName1 = (String) lm.get(0).get("t_title");
			name1 = (String) lm.get(0).get("t_firstname");
			sName1 = (String) lm.get(0).get("t_lastname");
		}
        // second insured item name
		List<Map> lm2 = sqlI.query(sqlSelectInsuredName, 2, t.txBrCode, t.txId);
		if (lm2.size() > 0) {
			Map m = lm2.get(0);
			titleName2 = (String) m.get("t_title");
			name2 = (String) m.get("t_firstname");
			sName2 = (String) m.get("t_lastname");
		}
        // insured address
		List<Map> lm3 = sqlI.query(sqlSelectInsuredAddress, t.txBrCode, t.txId);
		if (lm3.size() > 0) {
			Map m = lm3.get(0);
			address = (String) m.get("no");
			moo = (String) m.get("moo");
			vilage = (String) m.get("t_address");
			soi = (String) m.get("t_soi");
			road = (String) m.get("t_road");
			Integer districtId = (Integer) m.get("districtid");
			// districtMap.get returns null for a null districtid or an id not in tudst, and that
			// null flows into both district and loccode.
			district = districtMap.get(districtId);
			loccode = getLoccode(district);
			
			zipcode = (String) m.get("zipcode");
			telnum = (String) m.get("telno1");
			faxnum = (String) m.get("faxno");
		}
		List<Map> lm4 = sqlI.query(sqlSelectLocation, t.txId, t.txBrCode);
		if (lm4.size() > 0) {
			Map m = lm4.get(0);
            locaaddress = (String) m.get("no");
			locmoo = (String) m.get("moo");
			locvilage = (String) m.get("t_address");
			locsoi = (String) m.get("t_soi");
			locroad = (String) m.get("t_road");
			// The raw column value is used as the key, so it matches only if the driver returns an
			// Integer equal to the one loadDistrict stored.
			locdistrict = districtMap.get(m.get("districtid"));
			locloccode = getLoccode(locdistrict);
			loczipcode = (String) m.get("zipcode");
		}
		List<Map> lm5 = sqlI.query(sqlSelectAccount, t.txBrCode, t.txId);
		if (lm5.size() > 0) 
			accNum1 = (String) lm5.get(0).get("accountno");
		
		List<Map> lm6 = sqlI.query(sqlSelectIdCard, t.txBrCode, t.txId);
		if (lm6.size() > 0)
			accNum3 = (String) lm6.get(0).get("idcardno");
		// The insured's telnum and faxnum are passed a second time in the location block, because
		// no location phone or fax is read.
		insCustDesc.init(
			t.applappl, t.appltype, t.applclass, t.txBrCode, t.accYear, t.applrun, 
			t.renew,
			titleName1, name1, sName1, titleName2, name2, sName2, 
			accNum1, accNum2, accNum3, 
			address, moo, vilage, soi, road, district, loccode, zipcode, telnum, faxnum,
			locaaddress, locmoo, locvilage, locsoi, locroad, locdistrict, locloccode, loczipcode, telnum, faxnum,
			t.riskexpmain, t.agtcode, t.brkcode, ghbdep, ghbbranch,
			t.oldappl, t.oldtype, t.oldclass, t.oldbranch, t.oldyear, t.oldrun);
		insCustDesc.write();
	}
	
	/**
	 * No occupancy record is written when the policy has no jfbd row.
	 */
	private void insert_FI_OCCUPAN_DESC(IiaTable1 t) throws SQLException {
		String frontsb = "";
		BigDecimal    discount_present = null;            // percent discount
		List<Map> lm = sqlI.query(sqlJFBD, t.txId, t.txBrCode);
		if (lm.size() > 0)
		{
			// sqlJFBD has no ORDER BY, so the building number comes from whichever row the
			// database returns first; a null buildingno throws when it is unboxed to int.
			int occupanseq = (Integer) lm.get(0).get("buildingno");
			List<Map> lm2 = sqlI.query(sqlDiscount, t.txId, t.txBrCode);
			if (lm2.size() > 0) 
    			discount_present = (BigDecimal) lm2.get(0).get("spcdpercent");
			
			occupanDesc.init(t.applappl, t.appltype, t.applclass, t.txBrCode, t.accYear, t.applrun, 
				occupanseq, frontsb, discount_present);
			occupanDesc.write();
		}
	}
	
	/**
	 * The six policy key fields are passed twice, around the sum insured, the gross premium, a
	 * null and three empty strings.
	 */
	private void insert_FI_DISASTER(IiaTable1 t) {
		disaster.init(t.applappl, t.appltype, t.applclass, t.txBrCode, t.accYear, t.applrun,
			t.polsuminsure, t.polgrossprem, null,
			"", "", "", 
			t.applappl, t.appltype, t.applclass, t.txBrCode, t.accYear, t.applrun
			);
		disaster.write();
	}
	
	/**
	 * The optional arguments are a month offset, default 1, and an output directory, default
	 * "data"; a non-numeric offset is reported and 1 is kept.
	 */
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
		
		// %02d pads the offset, so period 1 gives _m01_ followed by today's yyyyMMdd, and all four
		// files of the run share this suffix.
		String d = String.format("_m%02d_%s", period, sdf.format(new Date()));
		ImportService1 service1 = new ImportService1(d, path);
		service1.execute(period);
	}
}
