/*
 * AmPmRate is one row of a pipe-separated export with 37 columns. init(fileName) runs the
 * superclass init and then writes a header naming every column, in UTF-8, to the inherited fos.
 * The long init copies one row's values into the fields, and toString joins them with '|' in the
 * same order as the header.
 */
package com.valdelio.insure.kpi;

import java.math.BigDecimal;
import java.util.Date;

public class AmPmRate extends KPIRec {
	protected String applappl;
	protected  String appltype;
	protected  String applclass;
	protected  String applbranch;
	protected  String applyear;
	protected  long applrun;
	protected  String prdyear;
	protected  String prdmonth;
	protected  String prddate;
	protected  Date startdate;
	protected  Date enddate;
	protected  Date agmdate;
	protected  Date poldate;
	protected  BigDecimal inspm;
	protected  BigDecimal addam;
	protected  BigDecimal rateadd;
	protected  BigDecimal addpm;
	protected  BigDecimal netpm;
	protected  String taxstampno;
	protected  BigDecimal tax;
	protected  BigDecimal stamp;
	protected  BigDecimal totalpm;
	protected  BigDecimal totalam;
	protected  String agtcode; 
	protected  String brkcode; 
	protected  Date cashdate;
	protected  String policytype;
	protected  String disctype;
	protected  BigDecimal lastnet;
	protected  BigDecimal nopay;
	protected  String oldappl;
	protected  String oldtype;
	protected  String oldclass;
	protected  String oldbranch;
	protected  String oldyear;
	protected  Long oldrun;
	protected  String renew;
	
	
	@Override
	public void init(String fileName) throws Exception {
		super.init(fileName);
		// The header ends with a newline and lists the columns in toString's order, so adding or
		// moving a field means editing both.
		String first ="applappl|appltype|applclass|applbranch|applyear|applrun|prdyear|prdmonth|prddate|startdate|enddate|agmdate|poldate|inspm|addam|rateadd|addpm|netpm|taxstampno|tax|stamp|totalpm|totalam|agtcode|brkcode|cashdate|policytype|disctype|lastnet|nopay|oldappl|oldtype|oldclass|oldbranch|oldyear|oldrun|renew\n";
		fos.write(first.getBytes("utf-8"));
	}


	/**
	 * Fills every field from one source row, and the parameter prdmouth is stored in prdmonth. A
	 * branch of 000 becomes 001 for both applbranch and oldbranch, while any other value,
	 * including null, is kept as given. For example, applbranch "000" is stored as "001", while
	 * "002" stays "002".
	 */
	public void init(String applappl,String appltype,String applclass,String applbranch,String applyear,
			long applrun,String prdyear,String prdmouth,String prddate,Date startdate,
			Date enddate,Date agmdate,Date poldate,BigDecimal inspm,BigDecimal addam,BigDecimal rateadd,BigDecimal addpm,
			BigDecimal netpm,String taxstampno,BigDecimal tax,BigDecimal stamp,
			BigDecimal totalpm,BigDecimal totalam,String agtcode,String brkcode,Date cashdate,String policytype,
			String disctype,BigDecimal lastnet,BigDecimal nopay,String oldappl,String oldtype,String oldclass,
			String oldbranch,String oldyear,Long oldrun,String renew){
		this.applappl=applappl;
		this.appltype=appltype;
		this.applclass=applclass;
		if ("000".equals(applbranch))
			this.applbranch="001";
		else
			this.applbranch=applbranch;
		this.applyear=applyear;
		this.applrun=applrun;
		this.prdyear=prdyear;
		this.prdmonth=prdmouth;
		this.prddate=prddate;
		this.startdate=startdate;
		this.enddate=enddate;
		this.agmdate=agmdate;
		this.poldate=poldate;
		this.inspm=inspm;
		this.addam=addam;
		this.rateadd=rateadd;
		this.addpm=addpm;
		this.netpm=netpm;
		this.taxstampno=taxstampno;
		this.tax=tax;
		this.stamp=stamp;
		this.totalpm=totalpm;
		this.totalam=totalam;
		this.agtcode=agtcode;
		this.brkcode=brkcode;
		this.cashdate=cashdate;
		this.policytype=policytype;
		this.disctype=disctype;
		this.lastnet=lastnet;
		this.nopay=nopay;
		this.oldappl=oldappl;
		this.oldtype=oldtype;
		this.oldclass=oldclass;
		if ("000".equals(oldbranch))
			this.oldbranch="001";
		else
			this.oldbranch=oldbranch;
		this.oldyear=oldyear;
		this.oldrun=oldrun;
		this.renew=renew;
	}
	
	/**
	 * Dates go through toString2. Money amounts go through the two-argument helper with 2, while
	 * rateadd uses 9, so the rate column is formatted differently from the amounts.
	 */
	@Override
	public String toString() {
		return toString(applappl)+'|'+
		    toString(appltype)+'|'+
		    toString(applclass)+'|'+
		    toString(applbranch)+'|'+
		    toString(applyear)+'|'+
		    toString(applrun)+'|'+
		    toString(prdyear)+'|'+
		    toString(prdmonth)+'|'+
		    toString(prddate)+'|'+
		    toString2(startdate)+'|'+
		    toString2(enddate)+'|'+
		    toString2(agmdate)+'|'+
		    toString2(poldate)+'|'+
		    toString(inspm,2)+'|'+
		    toString(addam,2)+'|'+
		    toString(rateadd,9)+'|'+
		    toString(addpm,2)+'|'+
		    toString(netpm,2)+'|'+
		    toString(taxstampno)+'|'+
		    toString(tax,2)+'|'+
		    toString(stamp,2)+'|'+
		    toString(totalpm,2)+'|'+
		    toString(totalam,2)+'|'+
		    toString(agtcode)+'|'+
		    toString(brkcode)+'|'+
		    toString2(cashdate)+'|'+
		    toString(policytype)+'|'+
		    toString(disctype)+'|'+
		    toString(lastnet,2)+'|'+
		    toString(nopay,2)+'|'+
		    toString(oldappl)+'|'+
		    toString(oldtype)+'|'+
		    toString(oldclass)+'|'+
		    toString(oldbranch)+'|'+
		    toString(oldyear)+'|'+
		    toString(oldrun)+'|'+
		    toString(renew);
	}
}
