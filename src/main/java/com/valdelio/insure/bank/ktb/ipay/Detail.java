/*
 * Builds one fixed-width detail record of a payment file: values are stored through setters, and
 * toString concatenates them in a fixed order. Each value goes through a width-taking helper
 * inherited from KPIRec or through a leftPad call, and the requested widths add up to 498
 * characters. The result depends only on the fields' state when toString runs, so every field a
 * caller wants written must be set first. Fields that are never set, such as receiverInfo or the
 * DDA references, reach the helpers as null.
 */
package com.valdelio.insure.bank.ktb.ipay;

import com.valdelio.insure.kpi.KPIRec;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class Detail extends KPIRec {
	/**
	 * Record prefix constants: the KTB format never calls these setters, so each detail line it
	 * writes starts with file type "10" and record type "2".
	 */
	private String fileType = "10";	
	private String recordType = "2";
	/**
	 * Must hold the same number as the batch header this line belongs to; the KTB format sets both
	 * from one getBatchNo result.
	 */
	private String batchNo;
	//Receiving
	private String receivingBank;
	private String receivingBranchCode;
	private String receivingAccountNo;
	//Sending
	private String sendingBank;
	private String sendingBranchCode;
	private String sendAccountNo;
	private Date effectiveDate;//ddMMyyyy
	private String serviceType;
	private String clearingHouseCode;
	private BigDecimal amount;//17 digits, 2 implied decimals
	private String receiverInfo;
	private String receiverId;
	private String receiverName;
	private String senderName;
	private String otherInfo1;
	private String ddaRef1;
	private String reserve1;
	private String ddaRef2;
	private String reserve2;
	private String otherInfo2;
	/**
	 * Written as six digits by toStringZ; the KTB format fills it with the item's position inside
	 * its batch, starting at 1.
	 */
	private int refRunningNo;
	private String status;
	private String email;
	private String sms;
	private String receivingSubBranchCode;
	private String filler;
	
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
	public String getReceivingAccountNo() {
		return receivingAccountNo;
	}
	public void setReceivingAccountNo(String receivingAccountNo) {
		this.receivingAccountNo = receivingAccountNo;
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
	public String getReceiverId() {
		return receiverId;
	}
	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}
	public String getReceiverName() {
		return receiverName;
	}
	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}
	public String getSenderName() {
		return senderName;
	}
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
	public String getOtherInfo1() {
		return otherInfo1;
	}
	public void setOtherInfo1(String otherInfo1) {
		this.otherInfo1 = otherInfo1;
	}
	public String getDdaRef1() {
		return ddaRef1;
	}
	public void setDdaRef1(String ddaRef1) {
		this.ddaRef1 = ddaRef1;
	}
	public String getReserve1() {
		return reserve1;
	}
	public void setReserve1(String reserve1) {
		this.reserve1 = reserve1;
	}
	public String getDdaRef2() {
		return ddaRef2;
	}
	public void setDdaRef2(String ddaRef2) {
		this.ddaRef2 = ddaRef2;
	}
	public String getReserve2() {
		return reserve2;
	}
	public void setReserve2(String reserve2) {
		this.reserve2 = reserve2;
	}
	public String getOtherInfo2() {
		return otherInfo2;
	}
	public void setOtherInfo2(String otherInfo2) {
		this.otherInfo2 = otherInfo2;
	}
	public int getRefRunningNo() {
		return refRunningNo;
	}
	public void setRefRunningNo(int refRunningNo) {
		this.refRunningNo = refRunningNo;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getSms() {
		return sms;
	}
	public void setSms(String sms) {
		this.sms = sms;
	}
	public String getReceivingSubBranchCode() {
		return receivingSubBranchCode;
	}
	public void setReceivingSubBranchCode(String receivingSubBranchCode) {
		this.receivingSubBranchCode = receivingSubBranchCode;
	}
	public String getFiller() {
		return filler;
	}
	public void setFiller(String filler) {
		this.filler = filler;
	}
	
	/**
	 * Overrides toString, so any string conversion of a Detail yields the whole record rather than
	 * a debug form. Changing the order or a width here changes every column after it.
	 */
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append(toString(fileType,2));
		sb.append(toString(recordType,1));
		sb.append(toString(batchNo,6));
		sb.append(toString(receivingBank,3));
		// Branch and account numbers are zero-padded on the left, e.g. branch "25" becomes "0025".
		// leftPad never truncates, so a longer value widens the record, and a null branch appends
		// the text "null"; no account gives eleven zeros.
		sb.append(StringUtils.leftPad(receivingBranchCode, 4,'0'));
		sb.append(StringUtils.leftPad(StringUtils.defaultString(receivingAccountNo), 11,'0'));
		sb.append(toString(sendingBank,3));
		sb.append(StringUtils.leftPad(sendingBranchCode, 4,'0'));
		// Unlike the receiving account, the sending account is passed to leftPad without
		// defaultString, so null is handled as described above for branch codes.
		sb.append(StringUtils.leftPad(sendAccountNo, 11,'0'));
		sb.append(toString(effectiveDate,"ddMMyyyy"));
		sb.append(toString(serviceType,2));
		sb.append(toString(clearingHouseCode,2));
		// Shifts the amount two places, so 1234.56 becomes 123456. longValue drops any digit past
		// the second decimal, so 1.239 becomes 123. A null amount throws NullPointerException and
		// stops the record from being built.
		sb.append(toStringZ(amount.movePointRight(2).longValue(),17));
		sb.append(toString(receiverInfo,8));
		sb.append(toString(receiverId,10));
		sb.append(toString(receiverName,100));
		sb.append(toString(senderName,100));
		sb.append(toString(otherInfo1,40));
		sb.append(toString(ddaRef1,18));
		sb.append(toString(reserve1,2));
		sb.append(toString(ddaRef2,18));
		sb.append(toString(reserve2,2));
		sb.append(toString(otherInfo2,20));
		sb.append(toStringZ(refRunningNo,6));
		sb.append(toString(status,2));
		sb.append(toString(email,40));
		sb.append(toString(sms,20));
		sb.append(toString(receivingSubBranchCode,4));
		sb.append(toString(filler,34));
		return sb.toString();
	}
	
	
}
