package com.valdelio.insure.bank.citi;

import com.valdelio.insure.kpi.KPIRec;

/**
 * One free-text line of the WHT block that follows a transaction. The callers hand it the
 * transaction's stream through setFos, so its lines land right after that record.
 */
public class Inv extends KPIRec {
	protected String data = "";

	/**
	 * Empties the line, so a write right after clear gives an empty line.
	 */
	public void clear() {
		data = "";
	}

	public void setData(String data) {
		this.data = data;
	}

	/**
	 * The line is written as set, trailing spaces included.
	 */
	@Override
	public String toString() {
		return data;
	}
}
