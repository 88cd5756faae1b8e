/*
 * Holds one policy row: company code, policy number, three policy dates, vehicle and insured
 * identifiers, and agent and level ids. Its fields are filled through setters rather than a bulk
 * init. It does not override init(fileName), so the file it opens has no header line and starts
 * directly with the first record. Values stay on the instance between write() calls, so a field
 * that is not reset before the next row carries its earlier value into that row.
 */
package com.valdelio.insure.kpi;

import java.util.Date;

public class TID extends KPIRec{
	protected String compcode;
	protected String dfpolicyno;
	protected Date policydate;
	protected Date effectivedate;
	protected Date expirydate;
	protected String newvoluntarycode;
	protected String pvn_blockcode;
	protected String licenseno;
	protected String chassisno;
	protected String idcardno;
	protected String t_firstname;
	protected String t_lastname;
	protected String regisno;
	protected String reference;
	protected String agentcode;
	protected String agentname;
	protected String level2id;
	protected String level1id;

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

	public Date getPolicydate() {
		return policydate;
	}

	public void setPolicydate(Date policydate) {
		this.policydate = policydate;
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

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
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

	@Override
	public String toString() {
		// Dates use the yyyyMMdd pattern with the UK locale, so they print in the Gregorian
		// calendar, unlike the Thai-locale dates of the other records. A null date prints as eight
		// spaces. No code is remapped here: strings are only trimmed, and null strings print
		// empty.
		return toString(compcode) + '|' + toString(dfpolicyno) + '|'
				+ toString(policydate, "yyyyMMdd") + '|'
				+ toString(effectivedate, "yyyyMMdd") + '|'
				+ toString(expirydate, "yyyyMMdd") + '|'
				+ toString(newvoluntarycode) + '|'
				+ toString(pvn_blockcode) + '|' + toString(licenseno) + '|'
				+ toString(chassisno) + '|' + toString(idcardno) + '|'
				+ toString(t_firstname) + '|' + toString(t_lastname) + '|'
				+ toString(regisno) + '|' + toString(reference) + '|'
				+ toString(agentcode) + '|' + toString(agentname) + '|'
				+ toString(level2id) + '|' + toString(level1id);
	}
}
