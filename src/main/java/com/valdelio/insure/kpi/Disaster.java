/*
 * Disaster is one row of an 18-column pipe-separated export. init(fileName) writes the header
 * after the superclass init, the long init loads one row, and toString renders that row in header
 * order.
 */
package com.valdelio.insure.kpi;

import java.math.BigDecimal;
import java.util.Date;

public class Disaster extends KPIRec{
	protected String applappl;
	protected  String appltype;
	protected  String applclass;
	protected  String applbranch;
	protected  String applyear;
	protected  long applrun;
	protected  BigDecimal	distam;
	protected  BigDecimal distpm;
	protected  Date	canceldate;
	protected  String cancelreason;
	protected  String cancelyear;
	protected  String cancelno;
	protected  String mappl;
	protected  String mtype;
	protected  String mclass;
	protected  String mbranch;
	protected  String myear;
	protected  Long mrun;
	
	/**
	 * Only applbranch is remapped from 000 to 001; mbranch is stored exactly as passed, unlike
	 * AmPmRate, which also remaps its second branch.
	 */
	public void init(String applappl,String appltype,String applclass,String applbranch,String applyear,
			long applrun,BigDecimal distam,BigDecimal distpm,Date canceldate,String cancelreason,String cancelyear,
			String cancelno,String mappl,String mtype,String mclass,String mbranch,String myear,Long mrun){
		this.applappl=applappl;
		this.appltype=appltype;
		this.applclass=applclass;
		if ("000".equals(applbranch))
			this.applbranch="001";
		else
			this.applbranch=applbranch;
		this.applyear=applyear;
		this.applrun=applrun;
		this.distam=distam;
		this.distpm=distpm;
		this.canceldate=canceldate;
		this.cancelreason=cancelreason;
		this.cancelyear =cancelyear;
		this.cancelno=cancelno;
		this.mappl=mappl;
		this.mtype=mtype;
		this.mclass=mclass;
		this.mbranch=mbranch;
		this.myear=myear;
		this.mrun=mrun;
	}
	
	@Override
	public void init(String fileName) throws Exception {
		super.init(fileName);
		String first ="applappl|appltype|applclass|applbranch|applyear|applrun|distam|distpm|canceldate|cancelreason|cancelyear"+
				"|cancelno|mappl|mtype|mclass|mbranch|myear|mrun\n";
		fos.write(first.getBytes("utf-8"));
	}

	/**
	 * distam and distpm use the helper with 2, canceldate uses toString2, and the column order
	 * must stay in step with the header string in init.
	 */
	@Override
	public String toString() {
		return toString(applappl)+
				'|'+toString(appltype)+
				'|'+toString(applclass)+
				'|'+toString(applbranch)+
				'|'+toString(applyear)+
				'|'+toString(applrun)+
				'|'+toString(distam,2)+
				'|'+toString(distpm,2)+
				'|'+toString2(canceldate)+
				'|'+toString(cancelreason)+
				'|'+toString(cancelyear)+
				'|'+toString(cancelno)+
				'|'+toString(mappl)+
				'|'+toString(mtype)+
				'|'+toString(mclass)+
				'|'+toString(mbranch)+
				'|'+toString(myear)+
				'|'+toString(mrun);
	}

}
