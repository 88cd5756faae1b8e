/*
 * Formats one fixed-column record of a payment file. Each field holds one column, and its comment
 * gives the 1-based start and end position and the width. Callers fill the fields through the
 * setters and then call toString. toString appends every column in ascending position using
 * width-driven helpers inherited from KPIRec, so the append order is the column layout. Most
 * columns are plain text. The exceptions are the two dates, which use dateFormat, the amount,
 * which uses a numeric helper, and the account, which is zero-filled and followed by nine blanks.
 */
package com.valdelio.insure.bank.tmb;

import com.valdelio.insure.kpi.KPIRec;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Transaction record of a payment file.
 */
public class Transaction extends KPIRec {
	// 1-3 3 message identifier
	protected String recId;
	// 4-123 120 payer's name
	protected String payerName;
	// 124-253 130 beneficiary's name
	protected String beneficiaryName;
	// 254-293 40 mail to name
	protected String mailToName;
	// 294-453 160 beneficiary's address
	protected String beneficiaryAddress;
	// 454-463 10 Zip Code
	protected String zipCode;
	// 464-479 16 Customer's reference
	protected String customerReference;
	// 480-487 8 value date DDMMYYYY
	protected Date effectiveDate;
	// 488-495 8 Pickup Date
	protected Date pickupDate;
	// 496-498 3 payment currency
	protected String paymentCurrency;
	// 499-513 15 filler
	protected String filler14;
	// 514-528 15 filler
	protected String filler15;
	// 529-548 20 vendor code
	protected String vendorCode;
	// 549-568 20 debit action number
	protected String debitActionNum;
	// 569-583 15 payment amount
	protected BigDecimal paymentAmount;
	// 584-599 16 branch code
	protected String branchCode;
	// 600-610 11 account #
	// 611-619 9 blank filled
	protected String account;
	// 620-621 2 smart transaction code
	protected String smartTransactionCode;
	// 622-623 2 BAHTNET Objective Code
	protected String bahtnetObjectiveCode;
	// 624-625 2 delivery method
	protected String deliveryMethod;
	// 626-645 20 pickup location
	protected String pickupLocation;
	// 646-650 5 sending mode
	protected String adviseMode;
	// 651-700 50 fax number
	protected String faxNum;
	// 701-750 50 e-mail address
	protected String email;
	// 751-800 50 mobile phone number
	protected String mobileNumber;
	// 801-813 13 charge on account
	protected String chargeOnAccount;
	// 814-816 3 transaction type
	protected String transactionType;
	// 817-821 5 posting interval
	protected String postInterval;
	// 822-825 4 company id
	protected String compId;
	// 826-855 30 supporting doc number
	protected String docRequire;
	// 856-960 105 payment detail
	protected String paymentDetail;
	// 961-1030 70 bank name
	protected String bankName;
	// 1031-1070 40 bank address (line 1)
	protected String bankAddr1;
	// 1071-1110 40 bank address (line 2)
	protected String bankAddr2;
	// 1111-1150 40 bank address (line 3)
	protected String bankAddr3;
	// 1151-1190 40 bank address (line 4)
	protected String bankAddr4;
	// 1191-1206 16 FX rate (Exchange rate)
	protected String fxRate;
	// 1207-1213 7 TMB cheque number
	protected String tmbChqNo;

	/**
	 * Pattern shared by effectiveDate and pickupDate in toString. Day, month and four-digit year
	 * give 8 characters, which fill columns 480-487 and 488-495.
	 */
	String dateFormat = "ddMMyyyy";

	public String getRecId() {
		return recId;
	}

	/**
	 * recId is always the first column, at width 3 (columns 1-3).
	 */
	public void setRecId(final String recId) {
		this.recId = recId;
	}

	public String getPayerName() {
		return payerName;
	}

	public void setPayerName(final String payerName) {
		this.payerName = payerName;
	}

	public String getBeneficiaryName() {
		return beneficiaryName;
	}

	public void setBeneficiaryName(final String beneficiaryName) {
		this.beneficiaryName = beneficiaryName;
	}

	public String getMailToName() {
		return mailToName;
	}

	public void setMailToName(final String mailToName) {
		this.mailToName = mailToName;
	}

	public String getBeneficiaryAddress() {
		return beneficiaryAddress;
	}

	public void setBeneficiaryAddress(final String beneficiaryAddress) {
		this.beneficiaryAddress = beneficiaryAddress;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(final String zipCode) {
		this.zipCode = zipCode;
	}

	public String getCustomerReference() {
		return customerReference;
	}

	public void setCustomerReference(final String customerReference) {
		this.customerReference = customerReference;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * The Date is kept as an object; only toString turns it into text through dateFormat, which
	 * has no hour or minute fields.
	 */
	public void setEffectiveDate(final Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Date getPickupDate() {
		return pickupDate;
	}

	public void setPickupDate(final Date pickupDate) {
		this.pickupDate = pickupDate;
	}

	public String getPaymentCurrency() {
		return paymentCurrency;
	}

	public void setPaymentCurrency(final String paymentCurrency) {
		this.paymentCurrency = paymentCurrency;
	}

	/**
	 * filler14 and filler15 are two separate 15-character columns, 499-513 and 514-528, appended
	 * one after the other unchanged.
	 */
	public String getFiller14() {
		return filler14;
	}

	public void setFiller14(final String filler14) {
		this.filler14 = filler14;
	}

	public String getFiller15() {
		return filler15;
	}

	public void setFiller15(final String filler15) {
		this.filler15 = filler15;
	}

	public String getVendorCode() {
		return vendorCode;
	}

	public void setVendorCode(final String vendorCode) {
		this.vendorCode = vendorCode;
	}

	public String getDebitActionNum() {
		return debitActionNum;
	}

	public void setDebitActionNum(final String debitActionNum) {
		this.debitActionNum = debitActionNum;
	}

	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}

	/**
	 * Unlike the text columns, the amount is written by toStringR with width 15 (columns 569-583)
	 * and a further argument of 2.
	 */
	public void setPaymentAmount(final BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(final String branchCode) {
		this.branchCode = branchCode;
	}

	public String getAccount() {
		return account;
	}

	/**
	 * This value does not go through the width helper. toString zero-fills it on the left, so a
	 * value of at most 11 characters keeps the later columns aligned.
	 */
	public void setAccount(final String account) {
		this.account = account;
	}

	public String getSmartTransactionCode() {
		return smartTransactionCode;
	}

	public void setSmartTransactionCode(final String smartTransactionCode) {
		this.smartTransactionCode = smartTransactionCode;
	}

	public String getBahtnetObjectiveCode() {
		return bahtnetObjectiveCode;
	}

	public void setBahtnetObjectiveCode(final String bahtnetObjectiveCode) {
		this.bahtnetObjectiveCode = bahtnetObjectiveCode;
	}

	public String getDeliveryMethod() {
		return deliveryMethod;
	}

	public void setDeliveryMethod(final String deliveryMethod) {
		this.deliveryMethod = deliveryMethod;
	}

	public String getPickupLocation() {
		return pickupLocation;
	}

	public void setPickupLocation(final String pickupLocation) {
		this.pickupLocation = pickupLocation;
	}

	public String getAdviseMode() {
		return adviseMode;
	}

	public void setAdviseMode(final String adviseMode) {
		this.adviseMode = adviseMode;
	}

	public String getFaxNum() {
		return faxNum;
	}

	public void setFaxNum(final String faxNum) {
		this.faxNum = faxNum;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(final String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getChargeOnAccount() {
		return chargeOnAccount;
	}

	public void setChargeOnAccount(final String chargeOnAccount) {
		this.chargeOnAccount = chargeOnAccount;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(final String transactionType) {
		this.transactionType = transactionType;
	}

	public String getPostInterval() {
		return postInterval;
	}

	public void setPostInterval(final String postInterval) {
		this.postInterval = postInterval;
	}

	public String getCompId() {
		return compId;
	}

	public void setCompId(final String compId) {
		this.compId = compId;
	}

	public String getDocRequire() {
		return docRequire;
	}

	public void setDocRequire(final String docRequire) {
		this.docRequire = docRequire;
	}

	public String getPaymentDetail() {
		return paymentDetail;
	}

	public void setPaymentDetail(final String paymentDetail) {
		this.paymentDetail = paymentDetail;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(final String bankName) {
		this.bankName = bankName;
	}

	public String getBankAddr1() {
		return bankAddr1;
	}

	public void setBankAddr1(final String bankAddr1) {
		this.bankAddr1 = bankAddr1;
	}

	public String getBankAddr2() {
		return bankAddr2;
	}

	public void setBankAddr2(final String bankAddr2) {
		this.bankAddr2 = bankAddr2;
	}

	public String getBankAddr3() {
		return bankAddr3;
	}

	public void setBankAddr3(final String bankAddr3) {
		this.bankAddr3 = bankAddr3;
	}

	public String getBankAddr4() {
		return bankAddr4;
	}

	public void setBankAddr4(final String bankAddr4) {
		this.bankAddr4 = bankAddr4;
	}

	/**
	 * The exchange rate is held as a String, so this class applies no numeric formatting to it and
	 * writes it as text at width 16.
	 */
	public String getFxRate() {
		return fxRate;
	}

	public void setFxRate(final String fxRate) {
		this.fxRate = fxRate;
	}

	public String getTmbChqNo() {
		return tmbChqNo;
	}

	public void setTmbChqNo(final String tmbChqNo) {
		this.tmbChqNo = tmbChqNo;
	}

	/**
	 * status, filler43 and endOfRecord are declared below these accessors but occupy the last
	 * columns, 1214-1258, and toString appends them last.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public String getFiller43() {
		return filler43;
	}

	public void setFiller43(final String filler43) {
		this.filler43 = filler43;
	}

	public String getEndOfRecord() {
		return endOfRecord;
	}

	public void setEndOfRecord(final String endOfRecord) {
		this.endOfRecord = endOfRecord;
	}

	// 1214-1215 2 status
	protected String status;
	// 1216-1255 40 Filler
	protected String filler43;
	// 1256-1258 3 end of record
	protected String endOfRecord;

	/**
	 * Each width argument equals the width in the matching field comment, e.g. payerName 120 for
	 * columns 4-123. A column's position depends on the sum of all widths before it, so changing
	 * one width or reordering one append shifts every later column.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(toString(recId, 3));
		sb.append(toString(payerName, 120));
		sb.append(toString(beneficiaryName, 130));
		sb.append(toString(mailToName, 40));
		sb.append(toString(beneficiaryAddress, 160));
		sb.append(toString(zipCode, 10));
		sb.append(toString(customerReference, 16));
		// Both dates use the same helper and pattern, giving two 8-character columns back to back,
		// 480-495.
		sb.append(toString(effectiveDate, dateFormat));
		sb.append(toString(pickupDate, dateFormat));
		sb.append(toString(paymentCurrency, 3));
		sb.append(toString(filler14, 15));
		sb.append(toString(filler15, 15));
		sb.append(toString(vendorCode, 20));
		sb.append(toString(debitActionNum, 20));
		// The amount goes through toStringR rather than toString, so its alignment and digit
		// handling come from that helper and not from the text rules used elsewhere.
		sb.append(toStringR(paymentAmount, 15, 2));
		sb.append(toString(branchCode, 16));
		// Zero-fills the account on the left to 11 characters, so 1234567 becomes 00001234567 and
		// no account gives eleven zeros. leftPad never shortens its input, so the account must be
		// at most 11 characters to keep later columns in place.
		sb.append(StringUtils.leftPad(StringUtils.defaultString(account), 11, '0'));
		// leftPad pads the single space to 9 characters, giving nine spaces for the blank columns
		// 611-619. With the 11-character account this makes 20 characters, which matches columns
		// 600-619.
		sb.append(StringUtils.leftPad(" ", 9));
		sb.append(toString(smartTransactionCode, 2));
		sb.append(toString(bahtnetObjectiveCode, 2));
		sb.append(toString(deliveryMethod, 2));
		sb.append(toString(pickupLocation, 20));
		// adviseMode fills the 5-character sending-mode column 646-650.
		sb.append(toString(adviseMode, 5));
		sb.append(toString(faxNum, 50));
		sb.append(toString(email, 50));
		sb.append(toString(mobileNumber, 50));
		sb.append(toString(chargeOnAccount, 13));
		sb.append(toString(transactionType, 3));
		sb.append(toString(postInterval, 5));
		sb.append(toString(compId, 4));
		sb.append(toString(docRequire, 30));
		sb.append(toString(paymentDetail, 105));
		sb.append(toString(bankName, 70));
		sb.append(toString(bankAddr1, 40));
		sb.append(toString(bankAddr2, 40));
		sb.append(toString(bankAddr3, 40));
		sb.append(toString(bankAddr4, 40));
		// fxRate, tmbChqNo and status follow each other at widths 16, 7 and 2, covering columns
		// 1191-1215.
		sb.append(toString(fxRate, 16));
		sb.append(toString(tmbChqNo, 7));
		sb.append(toString(status, 2));
		sb.append(toString(filler43, 40));
		// endOfRecord is the final column, 1256-1258. Nothing is appended after it, so this method
		// adds no line terminator; any separator between records must come from the caller.
		sb.append(toString(endOfRecord, 3));

		return sb.toString();
	}
}
