/*
 * Holds invoice, VAT, withholding and net totals as strings, with separator and filler fields. It
 * has no methods.
 */
package com.valdelio.insure.bank.tmb;

public class InvSum {
	protected int recId;
	protected String totalAmount;
	protected String totalInvoiceAmount;
	protected String separator1;
	protected String totalVatAmount;
	protected String separator2;
	protected String totalWhtAmount;
	protected String separator3;
	protected String totalNetAmount;
	protected String filler;

	
	
}
