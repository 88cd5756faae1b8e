/*
 * Formats a withholding-tax line as a 3-character record id followed by two WHTP payer blocks.
 * Each block holds tax ids, a type, four WHTT tax rows and name, address and document columns.
 * Each level's toString appends its own columns and delegates to the nested blocks in array order,
 * so text flows WhtLine to WHTP to WHTT. clear() cascades the same way, resetting every level in
 * place for reuse. WHTP and WHTT are inner classes, so every instance is bound to an enclosing
 * WhtLine.
 */
package com.valdelio.insure.bank.tmb;

import com.valdelio.insure.kpi.KPIRec;

import java.math.BigDecimal;

/**
 * Withholding tax line.
 */

public class WhtLine extends KPIRec {
	protected String recId;
	/**
	 * Always two entries. The constructor fills both, so toString and clear index 0 and 1 without
	 * null checks.
	 */
	protected WHTP[] whtp = new WHTP[2];

	public WhtLine() {
		recId = "";
		whtp[0] = new WHTP();
		whtp[1] = new WHTP();
	}

	/**
	 * Resets values in place and keeps the same WHTP and WHTT objects, so arrays obtained earlier
	 * from getWhtp still refer to live blocks.
	 */
	public void clear() {
		recId = "";
		whtp[0].clear();
		whtp[1].clear();
	}

	public String getRecId() {
		return recId;
	}

	public void setRecId(final String recId) {
		this.recId = recId;
	}

	public WHTP[] getWhtp() {
		return whtp;
	}

	/**
	 * toString and clear read indexes 0 and 1, so a replacement array needs at least two non-null
	 * WHTP entries.
	 */
	public void setWhtp(final WHTP[] whtp) {
		this.whtp = whtp;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(toString(recId, 3));
		sb.append(whtp[0].toString());
		sb.append(whtp[1].toString());
		return sb.toString();
	}

	/**
	 * The fields start as null because no constructor sets them; clear gives the amounts
	 * BigDecimal.ZERO and the strings "". The widths passed in toString sum to 72 (15+2+35+5+15).
	 */
	public class WHTT extends KPIRec {
		protected BigDecimal taxableAmount;
		protected String taxType;
		protected String taxTypeDesc;
		protected BigDecimal taxRate;
		protected BigDecimal taxAmount;

		public void clear() {
			taxableAmount = BigDecimal.ZERO;
			taxType = "";
			taxTypeDesc = "";
			taxRate = BigDecimal.ZERO;
			taxAmount = BigDecimal.ZERO;
		}

		public BigDecimal getTaxableAmount() {
			return taxableAmount;
		}

		public void setTaxableAmount(final BigDecimal taxableAmount) {
			this.taxableAmount = taxableAmount;
		}

		public String getTaxType() {
			return taxType;
		}

		public void setTaxType(final String taxType) {
			this.taxType = taxType;
		}

		public String getTaxTypeDesc() {
			return taxTypeDesc;
		}

		public void setTaxTypeDesc(final String taxTypeDesc) {
			this.taxTypeDesc = taxTypeDesc;
		}

		public BigDecimal getTaxRate() {
			return taxRate;
		}

		public void setTaxRate(final BigDecimal taxRate) {
			this.taxRate = taxRate;
		}

		public BigDecimal getTaxAmount() {
			return taxAmount;
		}

		public void setTaxAmount(final BigDecimal taxAmount) {
			this.taxAmount = taxAmount;
		}

		@Override
		public String toString() {
			final StringBuilder sb = new StringBuilder();
			// All three numeric columns use toStringRB, with widths 15, 5 and 15 and second
			// arguments 2, 3 and 2. The two text columns between them use the plain width helper.
			sb.append(toStringRB(taxableAmount, 15, 2));
			sb.append(toString(taxType, 2));
			sb.append(toString(taxTypeDesc, 35));
			sb.append(toStringRB(taxRate, 5, 3));
			sb.append(toStringRB(taxAmount, 15, 2));
			return sb.toString();
		}

	}

	public class WHTP extends KPIRec {
		protected String taxId;
		protected String whtPayerTaxId;
		protected Integer whtType;
		/**
		 * Four rows, created in the constructor and written in index order, so row 0 always comes
		 * first in the output.
		 */
		protected WHTT whtt[] = new WHTT[4];
		protected String whtPayerName;
		protected String whtPayerAddr;
		protected String whtPayeeName;
		protected String whtPayeeAddr;
		protected String whtDocNo;
		protected String whtAttachNo;
		protected String whtCondCode;

		/**
		 * Each WHTT is created here inside a WHTP, and since both are inner classes of WhtLine,
		 * every row is bound to the same enclosing WhtLine.
		 */
		public WHTP() {
			whtt[0] = new WHTT();
			whtt[1] = new WHTT();
			whtt[2] = new WHTT();
			whtt[3] = new WHTT();
		}

		/**
		 * whtType goes to null rather than a number, while every String field goes to "" and every
		 * row is cleared.
		 */
		public void clear() {
			taxId = "";
			whtPayerTaxId = "";
			whtType = null;
			whtt[0].clear();
			whtt[1].clear();
			whtt[2].clear();
			whtt[3].clear();
			whtPayerName = "";
			whtPayerAddr = "";
			whtPayeeName = "";
			whtPayeeAddr = "";
			whtDocNo = "";
			whtAttachNo = "";
			whtCondCode = "";
		}

		public String getTaxId() {
			return taxId;
		}

		public void setTaxId(final String taxId) {
			this.taxId = taxId;
		}

		public String getWhtPayerTaxId() {
			return whtPayerTaxId;
		}

		public void setWhtPayerTaxId(final String whtPayerTaxId) {
			this.whtPayerTaxId = whtPayerTaxId;
		}

		public Integer getWhtType() {
			return whtType;
		}

		public void setWhtType(final Integer whtType) {
			this.whtType = whtType;
		}

		public WHTT[] getWhtt() {
			return whtt;
		}

		/**
		 * toString and clear index 0 through 3, so a replacement array needs four non-null WHTT
		 * entries.
		 */
		public void setWhtt(final WHTT[] whtt) {
			this.whtt = whtt;
		}

		public String getWhtPayerName() {
			return whtPayerName;
		}

		public void setWhtPayerName(final String whtPayerName) {
			this.whtPayerName = whtPayerName;
		}

		public String getWhtPayerAddr() {
			return whtPayerAddr;
		}

		public void setWhtPayerAddr(final String whtPayerAddr) {
			this.whtPayerAddr = whtPayerAddr;
		}

		public String getWhtPayeeName() {
			return whtPayeeName;
		}

		public void setWhtPayeeName(final String whtPayeeName) {
			this.whtPayeeName = whtPayeeName;
		}

		public String getWhtPayeeAddr() {
			return whtPayeeAddr;
		}

		public void setWhtPayeeAddr(final String whtPayeeAddr) {
			this.whtPayeeAddr = whtPayeeAddr;
		}

		public String getWhtDocNo() {
			return whtDocNo;
		}

		public void setWhtDocNo(final String whtDocNo) {
			this.whtDocNo = whtDocNo;
		}

		public String getWhtAttachNo() {
			return whtAttachNo;
		}

		public void setWhtAttachNo(final String whtAttachNo) {
			this.whtAttachNo = whtAttachNo;
		}

		public String getWhtCondCode() {
			return whtCondCode;
		}

		public void setWhtCondCode(final String whtCondCode) {
			this.whtCondCode = whtCondCode;
		}

		@Override
		public String toString() {
			final StringBuilder sb = new StringBuilder();
			sb.append(toString(taxId, 13));
			sb.append(toString(whtPayerTaxId, 13));
			// whtType is an Integer and is written by toStringZ at width 2, a separate helper from
			// the text columns.
			sb.append(toStringZ(whtType, 2));
			sb.append(whtt[0].toString());
			sb.append(whtt[1].toString());
			sb.append(whtt[2].toString());
			sb.append(whtt[3].toString());
			sb.append(toString(whtPayerName, 120));
			sb.append(toString(whtPayerAddr, 160));
			sb.append(toString(whtPayeeName, 120));
			sb.append(toString(whtPayeeAddr, 160));
			sb.append(toString(whtDocNo, 20));
			sb.append(toString(whtAttachNo, 20));
			// whtCondCode is the single-character last column. The widths in this method add to
			// 917: 13+13+2, then four 72-wide rows (288), then 120+160+120+160+20+20+1.
			sb.append(toString(whtCondCode, 1));
			return sb.toString();
		}
	}
}
