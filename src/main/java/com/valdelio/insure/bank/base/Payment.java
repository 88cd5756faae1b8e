/*
 * Holds one payment batch for a PaymentFormat to write: payer details, the payer's bank account
 * and codes, an effective date, cheque flags and the list of PaymentItem entries, all stored as
 * set with no checks, and each field null until its setter runs.
 */
package com.valdelio.insure.bank.base;

import java.util.Date;
import java.util.List;

public class Payment {
	/**
	 * Protected, unlike the other fields, so subclasses can read it directly.
	 */
	protected String payerName;
	private String deliveryMethod;
	private String pickupChequeLocation;
	/**
	 * PaymentDataFactory sets this and accountPayeeOnlyFlag to "1" for every payment.
	 */
	private String strikeThroughFlag;	
	private String accountPayeeOnlyFlag;
	
	/**
	 * Package-private and kept by reference: the data factory stores this list before adding items
	 * to it, and those items still show up here.
	 */
	List<PaymentItem> paymentItemList;
	private String payType;
	private String payerAbbreviation;
	/**
	 * PaymentDataFactory overwrites this, the bank codes and effectiveDate on each selected row,
	 * so they hold the last row's values.
	 */
	private String payerAccNo;
	private String payerTaxId;
	private Date effectiveDate;
	private String payerAddress;
	/**
	 * Second form of the payer name, built from the e_ name columns.
	 */
	private String EPayerName;
	private String payerBankBranchCode;
	private String payerBankCode;
	public String getPayerName() {
		return payerName;
	}
	public void setPayerName(String payerName) {
		this.payerName = payerName;
	}
	public List<PaymentItem> getPaymentItemList() {
		return paymentItemList;
	}
	public void setPaymentItemList(List<PaymentItem> paymentItemList) {
		this.paymentItemList = paymentItemList;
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
	
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public String getPayType() {
		return payType;
	}
	public String getPayerAbbreviation() {
		return payerAbbreviation;
	}
	public void setPayerAbbreviation(String payerAbbreviation) {
		this.payerAbbreviation = payerAbbreviation;
	}
	public String getPayerAccNo() {
		return payerAccNo;
	}
	public void setPayerAccNo(String payerAccNo) {
		this.payerAccNo = payerAccNo;
	}
	public void setPayerTaxId(String payerTaxId) {
		this.payerTaxId = payerTaxId;
	}
	public String getPayerTaxId() {
		return payerTaxId;
	}
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	public Date getEffectiveDate() {
		return effectiveDate;
	}
	public void setPayerAddress(String payerAddress) {
		this.payerAddress = payerAddress;
	}
	public String getPayerAddress() {
		return payerAddress;
	}
	public void setEPayerName(String ePayerName) {
		EPayerName = ePayerName;
	}
	public String getEPayerName() {
		return EPayerName;
	}
	public void setPayerBankBranchCode(String payerBankBranchCode) {
		this.payerBankBranchCode = payerBankBranchCode;
	}
	public String getPayerBankBranchCode() {
		return payerBankBranchCode;
	}
	public void setPayerBankCode(String payerBankCode) {
		this.payerBankCode = payerBankCode;
	}
	public String getPayerBankCode() {
		return payerBankCode;
	}
	

}
