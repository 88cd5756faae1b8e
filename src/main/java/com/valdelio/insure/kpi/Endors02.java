/*
 * Builds one pipe-separated text row per endorsement, carrying the application key, the
 * endorsement number, its dates and its premium amounts. A caller first calls init(fileName),
 * which creates the file and writes the column-name header. For each row it then fills the fields
 * with the long init overload and calls write() from KPIRec, and it ends with close(). Fields keep
 * their values between rows, so each row needs a fresh call to the long init that supplies every
 * column.
 */
package com.valdelio.insure.kpi;

import java.math.BigDecimal;
import java.util.Date;

public class Endors02 extends KPIRec{
	protected String applappl; //Application
	protected String appltype; //Appl Type
	protected String applclass; //App Class
	protected String applbranch; //Appl Branch
	protected String applyear; //Appl Year
	protected long applrun; //Appl Run
	protected int seq; //Seq.
	protected String type; //Type
	protected String ends_year; //Ends Year
	protected String ends_no; //Endors No
	protected Date ends_d; //Endors Date
	protected Date schg_d; //Effective Date
	protected BigDecimal amount_am; //Sum Insured
	protected BigDecimal ins_am; //Total Insured
	protected BigDecimal pm; //Premium
	protected BigDecimal ins_pm; //Compuls Prem
	protected BigDecimal tax; //Vat
	protected BigDecimal stamp; //Duty
	protected BigDecimal net_pm; //Total
	protected Date cash_d; //Receive Date
	protected Date canceldate; //Cancel Date
	protected String cancelyear; //Cancel Year
	protected String cancelno; //Cancel No
	protected String cancelreason; //Cancel Reason

	@Override
	public void init(String fileName) throws Exception {
		super.init(fileName);

		// Column names follow the order of the values joined in toString(). Adding or moving a
		// field means changing both strings together, or names and values shift against each
		// other.
		String first = "applappl|appltype|applclass|applbranch|applyear|applrun|seq|type|ends_year|ends_no|ends_d|schg_d|amount_am|ins_am|pm|ins_pm|tax|stamp|net_pm|cash_d|canceldate|cancelyear|cancelno|cancelreason\n";
		fos.write(first.getBytes("utf-8"));

	}

	public void init(String applappl,
			String appltype,
			String applclass,
			String applbranch,
			String applyear,
			long applrun,
			int seq, String type, String ends_year, String ends_no,
			Date ends_d, Date schg_d, BigDecimal amount_am,
			BigDecimal ins_am, BigDecimal pm, BigDecimal ins_pm,
			BigDecimal tax, BigDecimal stamp, BigDecimal net_pm,
			Date cash_d, Date canceldate, String cancelyear,
			String cancelno, String cancelreason) {
		this.applappl = applappl;
		this.appltype = appltype;
		this.applclass = applclass;
		// Branch code "000" is written out as "001". Any other value, null included, is kept
		// unchanged, because equals is called on the literal.
		if("000".equals(applbranch)){
			this.applbranch = "001";
		}else{
			this.applbranch = applbranch;
		}
		this.applyear = applyear;
		this.applrun = applrun;
		this.seq = seq;
		this.type = type;
		this.ends_year = ends_year;
		this.ends_no = ends_no;
		this.ends_d = ends_d;
		this.schg_d = schg_d;
		this.amount_am = amount_am;
		this.ins_am = ins_am;
		this.pm = pm;
		this.ins_pm = ins_pm;
		this.tax = tax;
		this.stamp = stamp;
		this.net_pm = net_pm;
		this.cash_d = cash_d;
		this.canceldate = canceldate;
		this.cancelyear = cancelyear;
		this.cancelno = cancelno;
		this.cancelreason = cancelreason;
	}

	@Override
	public String toString(){
		// Dates go through toString2, so a null date becomes ten spaces while a null amount
		// becomes an empty string. Amounts are rounded half-up to two places, so 1234.565 prints
		// as 1234.57 and 50 prints as 50.00.
		return
			toString(applappl)+"|"+
			toString(appltype)+"|"+
			toString(applclass)+"|"+
			toString(applbranch)+"|"+
			toString(applyear)+"|"+
			toString(applrun)+"|"+
			toString(seq)+"|"+
			toString(type)+"|"+
			toString(ends_year)+"|"+
			toString(ends_no)+"|"+
			toString2(ends_d)+"|"+
			toString2(schg_d)+"|"+
			toString(amount_am, 2)+"|"+
			toString(ins_am, 2)+"|"+
			toString(pm, 2)+"|"+
			toString(ins_pm, 2)+"|"+
			toString(tax, 2)+"|"+
			toString(stamp, 2)+"|"+
			toString(net_pm, 2)+"|"+
			toString2(cash_d)+"|"+
			toString2(canceldate)+"|"+
			toString(cancelyear)+"|"+
			toString(cancelno)+"|"+
			toString(cancelreason)
		;
	}

}
