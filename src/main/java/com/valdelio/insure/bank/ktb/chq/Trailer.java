/*
 * Holds one batch trailer record, type T, whose toString joins its fields in a fixed order through
 * formatting helpers inherited from KPIRec. KTBPaymentChqFormat.genFile sets the batch number and
 * the payment and WHT counts and totals before calling write(); the invoice, mail, file batch and
 * filler fields are left at their defaults there, 0 or null.
 */
package com.valdelio.insure.bank.ktb.chq;

import com.valdelio.insure.kpi.KPIRec;

import java.math.BigDecimal;

public class Trailer extends KPIRec {
	/**
	 * Defaults to T and is the first field written by toString.
	 */
	protected String recordType = "T";
	protected String batchNo;
	protected int totalPaymentRecord;
	protected BigDecimal totalPaymentAmount;
	protected int totalWhtRecord;
	protected BigDecimal totalWhtAmount;
	protected int totalInvoiceRecord;
	protected BigDecimal totalInvoiceAmount;
	protected int totalMailRecord;
	protected String fileBatchNo;
	protected String filler;

	public String getRecordType() {
		return recordType;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public int getTotalPaymentRecord() {
		return totalPaymentRecord;
	}

	public void setTotalPaymentRecord(int totalPaymentRecord) {
		this.totalPaymentRecord = totalPaymentRecord;
	}

	public BigDecimal getTotalPaymentAmount() {
		return totalPaymentAmount;
	}

	public void setTotalPaymentAmount(BigDecimal totalPaymentAmount) {
		this.totalPaymentAmount = totalPaymentAmount;
	}

	public int getTotalWhtRecord() {
		return totalWhtRecord;
	}

	public void setTotalWhtRecord(int totalWhtRecord) {
		this.totalWhtRecord = totalWhtRecord;
	}

	public BigDecimal getTotalWhtAmount() {
		return totalWhtAmount;
	}

	public void setTotalWhtAmount(BigDecimal totalWhtAmount) {
		this.totalWhtAmount = totalWhtAmount;
	}

	public int getTotalInvoiceRecord() {
		return totalInvoiceRecord;
	}

	public void setTotalInvoiceRecord(int totalInvoiceRecord) {
		this.totalInvoiceRecord = totalInvoiceRecord;
	}

	public BigDecimal getTotalInvoiceAmount() {
		return totalInvoiceAmount;
	}

	public void setTotalInvoiceAmount(BigDecimal totalInvoiceAmount) {
		this.totalInvoiceAmount = totalInvoiceAmount;
	}

	public int getTotalMailRecord() {
		return totalMailRecord;
	}

	public void setTotalMailRecord(int totalMailRecord) {
		this.totalMailRecord = totalMailRecord;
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

	@Override
	public String toString() {
		// Fields are joined in this order, each with its numeric argument, and those arguments add
		// up to 1498 including filler's 1317; the three amounts go through toStringR with 2 as the
		// last argument while the counts use the two-argument form.
		return toString(recordType,1)+toString(batchNo,35)+toStringR(totalPaymentRecord,15)
				+toStringR(totalPaymentAmount,20,2)+toStringR(totalWhtRecord,15)+toStringR(totalWhtAmount,20,2)
				+toStringR(totalInvoiceRecord,15)+toStringR(totalInvoiceAmount,20,2)+toStringR(totalMailRecord,15)
				+toString(fileBatchNo,25)+toString(filler,1317);
	}
	
}
