/*
 * Holds the fields of one invoice record, with every amount stored as a string and separator
 * fields between the amounts. It has no methods.
 */
package com.valdelio.insure.bank.tmb;

public class Inv {
	protected int recId;
	protected String vendorInvoiceNumber;
	protected String separator1;
	protected String invoiceAmount;
	protected String separator2;
	protected String vatAmount;
	protected String separator3;
	protected String whtAmount;
	protected String separator4;
	protected String netInvoiceAmount;
	protected String separator5;
	protected String paymentDetail;
}
