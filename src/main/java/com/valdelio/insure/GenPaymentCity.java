/*
 * Exports approved bank-transfer payments for bank code 017 in a date range as transaction
 * records, each optionally followed by withholding-tax (WHT) detail lines. main parses the dates
 * and output directory, then calls execute. The constructor opens the database from informix.prop,
 * opens transactionCiti.txt through Transaction, and hands its stream to Inv so both write into
 * one file. execute reads each payment row, fills the transaction fields, writes the record, and
 * then appends the WHT lines built from jatw rows. The payer getters cache their query results in
 * static fields.
 */
package com.valdelio.insure;

import com.valdelio.insure.bank.citi.Inv;
import com.valdelio.insure.bank.citi.Transaction;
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

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenPaymentCity {
	static Log log = LogFactory.getLog(GenPaymentCity.class);

	protected MyProp informixProp;
	protected SQLjdbc sqlI;
	protected Transaction transaction;
	protected Inv inv;

	/**
	 * A missing trailing slash is added so that "data" becomes "data/transactionCiti.txt". The
	 * transaction must be initialised before inv takes its stream.
	 */
	GenPaymentCity(String path) throws Exception{
		if (!path.endsWith("/")) path += "/";
		this.informixProp = new MyProp("informix.prop");
		sqlI = new SQLjdbc();
		sqlI.init(informixProp);

		transaction = new Transaction();
		transaction.init(path + "transactionCiti.txt");
		inv = new Inv();
		// Because inv shares this stream, each block of inv lines lands directly after the
		// transaction record written just before it.
		inv.setFos(transaction.getFos());
	}

	/**
	 * Takes the first cheque row (seqno 1) of each payment with status 'A', a pay type flagged Q
	 * and Y, bank 017 and pay type tr, and a rprefdate between the two bound values. The subquery
	 * maps compbankcode to the internal debit account number.
	 */
	String sqlSelect = 
			  "select jarp.dfrpreferno, jarp.rprefdate, jarp.amt, jarp.payeename, \n"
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
			+ "and jacq.bankcode = '017' and  jacq.paytype='tr'";
	
	/**
	 * Returns one row per distinct WHT name on a payment; execute uses the row count to decide
	 * whether the payment can be exported.
	 */
	String sqlSelectCountWht = 
			  "select name, count(*)\n"
			+ "from jatw\n"
			+ "where jatw.jarpid =  ? \n"
			+ "and jatw.txbrcode = ? \n"
			+ "group by name  \n"
			;

	/**
	 * Only the first returned row is read, for its taxid, name and address.
	 */
	String sqlSelectWhtInfo = "select * \n"
			+ "  from  jatw\n"
			+ "  where jatw.jarpid =  ?\n"
			+ "  and jatw.txbrcode = ?\n"
			+ "  and jatw.name =  ?\n";
	
	/**
	 * Totals tax and base amounts per description and rate; at most three of these groups are
	 * written.
	 */
	String sqlSelectWhtAmt = "select  descno, description,  rate, sum(taxamt) as taxamt, sum(basicamt)as basicamt\n"
			+ " from jatw\n"
			+ " where jatw.jarpid = ?\n"
			+ " and jatw.txbrcode = ?\n"
			+ " and jatw.name =  ?\n"
			+ " group by descno, description, rate ";

	/**
	 * Both bounds are bound to the query as yyyyMMdd strings, so 2024-01-05 becomes "20240105".
	 */
	private void execute(Date fromDate, Date toDate) throws SQLException{
		SimpleDateFormat sdfddMMyyyy = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd", Locale.UK);
		String sFromDate = sdf1.format(fromDate);
		String sToDate = sdf1.format(toDate);

		ResultSet rs = sqlI.exec(sqlSelect, sFromDate, sToDate);
		while (rs.next()){
			System.out.println("**** start ****");
			System.out.println(rs.getString("dfrpreferno")+"  "
					+ rs.getString("rprefdate"));

			transaction.setProductCode("PLC");
			transaction.setDebitAccountCountryCode("TH");
			transaction.setDebitAccountNumber(rs.getString("bankaccountnoint"));
			transaction.setPaymentCurrency("THB");
			transaction.setPaymentAmount(rs.getBigDecimal("amt"));
			transaction.setValueDate(sdf1.format(rs.getDate("chequedate")));
			transaction.setTransactionRefNumber(rs.getString("Dfrpreferno"));
			transaction.setOrderingPartyName("EXAMPLE PAYER CO - VENDOR 000000");
			transaction.setBeneficiaryName(rs.getString("Payeename"));
			transaction.setBeneficiaryAccountNumber(rs.getString("pibankaccountno"));
			String bk = getBankCode(rs.getString("bankcode"), rs.getString("bankbranchcode"));
			transaction.setBeneficiaryBankRoutingCode(bk);
			transaction.setPaymentDetailsLine1("");
			transaction.setPaymentDetailsLine2("");
			transaction.setPaymentDetailsLine3("");
			transaction.setChargesIndicator("OUR");
			transaction.setChargesAccount("");
			transaction.setAdviceToName("");
			transaction.setInternetAddress("");
			transaction.setDomainName("");
			// VAT and WHT totals stay zero even when jatw rows exist; the WHT figures appear only
			// in the inv lines.
			transaction.setTransactionType("04");
			transaction.setDeliveryMethod("");
			transaction.setPayableAtLocation("");
			transaction.setBeneficiaryTaxId("");
			transaction.setInvoiceAmount(rs.getBigDecimal("amt"));
			transaction.setBeneficiaryChargeAmount(BigDecimal.ZERO);
			transaction.setTotalVatAmount(BigDecimal.ZERO);
			transaction.setTotalWhtAmount(BigDecimal.ZERO);
			
			String jarpid = rs.getString("jarpid");
			String txbrcode = rs.getString("txbrcode");
			// find wht
			List<String> nameList = new ArrayList<String>();
			List<Map> lc = sqlI.query(sqlSelectCountWht, jarpid, txbrcode);
			for (Map m: lc){
				nameList.add((String) m.get("name"));
			}
			int totalRec = nameList.size();
			// A payment with two or more WHT names is skipped entirely, with no transaction
			// record, and is only logged. With no names, only the transaction record is written.
			if (totalRec <= 1) {
				transaction.write();
				if (nameList.size() > 0) {
					inv.clear();
					inv.write();
					// totalRec is 1 here, so the body handles the single name.
					for (int i = 0; i < totalRec; i++) {
						String name = nameList.get(i);
						inv.clear();
						inv.setData(String.format("FAX"));
						inv.write();
						
						inv.clear();
						inv.write();

						inv.clear();
						inv.setData(String.format("WHT530000"));
						inv.write();

						/* find jatw for wht and write data */

						System.out.println(sqlSelectWhtInfo);
						List<Map> lw = sqlI.query(sqlSelectWhtInfo, jarpid, txbrcode, name);
						if (lw.size() > 0) {
							Map mw = lw.get(0);
							inv.clear();
							// %-13.13s pads or cuts the tax id to exactly 13 characters, so
							// "12345" gets 8 trailing spaces.
							inv.setData(String.format("WHT          %-13.13s",
									mw.get("taxid")));
							inv.write();

							inv.clear();
							inv.setData(String.format("WHT"));
							inv.write();

							inv.clear();
							inv.setData(String.format("WHT%s", mw.get("name")));
							inv.write();

							inv.clear();
							inv.setData(String.format("WHT"));
							inv.write();
							inv.clear();
							inv.setData(String.format("WHT"));
							inv.write();
							
							String address = (String) mw.get("address");
							// The address becomes four lines, each shorter than 70 characters,
							// with unused lines left empty.
							String[] addr = split(address, 70, 4);
							for (String ad : addr) {
								inv.clear();
								inv.setData(String.format("WHT%s", ad));
								inv.write();
							}
							for (int k = 0; k < 5; k++) {
								inv.clear();
								inv.setData(String.format("WHT"));
								inv.write();
							}

							System.out.println(sqlSelectWhtAmt);
							List<Map> lwa = sqlI.query(sqlSelectWhtAmt, jarpid, txbrcode, name);
							int count = 0;
							// Each group writes five lines: description, two blanks, amounts and
							// "WHT1".
							for (i = 0; i < lwa.size() && i < 3; i++) {
								Map wa = lwa.get(i);
								count++;
								inv.clear();
								// The description is padded or cut to 60 characters and followed
								// by the literal 99000000.
								inv.setData(String.format("WHT%-60.60s99000000", wa.get("description")));
								inv.write();

								inv.clear();
								inv.setData(String.format("WHT"));
								inv.write();

								inv.clear();
								inv.setData(String.format("WHT"));
								inv.write();

								// rate and amounts are written with two implied decimals
								long rate = ((BigDecimal)wa.get("rate")).movePointRight(2).longValue();
								long taxAmt = ((BigDecimal)wa.get("taxamt")).movePointRight(2).longValue();
								long taxableAmt = ((BigDecimal)wa.get("basicamt")).movePointRight(2).longValue();
								String date = sdfddMMyyyy.format(rs.getDate("chequedate"));
								inv.clear();
								inv.setData(String.format("WHT%06d%015d%015d%s", rate, taxableAmt, taxAmt, date));
								inv.write();

								inv.clear();
								inv.setData(String.format("WHT1"));
								inv.write();
							}
							// Each missing group is filled with five blank WHT lines, so every
							// block holds three 5-line groups. With one real group, 10 filler
							// lines follow.
							while (count < 3) {
								count++;
								for (int n=0; n < 5; n++){
									inv.clear();
									inv.setData(String.format("WHT"));
									inv.write();
								}
							}
						}
					}
				}
			} else {
				log.error("WHT more than 2 records cannot export to bank jarpid = "
						+ jarpid + "  txbrcode " + txbrcode + " count = "
						+ totalRec);
			}
		}
		// The result set is closed only after every row has been handled; an exception thrown
		// earlier leaves it open.
		rs.close();
	}

	/**
	 * The 70-character width and four-line limit are fixed literals: index only serves as the
	 * first loop counter, and count only sizes the array. A null address throws
	 * NullPointerException at split.
	 */
	private static String[] split(String address, int index, int count) {
		String[] result = new String[count];
		for (index = 0; index < count; index++) {
			result[index] = "";
		}
		String[] aa = address.split(" ");
		List<String> ls = new ArrayList<String>();
		String ss = aa[0];
		int len = ss.length();
		for (int ii = 1; ii < aa.length; ii++) {
			// Words are packed greedily, and a word joins the current line only if the joined
			// length stays under 70. A single word of 70 or more characters becomes a line of its
			// own. Lines after the fourth are dropped.
			if (len + 1 + aa[ii].length() < 70) {
				ss += " " + aa[ii];
			} else {
				ls.add(ss);
				ss = aa[ii];
			}
			len = ss.length();
		}
		ls.add(ss);

		for (int k = 0; k < 4; k++) {
			if (k < ls.size()) {
				result[k] = ls.get(k);
			}

		}
		return result;
	}

	/**
	 * Builds a 7-character routing code by zero-padding the bank code to 3 and the branch to 4, so
	 * "17" and "12" give "0170012". Longer inputs are not cut, and a null argument fails at trim.
	 */
	private String getBankCode(String bankcode, String bankbranchcode) {
		return StringUtils.leftPad(bankcode.trim(), 3, '0')
				+ StringUtils.leftPad(bankbranchcode.trim(), 4, '0');
	}

	String sqlSelectPayerTaxId = "select incometaxno\n"
			+ "from tuepy\n"
			+ "where entityid = 1\n"
			+ "and brcode = '000'";
	static String payerTaxId = ""; 

	/**
	 * The tax id is fetched once and kept in a static field for all instances. If the query
	 * returns nothing or an empty value, the cache stays empty and the query runs again on the
	 * next call.
	 */
	private String getPayerTaxId() throws SQLException{
		if (payerTaxId.length() == 0){
			String result = "";
			ResultSet rs = sqlI.exec(sqlSelectPayerTaxId);
			if (rs.next()){
				result = rs.getString("incometaxno");
			}
			rs.close();
			payerTaxId = result;
		}
		return payerTaxId;
	}

	String sqlSelectPayerName = "select t_title, t_firstname, t_lastname, t_suffix \n"
			+ "  from tuenm\n"
			+ "  inner join tuttn on (tuenm.titleid=tuttn.titleid) \n"
			+ "  where entityid = 1\n"
			+ "  and brcode = '000'\n"
			+ "  and lastversion = 'Y'";
	
	static String _payerName = "";
	
	private String getPayerName() throws SQLException{
		if (_payerName.length()== 0){
			String result = "";
			List<Map> lm = sqlI.query(sqlSelectPayerName);
			if (lm.size() > 0){
				Map m = lm.get(0);
				String title = myTrim((String)m.get("t_title"));
				String firstName = myTrim((String)m.get("t_firstname"));
				String lastName = myTrim((String)m.get("t_lastname"));
				String suffix = myTrim((String)m.get("t_suffix"));
				// Title, first name and last name are joined by spaces, but the suffix is appended
				// to the last name with no space.
				result = title + " " + firstName +" " + lastName + suffix;
			}
			_payerName = result;
		}
		System.out.println("Payer name = [" + _payerName + "]");
		return _payerName;
	}
	
	/**
	 * Turns null into an empty string so that concatenation never shows the text "null".
	 */
	private String myTrim(String s){
		String result = "";
		if (s != null){
			result = s.trim();
		}
		return result;
				
	}
	String sqlSelectPayerAddress = "select  t_address, no , moo , t_soi, t_road ,\n" +
			 "     (select tudst.t_districtname from tudst where tudst.districtid  = tuead.districtId and tudst.amphurid = tuead.amphurid) as district_name, \n" +
			 "     (select tuamp.t_amphurname from tuamp where tuamp.amphurid = tuead.amphurid and tuamp.provinceid = tuead.provinceid) as amphurname, \n"  +
			 "     (select tupvn.t_provincename from tupvn where tupvn.provinceid = tuead.provinceid) as provincename,\n" + 
			 "      zipcode\n" +
			 " from tuead\n" + 
			 " where entityid = 1\n" + 
			 " and brcode = '000'\n" + 
			 " and lastversion = 'Y'\n";

	static String payerAddress = "";
	
	private String getPayerAddress() throws SQLException{
		if (payerAddress.length() == 0){
			String result = "";
			ResultSet rs = sqlI.exec(sqlSelectPayerAddress);
			if (rs.next()){
				// Nine trimmed parts are joined by single spaces, so empty parts leave runs of
				// spaces; the split method's space-based wrapping would turn these into empty
				// words.
				result = myTrim(rs.getString("t_address")) + " " +
						 myTrim(rs.getString("no")) + " " +
						 myTrim(rs.getString("moo")) + " " +
						 myTrim(rs.getString("t_soi")) + " " +
						 myTrim(rs.getString("t_road")) + " " +
						 myTrim(rs.getString("district_name")) + " " +
						 myTrim(rs.getString("amphurname")) + " " +
						 myTrim(rs.getString("provincename")) + " " +
						 myTrim(rs.getString("zipcode"));
			}
			rs.close();
			payerAddress = result;
		}
		return payerAddress;
	}

	/**
	 * Takes fromDate and toDate as yyyyMMdd and an optional output directory that defaults to
	 * "data". With fewer than two arguments, it prints usage and exits with -1. Unparseable dates
	 * throw ParseException before any database work starts.
	 */
	public static void main(String[] args) throws Exception{

		if (args.length < 2){
			System.out.println("used GenPayment <fromDate> <toDate>");
			System.out.println("     DateFormat yyyyMMdd");
			System.exit(-1);
		}

		String path = "data";
		if (args.length > 2){
			path = args[2];
		}

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.UK);
		Date fromDate = sdf.parse(args[0]);
		Date toDate = sdf.parse(args[1]);

		System.out.printf("gen payment for date %s to %s\n", sdf.format(fromDate), sdf.format(toDate));
		GenPaymentCity genPayment = new GenPaymentCity(path);
		genPayment.execute(fromDate, toDate);
	}
}
