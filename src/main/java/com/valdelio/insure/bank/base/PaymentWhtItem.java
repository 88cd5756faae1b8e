/*
 * Holds one withheld-tax entry as plain mutable properties: the income amount, the tax withheld on
 * it, the rate, and a type code with its description. Nothing is checked or derived here, so
 * whether income, rate and withheld amount agree rests on the code that fills the item.
 */
package com.valdelio.insure.bank.base;

import java.math.BigDecimal;

/**
 * One tax item of a PaymentWHT: the income paid, the tax withheld on it and its rate and type.
 */
public class PaymentWhtItem {
	private BigDecimal incomeAmount;
	private BigDecimal wht;
	private BigDecimal taxRate;
	private String taxType;
	private String taxTypeDescription;
	public BigDecimal getIncomeAmount() {
		return incomeAmount;
	}
	public void setIncomeAmount(BigDecimal incomeAmount) {
		this.incomeAmount = incomeAmount;
	}
	public BigDecimal getWht() {
		return wht;
	}
	public void setWht(BigDecimal wht) {
		this.wht = wht;
	}
	public BigDecimal getTaxRate() {
		return taxRate;
	}
	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}
	public String getTaxType() {
		return taxType;
	}
	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}
	public String getTaxTypeDescription() {
		return taxTypeDescription;
	}
	public void setTaxTypeDescription(String taxTypeDescription) {
		this.taxTypeDescription = taxTypeDescription;
	}
}
