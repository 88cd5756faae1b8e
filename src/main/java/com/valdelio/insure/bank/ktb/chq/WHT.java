/*
 * Holds one withholding-tax record, type W, for a payment: payee identity fields, the tax type,
 * five fixed income slots and their totals, serialised by toString through KPIRec's formatting
 * helpers. genFile fills the reference, address, tax id and mapped type, copies up to five entries
 * into the slots via getWhtItems(int) and sets the totals before write(); all five slots are
 * serialised whether filled or not.
 */
package com.valdelio.insure.bank.ktb.chq;

import com.valdelio.insure.kpi.KPIRec;

import java.math.BigDecimal;
import java.util.Date;

public class WHT extends KPIRec {
	protected String recordType="W";
	protected String paymentRefNo;
	protected String paymentRefNo2;
	protected String paymentRefNo3;
	protected String payeeName;
	protected String payeeAddress1;
	protected String payeeAddress2;
	protected String payeeAddress3;
	protected String postCode;
	protected String payeeTaxId;
	protected String payeeIdCardNumber;
	protected String payeeSocialSecurityCardNo;
	/**
	 * Formatted with the pattern ddMMyyyy in toString; genFile does not set it.
	 */
	protected Date whtDateBE;
	protected int whtSeq;
	protected String whtType;
	/**
	 * toString reads indices 0 to 4 directly, so an array given through setWhtItems needs at least
	 * five non-null entries.
	 */
	protected WHTItem[] whtItems;
	protected String filler;
	protected BigDecimal totalIncomePaid;
	protected BigDecimal totalWht;

	/**
	 * Non-static inner class, so each slot belongs to a WHT instance; its toString joins income,
	 * tax withheld, type code, description and rate, the numeric arguments summing to 82 per slot.
	 */
	class WHTItem extends KPIRec{
		protected BigDecimal incomeAmount;
		protected BigDecimal wht;
		protected String taxType;
		protected String taxTypeDescription;
		protected BigDecimal taxRate;
		
		BigDecimal getIncomeAmount() {
			return incomeAmount;
		}
		void setIncomeAmount(BigDecimal incomeAmount) {
			this.incomeAmount = incomeAmount;
		}
		BigDecimal getWht() {
			return wht;
		}
		void setWht(BigDecimal wht) {
			this.wht = wht;
		}
		String getTaxType() {
			return taxType;
		}
		void setTaxType(String taxType) {
			this.taxType = taxType;
		}
		String getTaxTypeDescription() {
			return taxTypeDescription;
		}
		void setTaxTypeDescription(String taxTypeDescription) {
			this.taxTypeDescription = taxTypeDescription;
		}
		BigDecimal getTaxRate() {
			return taxRate;
		}
		void setTaxRate(BigDecimal taxRate) {
			this.taxRate = taxRate;
		}
		@Override
		public String toString() {
			return toStringR(incomeAmount,20,2)+toStringR(wht,20,2)+toString(taxType,2)
					+toString(taxTypeDescription,35)
					+toStringR(taxRate,5,2);
		}
	}

	/**
	 * Creates all five slots up front so callers can set fields on getWhtItems(i) without a null
	 * check.
	 */
	public WHT(){
		whtItems=new WHTItem[5];
		for(int i=0;i<whtItems.length;i++){
			whtItems[i]=new WHTItem();
		}
	}

	public String getRecordType() {
		return recordType;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	public String getPaymentRefNo() {
		return paymentRefNo;
	}

	public void setPaymentRefNo(String paymentRefNo) {
		this.paymentRefNo = paymentRefNo;
	}

	public String getPaymentRefNo2() {
		return paymentRefNo2;
	}

	public void setPaymentRefNo2(String paymentRefNo2) {
		this.paymentRefNo2 = paymentRefNo2;
	}

	public String getPaymentRefNo3() {
		return paymentRefNo3;
	}

	public void setPaymentRefNo3(String paymentRefNo3) {
		this.paymentRefNo3 = paymentRefNo3;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}

	public String getPayeeAddress1() {
		return payeeAddress1;
	}

	public void setPayeeAddress1(String payeeAddress1) {
		this.payeeAddress1 = payeeAddress1;
	}

	public String getPayeeAddress2() {
		return payeeAddress2;
	}

	public void setPayeeAddress2(String payeeAddress2) {
		this.payeeAddress2 = payeeAddress2;
	}

	public String getPayeeAddress3() {
		return payeeAddress3;
	}

	public void setPayeeAddress3(String payeeAddress3) {
		this.payeeAddress3 = payeeAddress3;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getPayeeTaxId() {
		return payeeTaxId;
	}

	public void setPayeeTaxId(String payeeTaxId) {
		this.payeeTaxId = payeeTaxId;
	}

	public String getPayeeIdCardNumber() {
		return payeeIdCardNumber;
	}

	public void setPayeeIdCardNumber(String payeeIdCardNumber) {
		this.payeeIdCardNumber = payeeIdCardNumber;
	}

	public String getPayeeSocialSecurityCardNo() {
		return payeeSocialSecurityCardNo;
	}

	public void setPayeeSocialSecurityCardNo(String payeeSocialSecurityCardNo) {
		this.payeeSocialSecurityCardNo = payeeSocialSecurityCardNo;
	}

	public Date getWhtDateBE() {
		return whtDateBE;
	}

	public void setWhtDateBE(Date whtDateBE) {
		this.whtDateBE = whtDateBE;
	}

	public int getWhtSeq() {
		return whtSeq;
	}

	public void setWhtSeq(int whtSeq) {
		this.whtSeq = whtSeq;
	}

	public String getWhtType() {
		return whtType;
	}

	public void setWhtType(String whtType) {
		this.whtType = whtType;
	}

	/**
	 * Returns the live slot from the array, so setters on it change what toString writes; indices
	 * outside 0 to 4 throw ArrayIndexOutOfBoundsException.
	 */
	public WHTItem getWhtItems(int i) {
		return whtItems[i];
	}
	
	public WHTItem[] getWhtItems() {
		return whtItems;
	}

	public void setWhtItems(WHTItem[] whtItems) {
		this.whtItems = whtItems;
	}

	public String getFiller() {
		return filler;
	}

	public void setFiller(String filler) {
		this.filler = filler;
	}

	public BigDecimal getTotalIncomePaid() {
		return totalIncomePaid;
	}

	public void setTotalIncomePaid(BigDecimal totalIncomePaid) {
		this.totalIncomePaid = totalIncomePaid;
	}

	public BigDecimal getTotalWht() {
		return totalWht;
	}

	public void setTotalWht(BigDecimal totalWht) {
		this.totalWht = totalWht;
	}

	@Override
	public String toString() {
		// Order is fixed: identity fields, date, sequence, type, the five 82-unit slots, the two
		// totals, then filler with 612.
		return toString(recordType,1)+toString(paymentRefNo,20)+toString(paymentRefNo2,20)
				+toString(paymentRefNo3,20)+toString(payeeName,100)+toString(payeeAddress1,70)
				+toString(payeeAddress2,70)+toString(payeeAddress3,70)+toString(postCode,5)
				+toString(payeeTaxId,15)+toString(payeeIdCardNumber,15)+toString(payeeSocialSecurityCardNo,15)
				+toString2(whtDateBE,"ddMMyyyy")+toString(whtSeq,6)+toString(whtType,1)
				+whtItems[0].toString()+whtItems[1].toString()+whtItems[2].toString()
				+whtItems[3].toString()+whtItems[4].toString()
				+toStringR(totalIncomePaid,20,2)+toStringR(totalWht,20,2)
				+toString(filler,612);
	}
	
	

}
