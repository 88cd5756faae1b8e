/*
 * Holds a net pay total, a currency and a filler as plain fields.
 */
package com.valdelio.insure.bank.tmb;

public class InvTotal {
	protected int recId;
	protected String netPayAmount;
	protected String totalNetAmount;
	protected String separator1;
	protected String currency;
	protected String filler;
    
    
}
