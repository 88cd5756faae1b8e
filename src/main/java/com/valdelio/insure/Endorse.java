/*
 * Maps one endorsement row from a JDBC result set into public fields, most of them copied straight
 * from like-named columns. A few fields are derived instead: the application code is remapped from
 * the insurance class, and the type and class are fixed letters. The endorse year comes from the
 * endorse date, and the endorse number is cut down to the part after its first slash.
 */
package com.valdelio.insure;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

public class Endorse {
	public String insuranceClass;
	public String applappl;
	public String appltype;     //D
	public String applclass;
	public String txBrCode ;
	public String applyear;
	public long applrun;
	public Integer endorseseries;
	public String endorsetype;
	public Date endorsedate ;
	public String ends_year;
	public String dfendorseno ;
	public Date edeffectivedate ;
	public BigDecimal polsuminsure;
	public BigDecimal polgrossprem ;
	public BigDecimal polnetgrossprem ;
	public BigDecimal poltax ;
	public BigDecimal polduty ;
	public Date rprefdate   ;

	public Date edexpirydate ;
	
	/**
	 * Reads the row the cursor is on, so the caller must advance it first; a missing column label
	 * raises SQLException.
	 */
	public void init(ResultSet rs) throws SQLException{
		insuranceClass = rs.getString("InsuranceClass");
		// The literal is the receiver, so a null class falls to the else branch and is copied as
		// null.
		if("FR".equalsIgnoreCase(insuranceClass)){
			applappl = "FI";
		}else{
			applappl = insuranceClass;
		}
		appltype = "D";
		applclass = "P";
		
		txBrCode = rs.getString("TxBrCode");
		applyear = Util.convertYear(rs.getInt("AccYear"))+"";
		applrun = Util.convertPolicy(rs.getString("DfpolicyNo"));
		
		// getInt gives 0 for SQL NULL, so this Integer field is never null here.
		endorseseries = rs.getInt("Endorseseries");
		String edtypecode = rs.getString("edtypecode");
		endorsetype = getKpiEtype(edtypecode);
		
		
		ends_year = "";
		endorsedate = rs.getDate("endorsedate");
		if(endorsedate!=null)
			ends_year = Util.toBuddhistYY(endorsedate);
		
		
		// keep only the part after the first "/" of the endorse number
		String endorseno = rs.getString("dfendorseno");
		// For example "E62/00015" becomes "00015", and a number with no slash is kept whole.
		int i = endorseno.indexOf("/");
		if(i > -1)
			dfendorseno = endorseno.substring(i+1);
		else
			dfendorseno = endorseno;
		
		edeffectivedate = rs.getDate("edeffectivedate");
		
		polsuminsure = rs.getBigDecimal("polsuminsure");
		polgrossprem =rs.getBigDecimal("polgrossprem");
		polnetgrossprem = rs.getBigDecimal("polnetgrossprem");
		poltax = rs.getBigDecimal("poltax");
		
		polduty = rs.getBigDecimal("polduty");
		rprefdate   = rs.getDate("rprefdate");
		edexpirydate = rs.getDate("edexpirydate");
	}
	
	private String getKpiEtype(String eType){
		return null;
	}
}
