/*
 * Writes one pipe-separated row per occupancy entry of an application, holding its sequence, the
 * frontsb code and a discount percentage. It follows the usual order of init(fileName), then the
 * field init and write() for each row, then close().
 */
package com.valdelio.insure.kpi;

import java.math.BigDecimal;

public class OccupanDesc extends KPIRec{
	protected String applappl; //Application
	protected String appltype; //Appl Type
	protected String applclass; //App Class
	protected String applbranch; //Appl Branch
	protected String applyear; //Appl Year
	protected long applrun; //Appl Run
	protected int occupanseq; //OccupanSeq
	protected String frontsb; //FrontSB
	protected BigDecimal discount_present; //Discount Percentage

	@Override
	public void init(String fileName) throws Exception {
		super.init(fileName);

		String first = "applappl|appltype|applclass|applbranch|applyear|applrun|occupanseq|frontsb|discount_present\n";
		fos.write(first.getBytes("utf-8"));

	}

	public void init(String applappl,
			String appltype,
			String applclass,
			String applbranch,
			String applyear,
			long applrun,
			int occupanseq, String frontsb, BigDecimal discount_present) {
		this.applappl = applappl;
		this.appltype = appltype;
		this.applclass = applclass;
		// Branch "000" is output as "001", as in the other record classes.
		if("000".equals(applbranch)){
			this.applbranch = "001";
		}else{
			this.applbranch = applbranch;
		}
		this.applyear = applyear;
		this.applrun = applrun;
		this.occupanseq = occupanseq;
		this.frontsb = frontsb;
		this.discount_present = discount_present;
	}

	@Override
	public String toString(){
		// The discount is rounded half-up to two decimals, so 7.5 prints as "7.50". A null
		// discount leaves the last column empty.
		return
			toString(applappl)+'|'+
			toString(appltype)+'|'+
			toString(applclass)+'|'+
			toString(applbranch)+'|'+
			toString(applyear)+'|'+
			toString(applrun)+'|'+
			toString(occupanseq)+'|'+
			toString(frontsb)+'|'+
			toString(discount_present, 2)
		;
	}

}
