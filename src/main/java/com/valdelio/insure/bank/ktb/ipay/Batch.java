package com.valdelio.insure.bank.ktb.ipay;

import com.valdelio.insure.kpi.KPIRec;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The batch record written before each run of Detail lines that share an effective date.
 * toString writes the fields in a fixed order with fixed widths adding up to 498 characters, the
 * length of a Detail line.
 */
public class Batch extends KPIRec {
	private String fileType = "10";
	private String recordType = "1";
	private String batchNo;
	private String sendingBankCode;
	private int totalTransaction;
	private BigDecimal totalAmount;//17 digits, 2 implied decimals
	private Date effectiveDate;//ddMMyyyy
	private String transactionCode;
	private String filler;

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}
	public void setSendingBankCode(String sendingBankCode) {
		this.sendingBankCode = sendingBankCode;
	}
	public void setTotalTransaction(int totalTransaction) {
		this.totalTransaction = totalTransaction;
	}
	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	public void setTransactionCode(String transactionCode) {
		this.transactionCode = transactionCode;
	}

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append(toString(fileType,2));
		sb.append(toString(recordType,1));
		sb.append(toString(batchNo,6));
		sb.append(toString(sendingBankCode,3));
		sb.append(toStringZ(totalTransaction,7));
		// In hundredths, zero-filled, as Detail writes its amount: 1234.56 becomes 123456.
		sb.append(toStringZ(totalAmount.movePointRight(2).longValue(),17));
		sb.append(toString(effectiveDate,"ddMMyyyy"));
		sb.append(toString(transactionCode,1));
		sb.append(toString(filler,453));
		return sb.toString();
	}
}
