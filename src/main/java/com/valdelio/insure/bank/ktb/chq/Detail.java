/*
 * Models one body line of a cheque payment file and renders it as a single fixed-width text line.
 * Callers fill the fields through setters, then call toString, which writes every field in a fixed
 * column order using width-based helpers inherited from KPIRec. The three address setters store
 * "-" for blank input, and the first two address fields also start as "-". Amounts are BigDecimal
 * values, effectiveDate is a Date formatted as ddMMyyyy, and the other two date-like fields are
 * strings written as given.
 */
package com.valdelio.insure.bank.ktb.chq;

import com.valdelio.insure.kpi.KPIRec;

import java.math.BigDecimal;
import java.util.Date;

public class Detail extends KPIRec {
    /**
     * Defaults to "D", written in the first one-character column, so a new instance is marked as
     * this record kind without a setter call.
     */
    protected String recordType = "D";				    //Body Record
    protected String paymentRefNo;						//PAYMENT REF NO
    protected String paymentRefNo2;
    protected String paymentRefNo3;
    protected String supplierReference;					//Invoice Number
    protected String payType;							//ประเภทจ่าย
    protected String payeeName;							//ชื่อผู้รับเงิน
    protected String payeeIdCardNo;						//เลขที่บัตรประชาชน
    /**
     * Starts as "-" rather than null, the same value setPayeeAddress1 stores for blank input, so
     * an unset line and a blank one reach toString as the same text.
     */
    protected String payeeAddress1 = "-";				//ที่อยู่ผู้รับเงิน1
    protected String payeeAddress2 = "-";				//ที่อยู่ผู้รับเงิน2
    /**
     * Unlike the first two address lines, this one has no default and stays null until
     * setPayeeAddress3 is called.
     */
    protected String payeeAddress3;						//ที่อยู่ผู้รับเงิน3
    protected String postCode;							//รหัสไปรษณีย์
    protected String payeeBankCode;
    protected String payeeBankAccNo;
    /**
     * Written in toString with the pattern ddMMyyyy: two-digit day, two-digit month, four-digit
     * year, eight characters in all.
     */
    protected Date effectiveDate;
    /**
     * Each amount field is written through toStringR with width 20 and 2 as the last argument, and
     * vatPercent with width 5; text fields go through the two-argument toString instead.
     */
    protected BigDecimal invoiceAmount;					//จำนวนเงินตามใบแจ้งหนี้
    protected BigDecimal totalVatAmount;				//จำนวนเงินภาษีมูลค่าเพิ่ม
    protected BigDecimal vatPercent;					//อัตราร้อยละภาษีมูลค่าเพิ่ม
    protected BigDecimal totalWHTAmount;				//จำนวนเงินภาษีหัก ณ ที่จ่าย
    protected BigDecimal totalTaxableAmount;
    protected BigDecimal totalDiscountAmount;			//ยอดหักส่วนลด
    protected BigDecimal netChequeAmount;				//จำนวนเงินสั่งจ่าย
    protected String deliveryMethod;
    protected String pickupChequeLocation;
    protected String chequeNumber;
    protected String chequeStatus;
    /**
     * Kept as text and written as given in an 8-character column, unlike effectiveDate, which is a
     * Date formatted in toString; callers supply it already in the file's date form.
     */
    protected String chequeStatusDate;
    protected String notificationMethod;
    /**
     * The contact fields take columns of 20, 70 and 20 characters for mobile number, email address
     * and fax number.
     */
    protected String mobileNumber;
    protected String emailAddress;
    protected String faxNumber;
    /**
     * Also plain text in an 8-character column, so no date conversion happens for it here.
     */
    protected String dateReturnChequeToCompany;
    protected String returnMethod;
    protected String strikeThroughFlag;
    protected String accountPayeeOnlyFlag;
    protected String acknowledgementDocumentNotify;
    protected String printLocation;
    protected String fileBatchNo;
    /**
     * Last column of the body line, 531 characters wide, right after fileBatchNo.
     */
    protected String filler;

	public String getRecordType() {
		return recordType;
	}
	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}
	public String getPaymentRefNo() {
		return paymentRefNo;
	}
	public void setPaymentRefNo(String paymentRefNo) {
		this.paymentRefNo = paymentRefNo;
	}
	public String getPaymentRefNo2() {
		return paymentRefNo2;
	}
	public void setPaymentRefNo2(String paymentRefNo2) {
		this.paymentRefNo2 = paymentRefNo2;
	}
	public String getPaymentRefNo3() {
		return paymentRefNo3;
	}
	public void setPaymentRefNo3(String paymentRefNo3) {
		this.paymentRefNo3 = paymentRefNo3;
	}
	public String getSupplierReference() {
		return supplierReference;
	}
	public void setSupplierReference(String supplierReference) {
		this.supplierReference = supplierReference;
	}
	public String getPayType() {
		return payType;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public String getPayeeName() {
		return payeeName;
	}
	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}
	public String getPayeeIdCardNo() {
		return payeeIdCardNo;
	}
	public void setPayeeIdCardNo(String payeeIdCardNo) {
		this.payeeIdCardNo = payeeIdCardNo;
	}
	public String getPayeeAddress1() {
		return payeeAddress1;
	}
	public void setPayeeAddress1(String payeeAddress1) {
		// Whitespace-only input such as "   " trims to length 0 and is stored as "-"; other input
		// is stored untrimmed, so "abc " keeps its trailing space. A null argument throws
		// NullPointerException at trim.
		if (payeeAddress1.trim().length() == 0) {
			this.payeeAddress1 = "-";
		} else {
			this.payeeAddress1 = payeeAddress1;
		}
	}
	public String getPayeeAddress2() {
		return payeeAddress2;
	}
	public void setPayeeAddress2(String payeeAddress2) {
		// Same blank-to-"-" rule as setPayeeAddress1, including the NullPointerException on null.
		if (payeeAddress2.trim().length() == 0) {
			this.payeeAddress2 = "-";
		} else {
			this.payeeAddress2 = payeeAddress2;
		}
	}
	public String getPayeeAddress3() {
		return payeeAddress3;
	}
	public void setPayeeAddress3(String payeeAddress3) {
		// Applies the same blank-to-"-" rule, so once set, this line behaves like the first two
		// even though it starts null.
		if (payeeAddress3.trim().length() == 0) {
			this.payeeAddress3 = "-";
		} else {
			this.payeeAddress3 = payeeAddress3;
		}
	}
	public String getPostCode() {
		return postCode;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	public String getPayeeBankCode() {
		return payeeBankCode;
	}
	public void setPayeeBankCode(String payeeBankCode) {
		this.payeeBankCode = payeeBankCode;
	}
	public String getPayeeBankAccNo() {
		return payeeBankAccNo;
	}
	public void setPayeeBankAccNo(String payeeBankAccNo) {
		this.payeeBankAccNo = payeeBankAccNo;
	}
	public Date getEffectiveDate() {
		return effectiveDate;
	}
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	public BigDecimal getInvoiceAmount() {
		return invoiceAmount;
	}
	public void setInvoiceAmount(BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}
	public BigDecimal getTotalVatAmount() {
		return totalVatAmount;
	}
	public void setTotalVatAmount(BigDecimal totalVatAmount) {
		this.totalVatAmount = totalVatAmount;
	}
	public BigDecimal getVatPercent() {
		return vatPercent;
	}
	public void setVatPercent(BigDecimal vatPercent) {
		this.vatPercent = vatPercent;
	}
	public BigDecimal getTotalWHTAmount() {
		return totalWHTAmount;
	}
	public void setTotalWHTAmount(BigDecimal totalWHTAmount) {
		this.totalWHTAmount = totalWHTAmount;
	}
	public BigDecimal getTotalTaxableAmount() {
		return totalTaxableAmount;
	}
	public void setTotalTaxableAmount(BigDecimal totalTaxableAmount) {
		this.totalTaxableAmount = totalTaxableAmount;
	}
	public BigDecimal getTotalDiscountAmount() {
		return totalDiscountAmount;
	}
	public void setTotalDiscountAmount(BigDecimal totalDiscountAmount) {
		this.totalDiscountAmount = totalDiscountAmount;
	}
	public BigDecimal getNetChequeAmount() {
		return netChequeAmount;
	}
	public void setNetChequeAmount(BigDecimal netChequeAmount) {
		this.netChequeAmount = netChequeAmount;
	}
	public String getDeliveryMethod() {
		return deliveryMethod;
	}
	public void setDeliveryMethod(String deliveryMethod) {
		this.deliveryMethod = deliveryMethod;
	}
	public String getPickupChequeLocation() {
		return pickupChequeLocation;
	}
	public void setPickupChequeLocation(String pickupChequeLocation) {
		this.pickupChequeLocation = pickupChequeLocation;
	}
	public String getChequeNumber() {
		return chequeNumber;
	}
	public void setChequeNumber(String chequeNumber) {
		this.chequeNumber = chequeNumber;
	}
	public String getChequeStatus() {
		return chequeStatus;
	}
	public void setChequeStatus(String chequeStatus) {
		this.chequeStatus = chequeStatus;
	}
	public String getChequeStatusDate() {
		return chequeStatusDate;
	}
	public void setChequeStatusDate(String chequeStatusDate) {
		this.chequeStatusDate = chequeStatusDate;
	}
	public String getNotificationMethod() {
		return notificationMethod;
	}
	public void setNotificationMethod(String notificationMethod) {
		this.notificationMethod = notificationMethod;
	}
	public String getMobileNumber() {
		return mobileNumber;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public String getEmailAddress() {
		return emailAddress;
	}
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public String getFaxNumber() {
		return faxNumber;
	}
	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}
	public String getDateReturnChequeToCompany() {
		return dateReturnChequeToCompany;
	}
	public void setDateReturnChequeToCompany(String dateReturnChequeToCompany) {
		this.dateReturnChequeToCompany = dateReturnChequeToCompany;
	}
	public String getReturnMethod() {
		return returnMethod;
	}
	public void setReturnMethod(String returnMethod) {
		this.returnMethod = returnMethod;
	}
	public String getStrikeThroughFlag() {
		return strikeThroughFlag;
	}
	public void setStrikeThroughFlag(String strikeThroughFlag) {
		this.strikeThroughFlag = strikeThroughFlag;
	}
	public String getAccountPayeeOnlyFlag() {
		return accountPayeeOnlyFlag;
	}
	public void setAccountPayeeOnlyFlag(String accountPayeeOnlyFlag) {
		this.accountPayeeOnlyFlag = accountPayeeOnlyFlag;
	}
	public String getAcknowledgementDocumentNotify() {
		return acknowledgementDocumentNotify;
	}
	public void setAcknowledgementDocumentNotify(String acknowledgementDocumentNotify) {
		this.acknowledgementDocumentNotify = acknowledgementDocumentNotify;
	}
	public String getPrintLocation() {
		return printLocation;
	}
	public void setPrintLocation(String printLocation) {
		this.printLocation = printLocation;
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
	 * Builds the record by concatenating fixed-width pieces; the order of the terms is the column
	 * layout, so inserting, removing or reordering one shifts every later column. The widths
	 * passed add up to 1490, plus eight for the ddMMyyyy date, giving 1498, the same total as
	 * Header.toString. Changing one width therefore needs a matching change to the filler width to
	 * keep the two record lengths equal.
	 */
	@Override
	public String toString() {
		return toString(recordType, 1) + 
			toString(paymentRefNo, 20) + 
			toString(paymentRefNo2, 20) + 
			toString(paymentRefNo3, 20) +
			toString(supplierReference, 15) +
			toString(payType, 1) +
			toString(payeeName, 100) +
			toString(payeeIdCardNo, 15)  +
			toString(payeeAddress1, 70)  + 
			toString(payeeAddress2, 70)  + 
			toString(payeeAddress3, 70)  +
			toString(postCode, 5) + 
			toString(payeeBankCode, 3) + 
			toString(payeeBankAccNo,20) + 
			toString(effectiveDate, "ddMMyyyy") +  
			toStringR(invoiceAmount, 20, 2) + 
			toStringR(totalVatAmount, 20, 2)  +  
			toStringR(vatPercent, 5, 2) +  
			toStringR(totalWHTAmount, 20, 2)  +  
			toStringR(totalTaxableAmount, 20, 2)  + 
			toStringR(totalDiscountAmount, 20, 2)  +  
			toStringR(netChequeAmount, 20, 2)  + 
			toString(deliveryMethod, 2) +  
			toString(pickupChequeLocation, 15)  +  
			toString(chequeNumber, 10)  +  
			toString(chequeStatus, 5)  +  
			toString(chequeStatusDate, 8) +  
			toString(notificationMethod, 1)  + 
			toString(mobileNumber, 20)  +  
			toString(emailAddress, 70)  +  
			toString(faxNumber, 20)  +  
			toString(dateReturnChequeToCompany, 8) +  
			toString(returnMethod, 3) +  
			toString(strikeThroughFlag, 1)  + 
			toString(accountPayeeOnlyFlag, 1)  +  
			toString(acknowledgementDocumentNotify, 200)  +  
			toString(printLocation, 15) +  
			toString(fileBatchNo, 25) +
			toString(filler, 531);
	}
}
