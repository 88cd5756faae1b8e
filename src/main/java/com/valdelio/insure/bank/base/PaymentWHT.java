package com.valdelio.insure.bank.base;

import java.util.ArrayList;
import java.util.List;

/**
 * One withholding-tax payee of a PaymentItem, with the tax items withheld for it.
 */
public class PaymentWHT {
	private String name;
	private String beneficiaryTaxId;
	private String whtType;
	private String address;
	/**
	 * Starts as an empty list, so getData adds to getItems() without a null check.
	 */
	private List<PaymentWhtItem> items = new ArrayList<PaymentWhtItem>();
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getBeneficiaryTaxId() {
		return beneficiaryTaxId;
	}
	public void setBeneficiaryTaxId(String beneficiaryTaxId) {
		this.beneficiaryTaxId = beneficiaryTaxId;
	}
	public String getWhtType() {
		return whtType;
	}
	public void setWhtType(String whtType) {
		this.whtType = whtType;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public List<PaymentWhtItem> getItems() {
		return items;
	}
}
