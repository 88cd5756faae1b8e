/*
 * Holds one beneficiary payment: references, payee name, address and email, the beneficiary's bank
 * account, the gross amount, and the withholding figures the data factory derives from its tax
 * rows.
 */
package com.valdelio.insure.bank.base;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PaymentItem {
	private String beneficiaryName;
	private String beneficiaryIdCardNo;
	private String address;
	private String postCode;
	private String beneficiaryBankCode;
	private String beneficiaryBankAccNo;
	private Date effectiveDate;
	/**
	 * The data factory sets whtAmount to the sum of taxamt. taxableAmount is the sum of basicamt,
	 * or paymentAmount when that sum is zero, and netChequeAmount is taxableAmount less whtAmount.
	 */
	private BigDecimal whtAmount;
	private BigDecimal taxableAmount;
	private BigDecimal netChequeAmount;
	/**
	 * Starts empty, so getWhts returns null only after setWhts(null); the data factory adds to
	 * this list in place.
	 */
	private List<PaymentWHT> whts = new ArrayList<PaymentWHT>();
	private String beneficiaryBankBranchCode;
	private String refNo;
	private BigDecimal paymentAmount;
	private String deliverymethod;
	private String pickupLocation;
	/**
	 * Taken from jarp.dfrpreferno; refNo comes from dfpvrequestno.
	 */
	private String refNo2;
	private String email;
	private String docReturnChq;
	private String payType;
	
	// Returns the i-th (1-based) chunk of the address, each chunk at most size characters.
	public String getBeneficiaryAddress(int i, int size) {
		// A null address gives "" for every chunk.
		if (address == null)
			return "";
		// Length and slicing both use the trimmed address, so leading spaces never shift the
		// chunks.
		int l = address.trim().length();
		// With size 10 and a trimmed length of 25: i=1 gives 0..10, i=2 gives 10..20, i=3 gives
		// 20..30 clipped to 25, and i=4 starts at 30, past 25, so it returns "". i must be at
		// least 1, because a lower value makes st negative and substring throws.
		int st = (i-1)*size;
		int ed = st + size;
		if (st >= l)
			return "";
		if (ed >= l)
			ed = l;
		return address.trim().substring(st, ed);
		
	}
	public String getBeneficiaryName() {
		return beneficiaryName;
	}
	public void setBeneficiaryName(String beneficiaryName) {
		this.beneficiaryName = beneficiaryName;
	}
	public String getBeneficiaryIdCardNo() {
		return beneficiaryIdCardNo;
	}
	public void setBeneficiaryIdCardNo(String beneficiaryIdCardNo) {
		this.beneficiaryIdCardNo = beneficiaryIdCardNo;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPostCode() {
		return postCode;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	public String getBeneficiaryBankCode() {
		return beneficiaryBankCode;
	}
	public void setBeneficiaryBankCode(String beneficiaryBankCode) {
		this.beneficiaryBankCode = beneficiaryBankCode;
	}
	public String getBeneficiaryBankAccNo() {
		return beneficiaryBankAccNo;
	}
	public void setBeneficiaryBankAccNo(String beneficiaryBankAccNo) {
		this.beneficiaryBankAccNo = beneficiaryBankAccNo;
	}
	public Date getEffectiveDate() {
		return effectiveDate;
	}
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	public BigDecimal getWhtAmount() {
		return whtAmount;
	}
	public void setWhtAmount(BigDecimal whtAmount) {
		this.whtAmount = whtAmount;
	}
	public BigDecimal getTaxableAmount() {
		return taxableAmount;
	}
	public void setTaxableAmount(BigDecimal taxableAmount) {
		this.taxableAmount = taxableAmount;
	}
	public BigDecimal getNetChequeAmount() {
		return netChequeAmount;
	}
	public void setNetChequeAmount(BigDecimal netChequeAmount) {
		this.netChequeAmount = netChequeAmount;
	}
	public List<PaymentWHT> getWhts() {
		return whts;
	}
	public void setWhts(List<PaymentWHT> whts) {
		this.whts = whts;
	}
	public void setBeneficiaryBankBranchCode(String beneficiaryBankBranchCode) {
		this.beneficiaryBankBranchCode = beneficiaryBankBranchCode;
	}
	public String getBeneficiaryBankBranchCode() {
		return beneficiaryBankBranchCode;
	}
	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}
	public String getRefNo() {
		return refNo;
	}
	/**
	 * Gross amount, read from jarp.amt.
	 */
	public void setPaymentAmount(BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}
	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}
	public void setDeliverymethod(String deliverymethod) {
		this.deliverymethod = deliverymethod;
	}
	public String getDeliverymethod() {
		return deliverymethod;
	}
	public void setPickupLocation(String pickupLocation) {
		this.pickupLocation = pickupLocation;
	}
	public String getPickupLocation() {
		return pickupLocation;
	}
	public void setRefNo2(String refNo2) {
		this.refNo2 = refNo2;
	}
	public String getRefNo2() {
		return refNo2;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getEmail() {
		return email;
	}
	public void setDocReturnChq(String docReturnChq) {
		this.docReturnChq = docReturnChq;
	}
	public String getDocReturnChq() {
		return docReturnChq;
	}
    public void setPayType(String paytype) {
        this.payType = paytype;
    }
    public String getPayType() {
        return payType;
    }    
}
