/*
 * ETID holds one pipe-separated row of 21 columns, filled field by field through the setters and
 * rendered by toString. Unlike AmPmRate and Disaster, it defines no header-writing init and no
 * bulk init of its own. Its four date columns are formatted with the yyyyMMdd pattern rather than
 * toString2.
 */
package com.valdelio.insure.kpi;

import java.util.Date;

public class ETID extends KPIRec {
	protected  String compcode;
	protected  String dfpolicyno;
	/**
	 * reportdate, effectivedate, expirydate and edeffectivedate are the four Date fields, each
	 * written by toString as an eight-digit year, month and day.
	 */
	protected  Date reportdate;
	protected  Date effectivedate;
	protected  Date expirydate;
	protected  String newvoluntarycode;
	protected  String pvn_blockcode;
	protected  String licenseno;
	protected  String chassisno ;
	protected  String idcardno;
	protected  String t_firstname ;
	protected  String t_lastname;
	protected  String regisno;
	protected  String signno;
	/**
	 * Kept separate from effectivedate and written in column 15, between signno and dfendorseno.
	 */
	protected  Date edeffectivedate;
	protected  String dfendorseno ;
	protected  String endorsetype;
	protected  String agentcode;
	protected  String agentname;
	protected  String level2id;
	protected  String level1id;


	/**
	 * Each accessor stores or returns the field as is, and there is no branch remapping like the
	 * one AmPmRate and Disaster apply in their init.
	 */
	public String getCompcode() {
		return compcode;
	}
	public void setCompcode(String compcode) {
		this.compcode = compcode;
	}
	public String getDfpolicyno() {
		return dfpolicyno;
	}
	public void setDfpolicyno(String dfpolicyno) {
		this.dfpolicyno = dfpolicyno;
	}
	public Date getReportdate() {
		return reportdate;
	}
	public void setReportdate(Date reportdate) {
		this.reportdate = reportdate;
	}
	public Date getEffectivedate() {
		return effectivedate;
	}
	public void setEffectivedate(Date effectivedate) {
		this.effectivedate = effectivedate;
	}
	public Date getExpirydate() {
		return expirydate;
	}
	public void setExpirydate(Date expirydate) {
		this.expirydate = expirydate;
	}
	public String getNewvoluntarycode() {
		return newvoluntarycode;
	}
	public void setNewvoluntarycode(String newvoluntarycode) {
		this.newvoluntarycode = newvoluntarycode;
	}
	public String getPvn_blockcode() {
		return pvn_blockcode;
	}
	public void setPvn_blockcode(String pvn_blockcode) {
		this.pvn_blockcode = pvn_blockcode;
	}
	public String getLicenseno() {
		return licenseno;
	}
	public void setLicenseno(String licenseno) {
		this.licenseno = licenseno;
	}
	public String getChassisno() {
		return chassisno;
	}
	public void setChassisno(String chassisno) {
		this.chassisno = chassisno;
	}
	public String getIdcardno() {
		return idcardno;
	}
	public void setIdcardno(String idcardno) {
		this.idcardno = idcardno;
	}
	public String getT_firstname() {
		return t_firstname;
	}
	public void setT_firstname(String t_firstname) {
		this.t_firstname = t_firstname;
	}
	public String getT_lastname() {
		return t_lastname;
	}
	public void setT_lastname(String t_lastname) {
		this.t_lastname = t_lastname;
	}
	public String getRegisno() {
		return regisno;
	}
	public void setRegisno(String regisno) {
		this.regisno = regisno;
	}
	public String getSignno() {
		return signno;
	}
	public void setSignno(String signno) {
		this.signno = signno;
	}
	public Date getEdeffectivedate() {
		return edeffectivedate;
	}
	public void setEdeffectivedate(Date edeffectivedate) {
		this.edeffectivedate = edeffectivedate;
	}
	public String getDfendorseno() {
		return dfendorseno;
	}
	public void setDfendorseno(String dfendorseno) {
		this.dfendorseno = dfendorseno;
	}
	public String getEndorsetype() {
		return endorsetype;
	}
	public void setEndorsetype(String endorsetype) {
		this.endorsetype = endorsetype;
	}
	public String getAgentcode() {
		return agentcode;
	}
	public void setAgentcode(String agentcode) {
		this.agentcode = agentcode;
	}
	public String getAgentname() {
		return agentname;
	}
	public void setAgentname(String agentname) {
		this.agentname = agentname;
	}
	public String getLevel2id() {
		return level2id;
	}
	public void setLevel2id(String level2id) {
		this.level2id = level2id;
	}
	public String getLevel1id() {
		return level1id;
	}
	public void setLevel1id(String level1id) {
		this.level1id = level1id;
	}
	/**
	 * Column order here is the file layout, with compcode first and level2id before level1id at
	 * the end. No header is written from this class, so position is the only column marker.
	 */
	@Override
	public String toString() {
		return 	toString(compcode)+
				'|'+toString(dfpolicyno)+
				'|'+toString(reportdate,"yyyyMMdd")+
				'|'+toString(effectivedate,"yyyyMMdd")+
				'|'+toString(expirydate,"yyyyMMdd")+
				'|'+toString(newvoluntarycode)+
				'|'+toString(pvn_blockcode)+
				'|'+toString(licenseno)+
				'|'+toString(chassisno)+
				'|'+toString(idcardno)+
				'|'+toString(t_firstname)+
				'|'+toString(t_lastname)+
				'|'+toString(regisno)+
				'|'+toString(signno)+
				'|'+toString(edeffectivedate,"yyyyMMdd")+
				'|'+toString(dfendorseno)+
				'|'+toString(endorsetype)+
				'|'+toString(agentcode)+
				'|'+toString(agentname)+
				'|'+toString(level2id)+
				'|'+toString(level1id);

	}
	

	
	
}
