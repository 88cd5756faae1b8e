/*
 * Detail holds one payment line of the transfer file and flattens it into a single fixed-order
 * record in toString. Callers fill the fields through the setters and then call toString once per
 * line. The setters store values unchecked, so widths and padding are applied only when toString
 * runs, either by the width-taking helpers inherited from KPIRec or by StringUtils.leftPad.
 */
package com.valdelio.insure.bank.tns;

import com.valdelio.insure.kpi.KPIRec;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Extends KPIRec for the toString and toStringZ helpers that toString passes each field and width
 * to.
 */
public class Detail extends KPIRec{
	/**
	 * These three fields start with preset values. genFile never calls their setters, so every
	 * line it writes carries file type 10, record type 2 and batch 000001.
	 */
	private String fileType= "10";
	private String recordType = "2";
	private String batchNo = "000001";
	/**
	 * genFile fills the receiving side from each item's beneficiary and the sending side from the
	 * payer plus a fixed bank code.
	 */
	private String receivingBank;
	private String receivingBranchCode;
	private String receiveAccountNo;
	private String sendingBank;
	private String sendingBranchCode;
	private String sendAccountNo;
	/**
	 * Written with the ddMMyyyy pattern. genFile sets it from the item's own effective date, which
	 * also decides which output file the line goes into.
	 */
	private Date effectiveDate;
	private String serviceType;
	private String clearingHouseCode;
	private BigDecimal amount;
	/**
	 * genFile puts the beneficiary name both here and in receivingBankAccName, which are written
	 * at widths 60 and 90.
	 */
	private String receiverInfo;
	private String senderInfo;
	private String otherInfo;
	private String receivingBankAccName;
	/**
	 * genFile sets this to the line's 1-based position within its date group, so it restarts at 1
	 * for each new effective date.
	 */
	private int refNo;
	/**
	 * filler, statusReturn and filler2 close the record at widths 6, 2 and 17, and genFile sets
	 * none of them.
	 */
	private String filler;
	private String statusReturn;
	private String filler2;
    

	public String getFileType() {
		return fileType;
	}


	public void setFileType(String fileType) {
		this.fileType = fileType;
	}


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


	public String getReceivingBank() {
		return receivingBank;
	}


	public void setReceivingBank(String receivingBank) {
		this.receivingBank = receivingBank;
	}


	public String getReceivingBranchCode() {
		return receivingBranchCode;
	}


	public void setReceivingBranchCode(String receivingBranchCode) {
		this.receivingBranchCode = receivingBranchCode;
	}


	public String getReceiveAccountNo() {
		return receiveAccountNo;
	}


	public void setReceiveAccountNo(String receiveAccountNo) {
		this.receiveAccountNo = receiveAccountNo;
	}


	public String getSendingBank() {
		return sendingBank;
	}


	public void setSendingBank(String sendingBank) {
		this.sendingBank = sendingBank;
	}


	public String getSendingBranchCode() {
		return sendingBranchCode;
	}


	public void setSendingBranchCode(String sendingBranchCode) {
		this.sendingBranchCode = sendingBranchCode;
	}


	public String getSendAccountNo() {
		return sendAccountNo;
	}


	public void setSendAccountNo(String sendAccountNo) {
		this.sendAccountNo = sendAccountNo;
	}


	public Date getEffectiveDate() {
		return effectiveDate;
	}


	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}


	public String getServiceType() {
		return serviceType;
	}


	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}


	public String getClearingHouseCode() {
		return clearingHouseCode;
	}


	public void setClearingHouseCode(String clearingHouseCode) {
		this.clearingHouseCode = clearingHouseCode;
	}


	public BigDecimal getAmount() {
		return amount;
	}


	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}


	public String getReceiverInfo() {
		return receiverInfo;
	}


	public void setReceiverInfo(String receiverInfo) {
		this.receiverInfo = receiverInfo;
	}


	public String getSenderInfo() {
		return senderInfo;
	}


	public void setSenderInfo(String senderInfo) {
		this.senderInfo = senderInfo;
	}


	public String getOtherInfo() {
		return otherInfo;
	}


	public void setOtherInfo(String otherInfo) {
		this.otherInfo = otherInfo;
	}


	public String getReceivingBankAccName() {
		return receivingBankAccName;
	}


	public void setReceivingBankAccName(String receivingBankAccName) {
		this.receivingBankAccName = receivingBankAccName;
	}


	public int getRefNo() {
		return refNo;
	}


	public void setRefNo(int refNo) {
		this.refNo = refNo;
	}


	public String getFiller() {
		return filler;
	}


	public void setFiller(String filler) {
		this.filler = filler;
	}


	public String getStatusReturn() {
		return statusReturn;
	}


	public void setStatusReturn(String statusReturn) {
		this.statusReturn = statusReturn;
	}


	public String getFiller2() {
		return filler2;
	}


	public void setFiller2(String filler2) {
		this.filler2 = filler2;
	}


	/**
	 * The order of the concatenation is the column layout: changing any width or order shifts
	 * every later column of the line.
	 */
	@Override
	public String toString() {
		// Branch and account fields go through StringUtils.leftPad, which only pads. A branch code
		// "12" becomes "0012", but a value longer than its width is kept whole and lengthens the
		// line; no account gives eleven zeros. The amount must be non-null. It is shifted two places
		// and cut to a whole number, so 1500.75 gives 150075 and 12.345 gives 1234, before being
		// written in 12 characters.
		return  
				toString(fileType, 2)+
				toString(recordType,1)+
				toString(batchNo,6)+
				toString(receivingBank,3)+
				StringUtils.leftPad(receivingBranchCode,4,'0')+
				StringUtils.leftPad(StringUtils.defaultString(receiveAccountNo),11,'0')+
				toString(sendingBank,3)+
				StringUtils.leftPad(sendingBranchCode, 4,'0')+
				StringUtils.leftPad(sendAccountNo, 11, '0')+
				toString(effectiveDate,"ddMMyyyy")+
				toString(serviceType,2)+
				toString(clearingHouseCode,2)+
				toStringZ(amount.movePointRight(2).longValue(), 12)+
				toString(receiverInfo, 60)+
				toString(senderInfo, 60)+
				toString(otherInfo,10)+
				toString(receivingBankAccName,90)+
				toStringZ(refNo,6)+
				toString(filler, 6)+
				toString(statusReturn, 2)+
				toString(filler2,17);
	}
	
	

}
