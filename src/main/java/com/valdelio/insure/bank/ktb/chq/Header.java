/*
 * Models the header line for the cheque payment file and renders it as one fixed-width line
 * through KPIRec's helpers. It carries payer identity, address, account and tax identifiers, an
 * effective date, a batch number and a file batch number. All of them are set through plain
 * setters with no checks or substitution, and toString writes them in a fixed column order ending
 * in a 1054-character filler.
 */
package com.valdelio.insure.bank.ktb.chq;

import com.valdelio.insure.kpi.KPIRec;

import java.util.Date;

public class Header extends KPIRec {
    /**
     * Defaults to "H", written as the first one-character column, so the line is marked as a
     * header without a setter call.
     */
    protected String recordType = "H";					//Header Record
    protected String payerAbbreviation;
    protected String payerName;
    protected String payerAddress1;
    protected String payerAddress2;
    protected String payerAddress3;
    protected String postCode;							// รหัสไปรษณีย์ 5 หลัก
    protected String payerAccNo;
    protected String payerTaxId;
    protected String payerSocialSecurity;
    protected Date effectiveDate;
    protected String batchNo;							// เลขที่ Batch
    protected String fileBatchNo;
    protected String filler;							//Filler
    

	public String getRecordType() {
		return recordType;
	}
	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}
	public String getPayerAbbreviation() {
		return payerAbbreviation;
	}
	public void setPayerAbbreviation(String payerAbbreviation) {
		this.payerAbbreviation = payerAbbreviation;
	}
	public String getPayerName() {
		return payerName;
	}
	public void setPayerName(String payerName) {
		this.payerName = payerName;
	}
	public String getPayerAddress1() {
		return payerAddress1;
	}
	/**
	 * Unlike the address setters in Detail, this one stores blank input unchanged rather than as
	 * "-", and accepts null.
	 */
	public void setPayerAddress1(String payerAddress1) {
		this.payerAddress1 = payerAddress1;
	}
	public String getPayerAddress2() {
		return payerAddress2;
	}
	public void setPayerAddress2(String payerAddress2) {
		this.payerAddress2 = payerAddress2;
	}
	public String getPayerAddress3() {
		return payerAddress3;
	}
	public void setPayerAddress3(String payerAddress3) {
		this.payerAddress3 = payerAddress3;
	}
	public String getPostCode() {
		return postCode;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	public String getPayerAccNo() {
		return payerAccNo;
	}
	public void setPayerAccNo(String payerAccNo) {
		this.payerAccNo = payerAccNo;
	}
	public String getPayerTaxId() {
		return payerTaxId;
	}
	public void setPayerTaxId(String payerTaxId) {
		this.payerTaxId = payerTaxId;
	}
	public String getPayerSocialSecurity() {
		return payerSocialSecurity;
	}
	public void setPayerSocialSecurity(String payerSocialSecurity) {
		this.payerSocialSecurity = payerSocialSecurity;
	}
	public Date getEffectiveDate() {
		return effectiveDate;
	}
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	public String getBatchNo() {
		return batchNo;
	}
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}
	public String getFileBatchNo() {
		return fileBatchNo;
	}
	public void setFileBatchNo(String fileBatchNo) {
		this.fileBatchNo = fileBatchNo;
	}
	public String getFiller() {
		return filler;
	}
	public void setFiller(String filler) {
		this.filler = filler;
	}

	/**
	 * The term order is the column layout, so reordering shifts every later column. The widths
	 * passed add up to 1490, plus eight for the ddMMyyyy date, giving 1498, the same total as
	 * Detail.toString. A width change here needs the 1054 filler adjusted to keep the two lengths
	 * equal.
	 */
	@Override
	public String toString() {
		return toString(recordType, 1) + 
			toString(payerAbbreviation, 10) + 
			toString(payerName, 100) + 
			toString(payerAddress1, 70) +
			toString(payerAddress2, 70) +
			toString(payerAddress3, 70) +
			toString(postCode, 5) +
			toString(payerAccNo, 20) + 
			toString(payerTaxId, 15)  +
			toString(payerSocialSecurity, 15)  + 
			toString(effectiveDate, "ddMMyyyy")  +
			toString(batchNo, 35)  + 
			toString(fileBatchNo, 25)  + 
			toString(filler, 1054);
	}

}
