/*
 * Writes pipe-separated rows of endorsement dates keyed by the application fields, using the same
 * sequence as the other KPIRec subclasses: init(fileName), then the field init and write() for
 * each row, then close().
 */
package com.valdelio.insure.kpi;

import java.util.Date;

public class Endors03 extends KPIRec{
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
	protected Date endors_date; //Effective Date
	protected Date enstr_date; //End Date
	protected Date end_date; //Paid to Date

	@Override
	public void init(String fileName) throws Exception {
		super.init(fileName);

		String first = "applappl|appltype|applclass|applbranch|applyear|applrun|seq|type|ends_year|ends_no|endors_date|enstr_date|end_date\n";
		fos.write(first.getBytes("utf-8"));

	}

	public void init(String applappl,
			String appltype,
			String applclass,
			String applbranch,
			String applyear,
			long applrun,
			int seq, String type, String ends_year, String ends_no,
			Date endors_date, Date enstr_date, Date end_date) {
		this.applappl = applappl;
		this.appltype = appltype;
		this.applclass = applclass;
		// As in the other record classes, branch "000" is mapped to "001" before output.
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
		this.endors_date = endors_date;
		this.enstr_date = enstr_date;
		this.end_date = end_date;
	}

	@Override
	public String toString(){
		// The three dates use the Thai-locale formatter. A null date prints as ten spaces, the
		// same width as a filled dd/MM/yyyy value.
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
			toString2(endors_date)+"|"+
			toString2(enstr_date)+"|"+
			toString2(end_date)
		;
	}

}
