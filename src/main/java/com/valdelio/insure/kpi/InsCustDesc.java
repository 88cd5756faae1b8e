/*
 * Turns an insured customer's details into one pipe-separated row: names, account numbers, home
 * address, risk-location address, agent and broker, and the previous policy's key. init(fileName)
 * creates the file and writes the column-name header. Each row is then loaded by the many-argument
 * init and emitted with write(), and close() ends the file. The current and previous branch codes
 * are normalised the same way, and every string is trimmed on output.
 */
package com.valdelio.insure.kpi;

public class InsCustDesc extends KPIRec {
	protected String applappl; //Application
	protected String appltype; //Appl Type
	protected String applclass; //App Class
	protected String applbranch; //Appl Branch
	protected String applyear; //Appl Year
	/**
	 * The current run number is a primitive, so it always prints a number, 0 if never set. oldrun
	 * is a Long and prints blank when null.
	 */
	protected long applrun; //Appl Run
//    Renewal Number of Previous Policy
	protected String renewpol;
//    Insure Name 1-Title Name
	protected String titlename1;
//    Insure Name 1-Name
	protected String name1;
//    Insure Name 1-Surname
	protected String sname1;
//    Insure Name 2-Title Name
	protected String titlename2;
//    Insure Name 2-Name
	protected String name2;
//    Insure Name 2-Surname
	protected String sname2;
//    Account Number 1
	protected String accnum1;
//    Account Number 2
	protected String accnum2;
//    Account Number 3
	protected String accnum3;
//    Address (Home;No.)
	protected String address;
//    Address (Home;Moo)
	protected String moo;
//    Address (Home;Village)
	protected String vilage;
//    Address (Home;Lane)
	protected String soi;
//    Address (Home;Street)
	protected String road;
//    Address (Home;Location)
	protected String district;
//    Address (Home;Subdistrict)
	protected String loccode;
//    Address (Home;Zip Code)
	protected String zipcode;
//    Address (Home;Telephone Number)
	protected String telnum;
//    Address (Home;Fax Number)
	protected String faxnum;
//    Risk Location;No.
	protected String locaaddress;
//    Risk Location;Moo
	protected String locmoo;
//    Risk Location;Village
	protected String locvilage;
//    Risk Location;Lane
	protected String locsoi;
//    Risk Location;Street
	protected String locroad;
//    Risk Location;Location
	protected String locdistrict;
//    Risk Location;Sub District
	protected String locloccode;
//    Risk Location;Zip Code
	protected String loczipcode;
//    Risk Location;Telephone Number
	protected String loctelnum;
//    Risk Location;Fax Number
	protected String locfaxnum;
//    Risk Location;Main Explanation
	protected String riskexpmain;
//    Agent No
	protected String agent;
//    Broker Code
	protected String broker;
//    GHB Information;Account Number
	protected String ghbdep;
//    GHB Information;Subbranch
	protected String ghbbranch;
//    Previous Application
	protected String oldappl;
//    Previous Appl Type
	protected String oldtype;
//    Previous App Class
	protected String oldclass;
//    Previous Appl Branch
	protected String oldbranch;
//    Previous Appl Year
	protected String oldyear;
//    Previous Appl Run
	protected Long oldrun;

	@Override
	public void init(String fileName) throws Exception {
		super.init(fileName);

		// A column added to the row needs its name inserted at the same position in this header as
		// in toString(). Otherwise every later name labels the wrong value.
		String first = "applappl|appltype|applclass|applbranch|applyear|applrun|renewpol|titlename1|name1|sname1|titlename2|name2|sname2|accnum1|accnum2|accnum3|address|moo|vilage|soi|road|district|loccode|zipcode|telnum|faxnum|locaaddress|locmoo|locvilage|locsoi|locroad|locdistrict|locloccode|loczipcode|loctelnum|locfaxnum|riskexpmain|agent|broker|ghbdep|ghbbranch|oldappl|oldtype|oldclass|oldbranch|oldyear|oldrun\n";
		fos.write(first.getBytes("utf-8"));

	}

	/**
	 * Almost every parameter is a String, so passing two in the wrong order still compiles and
	 * puts a value in the wrong column. The parameter order mirrors the header and toString().
	 */
	public void init(String applappl, String appltype, String applclass,
			String applbranch, String applyear, long applrun,
			String renewpol, String titlename1, String name1, String sname1,
			String titlename2, String name2, String sname2, String accnum1,
			String accnum2, String accnum3, String address, String moo,
			String vilage, String soi, String road, String district,
			String loccode, String zipcode, String telnum, String faxnum,
			String locaaddress, String locmoo, String locvilage, String locsoi,
			String locroad, String locdistrict, String locloccode,
			String loczipcode, String loctelnum, String locfaxnum,
			String riskexpmain, String agent, String broker, String ghbdep,
			String ghbbranch, String oldappl, String oldtype, String oldclass,
			String oldbranch, String oldyear, Long oldrun) {
		this.applappl = applappl;
		this.appltype = appltype;
		this.applclass = applclass;
		// Branch "000" becomes "001". The same rule is applied to oldbranch further down, so both
		// the current and previous keys use one code.
		if("000".equals(applbranch)){
			this.applbranch = "001";
		}else{
			this.applbranch = applbranch;
		}
		this.applyear = applyear;
		this.applrun = applrun;
		this.renewpol = renewpol;
		this.titlename1 = titlename1;
		this.name1 = name1;
		this.sname1 = sname1;
		this.titlename2 = titlename2;
		this.name2 = name2;
		this.sname2 = sname2;
		this.accnum1 = accnum1;
		this.accnum2 = accnum2;
		this.accnum3 = accnum3;
		this.address = address;
		this.moo = moo;
		this.vilage = vilage;
		this.soi = soi;
		this.road = road;
		this.district = district;
		this.loccode = loccode;
		this.zipcode = zipcode;
		this.telnum = telnum;
		this.faxnum = faxnum;
		this.locaaddress = locaaddress;
		this.locmoo = locmoo;
		this.locvilage = locvilage;
		this.locsoi = locsoi;
		this.locroad = locroad;
		this.locdistrict = locdistrict;
		this.locloccode = locloccode;
		this.loczipcode = loczipcode;
		this.loctelnum = loctelnum;
		this.locfaxnum = locfaxnum;
		this.riskexpmain = riskexpmain;
		this.agent = agent;
		this.broker = broker;
		this.ghbdep = ghbdep;
		this.ghbbranch = ghbbranch;
		this.oldappl = oldappl;
		this.oldtype = oldtype;
		this.oldclass = oldclass;
		if("000".equals(oldbranch)){
			this.oldbranch = "001";
		}else{
			this.oldbranch = oldbranch;
		}
		this.oldyear = oldyear;
		// oldrun may be null, and toString(Long) then prints an empty column instead of a number.
		this.oldrun = oldrun;
	}

	@Override
	public String toString() {
		// Each chain starts with a String from toString(...), so every '|' char is appended as
		// text rather than added as a number. Values are trimmed, so leading and trailing spaces
		// in the input are dropped from the file.
		return toString(applappl) + '|' + toString(appltype) + '|'
				+ toString(applclass) + '|' + toString(applbranch) + '|'
				+ toString(applyear) + '|' + toString(applrun) + '|'
				+ toString(renewpol) + '|' + toString(titlename1) + '|'
				+ toString(name1) + '|' + toString(sname1) + '|'
				+ toString(titlename2) + '|' + toString(name2) + '|'
				+ toString(sname2) + '|' + toString(accnum1) + '|'
				+ toString(accnum2) + '|' + toString(accnum3) + '|'
				+ toString(address) + '|' + toString(moo) + '|'
				+ toString(vilage) + '|' + toString(soi) + '|'
				+ toString(road) + '|' + toString(district) + '|'
				+ toString(loccode) + '|' + toString(zipcode) + '|'
				+ toString(telnum) + '|' + toString(faxnum) + '|'
				+ toString(locaaddress) + '|' + toString(locmoo) + '|'
				+ toString(locvilage) + '|' + toString(locsoi) + '|'
				+ toString(locroad) + '|' + toString(locdistrict) + '|'
				+ toString(locloccode) + '|' + toString(loczipcode) + '|'
				+ toString(loctelnum) + '|' + toString(locfaxnum) + '|'
				+ toString(riskexpmain) + '|' + toString(agent) + '|'
				+ toString(broker) + '|' + toString(ghbdep) + '|'
				+ toString(ghbbranch) + '|' + toString(oldappl) + '|'
				+ toString(oldtype) + '|' + toString(oldclass) + '|'
				+ toString(oldbranch) + '|' + toString(oldyear) + '|'
				+ toString(oldrun);
	}
}
