/*
 * Builds a bank payment file from payment records in an Informix database. Each payment row
 * selected for a date range becomes one TXN record, followed by one WHT record when
 * withholding-tax rows exist for it. The constructor opens the database connection and the output
 * file, and hands the file's stream to the WHT writer so both record kinds go into one file in the
 * order they are written. execute runs the main query, fills the shared Transaction and WhtLine
 * objects for each row, and runs three more queries per row for the tax data. Payer tax id, name
 * and address come from cached lookups, and main parses the dates and drives the run.
 */
package com.valdelio.insure;

import com.valdelio.insure.bank.tmb.Transaction;
import com.valdelio.insure.bank.tmb.WhtLine;
import com.ralleren.util.MyProp;
import com.ralleren.util.SQLjdbc;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenPaymentTMB {
	/**
	 * Used only to report payment rows rejected for having more than two withholding-tax names.
	 */
	static Log log = LogFactory.getLog(GenPaymentTMB.class);

	protected MyProp informixProp;
	protected SQLjdbc sqlI;
	protected Transaction transaction;
	/**
	 * One WhtLine is reused for every payment row and is cleared before each use.
	 */
	protected WhtLine whtLine;	
	/**
	 * Goes into every TXN record as a fixed value, while WHT records take the payer name from the
	 * database through getPayerName.
	 */
	protected String payerName  = "\u0e40\u0e18\ufffd\u0e40\u0e18\u0e03\u0e40\u0e18\u0e14\u0e40\u0e18\u0e09\u0e40\u0e18\u0e11\u0e40\u0e18\u2014  \u0e40\u0e18\ufffd\u0e40\u0e18\u0e03\u0e40\u0e18\u0e18\u0e40\u0e18\ufffd\u0e40\u0e19\ufffd\u0e40\u0e18\u2014\u0e40\u0e18\u0e02\u0e40\u0e18\ufffd\u0e40\u0e18\u0e12\u0e40\u0e18\ufffd\u0e40\u0e18\u0e14\u0e40\u0e18\ufffd\u0e40\u0e18\ufffd\u0e40\u0e18\u0e03\u0e40\u0e18\u0e10\u0e40\u0e18\ufffd\u0e40\u0e18\u0e11\u0e40\u0e18\ufffd\u0e40\u0e18\u00a0\u0e40\u0e18\u0e11\u0e40\u0e18\u0e02  \u0e40\u0e18\ufffd\u0e40\u0e18\u0e13\u0e40\u0e18\ufffd\u0e40\u0e18\u0e11\u0e40\u0e18\u201d (\u0e40\u0e18\u0e01\u0e40\u0e18\u0e0b\u0e40\u0e18\u0e12\u0e40\u0e18\ufffd\u0e40\u0e18\ufffd)" ;
	/**
	 * With the default "MCP", execute skips the branch code, the SMART and BAHTNET codes and the
	 * post interval; deliveryMethod is always written as it stands.
	 */
	protected String transactionType = "MCP";
	protected String deliveryMethod = "OC";
	protected String postInterval = "00002";
	
	/**
	 * Appends a trailing slash so the directory can be joined to the file name, e.g. "data" gives
	 * "data/transactionTMB.txt". It must complete before execute, which uses sqlI, transaction and
	 * whtLine.
	 */
	GenPaymentTMB(String path) throws Exception {
		if (!path.endsWith("/")) path += "/"; 
		
		informixProp = new MyProp("informix.prop");
		sqlI = new SQLjdbc();
		sqlI.init(informixProp);
		
		transaction = new Transaction();
		transaction.init(path + "transactionTMB.txt");
		
		whtLine = new WhtLine();
		// Sharing the stream makes each WHT record follow its TXN record in the same file.
		whtLine.setFos(transaction.getFos());
	}
	
	/**
	 * Selects payments with status A whose rprefdate lies between the two bound strings, joined to
	 * their first cheque row (seqno 1) whose pay type has payflag Q and banktransflag Y, limited
	 * to bank code 006 and pay type qc; bankaccountnoint is looked up in tacbk by company bank
	 * code and becomes the debit account.
	 */
	String sqlSelect = "select jarp.dfrpreferno, jarp.rprefdate, jarp.amt, jarp.payeename, \n"
			+ "       jacq.compbankcode, jacq.bankcode, jacq.bankbranchcode,\n"
			+ "       jacq.payentityid, jacq.payentbrcode ,jacq.chequedate, jacq.pibankaccountno, \n"
			+ "       (select bankaccountnoint from tacbk where tacbk.compbankcode=jacq.compbankcode) as bankaccountnoint,\n"
			+ "       jacq.contaddress, jarp.jarpid, jarp.txbrcode \n"
			+ "from jarp, jacq, tapyt \n"
			+ "where jarp.jarpid = jacq.jarpid\n"
			+ "and jarp.txbrcode = jacq.txbrcode \n"
			+ "and jacq.seqno = 1\n"
			+ "and jacq.paytype = tapyt.paytype \n"
			+ "and tapyt.payflag = 'Q'\n"
			+ "and tapyt.banktransflag = 'Y'\n"
			+ "and jarp.status = 'A'\n"
			+ "and jarp.rprefdate between ? AND ?  \n"
			+ "and jacq.bankcode = '006' and  jacq.paytype='qc'";
	
	
	private void execute(java.util.Date fromDate, java.util.Date toDate) throws SQLException {
		// Locale.UK keeps the pattern on the Gregorian calendar whatever the machine's default
		// locale is; both bounds are bound as eight-digit yyyyMMdd text.
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd", Locale.UK);
		
		String sFromDate = sdf1.format(fromDate);
		String sToDate = sdf1.format(toDate);
		
		
		ResultSet rs = sqlI.exec(sqlSelect, sFromDate, sToDate);
		while(rs.next()) {
			System.out.println("**** start ****");
			System.out.println(rs.getString("dfrpreferno") + "  " +
			                   rs.getString("rprefdate"));
			
			transaction.setRecId("TXN");
			transaction.setPayerName(payerName);
			transaction.setBeneficiaryName(rs.getString("payeename"));
			transaction.setBeneficiaryAddress(rs.getString("contaddress"));
			transaction.setCustomerReference(rs.getString("dfrpreferno"));
			// The cheque date serves as both the effective date and the pickup date.
			transaction.setEffectiveDate(rs.getDate("chequedate"));
			transaction.setPickupDate(rs.getDate("chequedate"));
			transaction.setPaymentCurrency("THB");
			transaction.setDebitActionNum(rs.getString("bankaccountnoint"));
			transaction.setPaymentAmount(rs.getBigDecimal("amt"));
			transaction.setAccount(rs.getString("pibankaccountno"));
			// Bank and branch codes are concatenated, with a null part left out, e.g. "006" and
			// "0123" give "0060123".
			if (!"MCP".equals(transactionType)) { // MCP don't have bankcode and bankbranchcode
				String bankcode = rs.getString("bankcode");
				String bankbranchcode = rs.getString("bankbranchcode");
				String bk = "";
				if (bankcode  != null) bk += bankcode;
				if (bankbranchcode != null) bk += bankbranchcode;
				transaction.setBranchCode(bk);
			}
			if (!"MCP".equals(transactionType)) { // MCP don't have SmartTransactionCode and BahtnetObjectiveCode 
				transaction.setSmartTransactionCode("59");
				transaction.setBahtnetObjectiveCode("00");
			}
			transaction.setDeliveryMethod(deliveryMethod);
			transaction.setPickupLocation("MAHAPRUETARAM");
			transaction.setChargeOnAccount("OUR");
			
			transaction.setTransactionType(transactionType);
			if (!"MCP".equals(transactionType)) { // MCP don't have post interval 
				transaction.setPostInterval(postInterval);
			}
			transaction.setEndOfRecord("END");
			
			// jarpid and txbrcode are the key for the three withholding-tax queries below.
			String jarpid = rs.getString("jarpid");
			String txbrcode = rs.getString("txbrcode");
			
			// sqlSelectCountWht returns one row per distinct payee name, so totalRec counts names,
			// not tax rows.
			List<String> nameList = new ArrayList<String>();
			List<Map> lc = sqlI.query(sqlSelectCountWht, jarpid, txbrcode);
			for(Map m : lc) {
				nameList.add((String)m.get("name"));
			}
			int totalRec = nameList.size();
			// With two or fewer names the TXN record is written first, and one WHT record follows
			// only when there is at least one name; with three or more names neither record is
			// written and the row is logged instead.
			if (totalRec <= 2) {
				transaction.write();
				if (nameList.size() > 0) {
				// Cleared once per payment, before slots 0 and 1 are filled for its names.
				whtLine.clear();
				whtLine.setRecId("WHT");
				System.out.println("totalRec = " + totalRec);
				for(int i=0;i<totalRec;i++) {
					String name = nameList.get(i);
					System.out.println("name = [" + name +"]");
					
					System.out.println("jarpid = [" + jarpid + "]");
					System.out.println("txbrcode = [" + txbrcode + "]");
					System.out.println(sqlSelectWhtInfo);
					// Only the first matching jatw row supplies the tax id, tax type, payee name
					// and address; when no row matches, slot i is left unfilled.
					List<Map> lw = sqlI.query(sqlSelectWhtInfo, jarpid, txbrcode, name);
					Integer whTaxType;
					if (lw.size() > 0) {
						Map mw = lw.get(0);
						System.out.println("rs3 true");
						System.out.println("tax id = " + mw.get("taxid"));
						// i is 0 or 1 here, because totalRec is at most 2.
						WhtLine.WHTP whtp = whtLine.getWhtp()[i];
						
						whtp.setTaxId((String)mw.get("taxid"));
						whtp.setWhtPayerTaxId(getPayerTaxId());
						// The value is parsed from its string form, so a null or non-numeric
						// whtaxtype throws NumberFormatException and ends the run.
						whTaxType = Integer.parseInt(mw.get("whtaxtype") + "");
						whtp.setWhtType(whTaxType);
						whtp.setWhtPayerName(getPayerName());
						whtp.setWhtPayerAddr(getPayerAddress());
						whtp.setWhtPayeeName((String)mw.get("name"));
						whtp.setWhtPayeeAddr((String)mw.get("address"));
						System.out.println(sqlSelectWhtAmt);
						// Groups the name's tax rows by type, description and rate, summing the
						// tax and base amounts; only the first four groups are used.
						List<Map> lwa = sqlI.query(sqlSelectWhtAmt, jarpid, txbrcode, name);
						int count = 0;
						for(int j=0; j<lwa.size(); j++) {
							if (j>=4) break; // at most 4 whtt records per whtp
							Map wa = lwa.get(j);
							WhtLine.WHTT whtt = whtp.getWhtt()[j];
							whtt.setTaxableAmount((BigDecimal)wa.get("basicamt"));
							whtt.setTaxType((String)wa.get("descno"));
							whtt.setTaxTypeDesc((String)wa.get("description"));
							// movePointLeft(2) divides the rate column by 100, e.g. 3 becomes
							// 0.03.
							whtt.setTaxRate(((BigDecimal)wa.get("rate")).movePointLeft(2));
							whtt.setTaxAmount((BigDecimal)wa.get("taxamt"));
						}
					}
				}
				// Written once, after every name's slot has been processed.
				whtLine.write();
			   }
			}else{
				log.error("WHT more than 2 records cannot export to bank"  + " jarpid = " + jarpid + "  txbrcode " + txbrcode + " count = " + totalRec);
			}
		}
			// The result set is closed only after every row has been processed.
			rs.close();
	}
	
	String sqlSelectCountWht =
			"select name, count(*)\n"
	      + "from jatw\n"
	      + "where jatw.jarpid =  ? \n" 
	      + "and jatw.txbrcode = ? \n"
	      + "group by name  \n";
	
	String sqlSelectWhtInfo =
			"select * \n"
	      + "  from  jatw\n"   
	      + "  where jatw.jarpid =  ?\n"
          + "  and jatw.txbrcode = ?\n" 
	      + "  and jatw.name =  ?\n";
	
	String sqlSelectWhtAmt = 
			 "select  descno, description,  rate, sum(taxamt) as taxamt, sum(basicamt)as basicamt\n"
		   + " from jatw\n"
		   + " where jatw.jarpid = ?\n"
		   + " and jatw.txbrcode = ?\n"
		   + " and jatw.name =  ?\n"
		   + " group by descno, description, rate ";
	
	String sqlSelectPayerTaxId =
			  "select incometaxno\n"
	        + "from tuepy\n"
	        + "where entityid = 1\n"
	        + "and brcode = '000'"
	        ;
	/**
	 * Kept in a static field shared by all instances. The query runs again on every call until it
	 * yields a non-empty value, so an empty or missing incometaxno is looked up each time.
	 */
	static String payerTaxId = "";
	private String getPayerTaxId() throws SQLException {
		if (payerTaxId.length() == 0) {
			String result = "";
			ResultSet rs = sqlI.exec(sqlSelectPayerTaxId);
			if (rs.next()) {
				result = rs.getString("incometaxno");
			}
			rs.close();
			payerTaxId = result;
		}
		return payerTaxId;
	}
	
	/**
	 * Reads the current name version of entity 1 in branch 000, joined with the title table.
	 */
	String sqlSelectPayerName =
			  "select t_title, t_firstname, t_lastname, t_suffix \n"
		    + "  from tuenm\n"
		    + "  inner join tuttn on (tuenm.titleid=tuttn.titleid) \n"
		    + "  where entityid = 1\n"
		    + "  and brcode = '000'\n"
			+ "  and lastversion = 'Y'";
	
	/**
	 * Cached the same way as payerTaxId: a query with no rows leaves it empty and is repeated on
	 * the next call.
	 */
	static String _payerName = "";
	private String getPayerName() throws SQLException{
		if (_payerName.length() == 0) {
			String result = "";
			List<Map> lm = sqlI.query(sqlSelectPayerName);
			if (lm.size() > 0) {
				Map m = lm.get(0);
				String title = myTrim((String)m.get("t_title"));
				String firstName = myTrim((String)m.get("t_firstname"));
				String lastName = myTrim((String)m.get("t_lastname"));
				String suffix = myTrim((String)m.get("t_suffix"));
				
				// Parts are joined with single spaces except the suffix, which is appended
				// directly, e.g. title "T", first "F", last "L" and an empty suffix give "T F L".
				result = title + " " + firstName + " " + lastName + suffix;
			}
			_payerName = result;
		}
		// Printed on every call, including cached ones.
		System.out.println("Payer name = [" + _payerName + "]");
		return _payerName;
	} 
	/**
	 * Turns null into an empty string so that concatenation never shows the text "null".
	 */
	private String myTrim(String s) {
		String result = "";
		if (s != null) {
			result = s.trim();
		}
		return result;
	}
	
	/**
	 * District, amphur and province names are resolved by subqueries on the ids stored in tuead.
	 */
	String sqlSelectPayerAddress =
		      "select  t_address, no , moo , t_soi, t_road ,\n"  
            + "     (select tudst.t_districtname from tudst where tudst.districtid  = tuead.districtId and tudst.amphurid = tuead.amphurid) as district_name, \n"
		    + "     (select tuamp.t_amphurname from tuamp where tuamp.amphurid = tuead.amphurid and tuamp.provinceid = tuead.provinceid) as amphurname, \n"
			+ "     (select tupvn.t_provincename from tupvn where tupvn.provinceid = tuead.provinceid) as provincename,\n"
		    + "      zipcode\n" 
		    + " from tuead\n"
		    + " where entityid = 1\n"
		    + " and brcode = '000'\n"
		    + " and lastversion = 'Y'\n";
	
	static String payerAddress = "";
	private String getPayerAddress() throws SQLException {
		if (payerAddress.length() == 0) {
			String result = "";
			ResultSet rs = sqlI.exec(sqlSelectPayerAddress);
			if (rs.next()) {
				// Each part goes through myTrim like the name, so a null column gives an empty part.
				result = myTrim(rs.getString("t_address")) + " " + myTrim(rs.getString("no")) + " " + myTrim(rs.getString("moo")) + " " + myTrim(rs.getString("t_soi")) + " " +
			             myTrim(rs.getString("t_road")) + " " + myTrim(rs.getString("district_name")) + " " +
			             myTrim(rs.getString("amphurname")) + " " + myTrim(rs.getString("provincename")) + " " + myTrim(rs.getString("zipcode"));
			}
			rs.close();
			payerAddress = result;
		}
		return payerAddress;
	}
	
	/**
	 * Needs from and to dates as yyyyMMdd; a third argument replaces the default output directory
	 * "data". An unparsable date makes parse throw ParseException before any connection is opened.
	 */
	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.out.println("used GenPayment <fromDate> <toDate>");
			System.out.println("     DateFormat yyyyMMdd");
			System.exit(-1);
		}
		String path = "data"; 
		if (args.length > 2) path = args[2];
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.UK);
		Date fromDate = sdf.parse(args[0]);
		Date toDate = sdf.parse(args[1]);
		
		System.out.printf("gen payment for date %s to %s\n", sdf.format(fromDate), sdf.format(toDate));
		
		GenPaymentTMB genPayment = new GenPaymentTMB(path);
		genPayment.execute(fromDate, toDate);
	}
}
