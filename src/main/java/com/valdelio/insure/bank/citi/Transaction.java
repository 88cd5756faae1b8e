/*
 * Builds one fixed-width payment line from 27 fields: the setters only store raw values, and
 * toString lays them out left to right, text through toString(value, width) and the five amounts
 * through toStringR(value, 15, 2). Because nothing is formatted until toString, fields can be set
 * in any order, and only the append order fixes the columns. Changing one width or swapping two
 * appends shifts every later column, which the tests read by fixed offsets.
 */
package com.valdelio.insure.bank.citi;

import com.valdelio.insure.kpi.KPIRec;

import java.math.BigDecimal;

/**
 * Transaction record of a Citi payment file, one line per payment.
 */
public class Transaction extends KPIRec {
	// 1-3 3 product code
	protected String productCode;
	// 4-5 2 debit account country code
	protected String debitAccountCountryCode;
	// 6-40 35 debit account number
	protected String debitAccountNumber;
	// 41-43 3 payment currency
	protected String paymentCurrency;
	// 44-58 15 payment amount, 2 decimals, right-aligned
	protected BigDecimal paymentAmount;
	// 59-66 8 value date yyyyMMdd
	protected String valueDate;
	// 67-82 16 transaction reference number
	protected String transactionRefNumber;
	// 83-117 35 ordering party name
	protected String orderingPartyName;
	// 118-187 70 beneficiary name
	protected String beneficiaryName;
	// 188-222 35 beneficiary account number
	protected String beneficiaryAccountNumber;
	// 223-233 11 beneficiary bank routing code, bank and branch
	protected String beneficiaryBankRoutingCode;
	// 234-268 35 payment details line 1
	protected String paymentDetailsLine1;
	// 269-303 35 payment details line 2
	protected String paymentDetailsLine2;
	// 304-338 35 payment details line 3
	protected String paymentDetailsLine3;
	// 339-341 3 charges indicator
	protected String chargesIndicator;
	// 342-376 35 charges account
	protected String chargesAccount;
	// 377-411 35 advice to name
	protected String adviceToName;
	// 412-446 35 internet address
	protected String internetAddress;
	// 447-481 35 domain name
	protected String domainName;
	// 482-483 2 transaction type
	protected String transactionType;
	// 484-485 2 delivery method
	protected String deliveryMethod;
	// 486-488 3 payable at location
	protected String payableAtLocation;
	// 489-501 13 beneficiary tax id
	protected String beneficiaryTaxId;
	// 502-516 15 invoice amount, 2 decimals, right-aligned
	protected BigDecimal invoiceAmount;
	// 517-531 15 beneficiary charge amount, 2 decimals, right-aligned
	protected BigDecimal beneficiaryChargeAmount;
	// 532-546 15 total VAT amount, 2 decimals, right-aligned
	protected BigDecimal totalVatAmount;
	// 547-561 15 total WHT amount, 2 decimals, right-aligned
	protected BigDecimal totalWhtAmount;

	/**
	 * Stores the value as given; padding or cutting to the 3-character column happens only in
	 * toString.
	 */
	public void setProductCode(final String productCode) {
		this.productCode = productCode;
	}

	public void setDebitAccountCountryCode(final String debitAccountCountryCode) {
		this.debitAccountCountryCode = debitAccountCountryCode;
	}

	public void setDebitAccountNumber(final String debitAccountNumber) {
		this.debitAccountNumber = debitAccountNumber;
	}

	public void setPaymentCurrency(final String paymentCurrency) {
		this.paymentCurrency = paymentCurrency;
	}

	/**
	 * Kept as a BigDecimal until toString, so no rounding happens while the line is being filled.
	 */
	public void setPaymentAmount(final BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public void setValueDate(final String valueDate) {
		this.valueDate = valueDate;
	}

	public void setTransactionRefNumber(final String transactionRefNumber) {
		this.transactionRefNumber = transactionRefNumber;
	}

	public void setOrderingPartyName(final String orderingPartyName) {
		this.orderingPartyName = orderingPartyName;
	}

	public void setBeneficiaryName(final String beneficiaryName) {
		this.beneficiaryName = beneficiaryName;
	}

	public void setBeneficiaryAccountNumber(final String beneficiaryAccountNumber) {
		this.beneficiaryAccountNumber = beneficiaryAccountNumber;
	}

	public void setBeneficiaryBankRoutingCode(final String beneficiaryBankRoutingCode) {
		this.beneficiaryBankRoutingCode = beneficiaryBankRoutingCode;
	}

	public void setPaymentDetailsLine1(final String paymentDetailsLine1) {
		this.paymentDetailsLine1 = paymentDetailsLine1;
	}

	public void setPaymentDetailsLine2(final String paymentDetailsLine2) {
		this.paymentDetailsLine2 = paymentDetailsLine2;
	}

	public void setPaymentDetailsLine3(final String paymentDetailsLine3) {
		this.paymentDetailsLine3 = paymentDetailsLine3;
	}

	public void setChargesIndicator(final String chargesIndicator) {
		this.chargesIndicator = chargesIndicator;
	}

	public void setChargesAccount(final String chargesAccount) {
		this.chargesAccount = chargesAccount;
	}

	public void setAdviceToName(final String adviceToName) {
		this.adviceToName = adviceToName;
	}

	public void setInternetAddress(final String internetAddress) {
		this.internetAddress = internetAddress;
	}

	public void setDomainName(final String domainName) {
		this.domainName = domainName;
	}

	public void setTransactionType(final String transactionType) {
		this.transactionType = transactionType;
	}

	public void setDeliveryMethod(final String deliveryMethod) {
		this.deliveryMethod = deliveryMethod;
	}

	public void setPayableAtLocation(final String payableAtLocation) {
		this.payableAtLocation = payableAtLocation;
	}

	public void setBeneficiaryTaxId(final String beneficiaryTaxId) {
		this.beneficiaryTaxId = beneficiaryTaxId;
	}

	public void setInvoiceAmount(final BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public void setBeneficiaryChargeAmount(final BigDecimal beneficiaryChargeAmount) {
		this.beneficiaryChargeAmount = beneficiaryChargeAmount;
	}

	public void setTotalVatAmount(final BigDecimal totalVatAmount) {
		this.totalVatAmount = totalVatAmount;
	}

	public void setTotalWhtAmount(final BigDecimal totalWhtAmount) {
		this.totalWhtAmount = totalWhtAmount;
	}

	/**
	 * Each append fills the next column range in the field comments; the widths sum to 561.
	 */
	@Override
	public String toString() {
		// Tests read columns zero-based and end-exclusive, so the field comment range 44-58 is
		// substring(43, 58) there.
		final StringBuilder sb = new StringBuilder();
		// The first three appends make up the line's opening text: with product code PLC, country
		// TH and debit account 9876543210, the line starts "PLCTH9876543210", as
		// GenPaymentOwnQueriesTest checks.
		sb.append(toString(productCode, 3));
		sb.append(toString(debitAccountCountryCode, 2));
		sb.append(toString(debitAccountNumber, 35));
		sb.append(toString(paymentCurrency, 3));
		// The amount comes out as text with a decimal point, right-aligned in its 15 columns: a
		// payment of 1000.00 trims to "1000.00" at offsets 43 to 58.
		sb.append(toStringR(paymentAmount, 15, 2));
		sb.append(toString(valueDate, 8));
		// The transaction reference is where tests find the payment voucher number, such as PV001,
		// on the line.
		sb.append(toString(transactionRefNumber, 16));
		sb.append(toString(orderingPartyName, 35));
		// At 70 characters the beneficiary name is the widest column; it ends at offset 187, which
		// is where the account number begins.
		sb.append(toString(beneficiaryName, 70));
		sb.append(toString(beneficiaryAccountNumber, 35));
		sb.append(toString(beneficiaryBankRoutingCode, 11));
		sb.append(toString(paymentDetailsLine1, 35));
		sb.append(toString(paymentDetailsLine2, 35));
		sb.append(toString(paymentDetailsLine3, 35));
		sb.append(toString(chargesIndicator, 3));
		sb.append(toString(chargesAccount, 35));
		sb.append(toString(adviceToName, 35));
		sb.append(toString(internetAddress, 35));
		sb.append(toString(domainName, 35));
		sb.append(toString(transactionType, 2));
		sb.append(toString(deliveryMethod, 2));
		sb.append(toString(payableAtLocation, 3));
		sb.append(toString(beneficiaryTaxId, 13));
		// The last four appends are all amounts in the same 15-wide, 2-decimal format, filling
		// offsets 501 to 561.
		sb.append(toStringR(invoiceAmount, 15, 2));
		sb.append(toStringR(beneficiaryChargeAmount, 15, 2));
		sb.append(toStringR(totalVatAmount, 15, 2));
		// Closes the line at 561 characters: for a payment with 30.00 withheld, substring(546,
		// 561) trims to "30.00".
		sb.append(toStringR(totalWhtAmount, 15, 2));
		return sb.toString();
	}
}
