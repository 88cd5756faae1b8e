/*
 * Holds one withholding-tax record: payee identity and address, a sequence number, a type code, a
 * date and a block of tax lines, each with income amount, tax withheld, tax type, description and
 * rate. The outer object owns the tax-line slots and creates them empty in its constructor, so
 * callers fill a line through getWhtItems(i) instead of building one. Every value is a plain field
 * read and written through accessors, with no checks or conversion here.
 */
package com.valdelio.insure.bank.ktb;

import com.valdelio.insure.kpi.KPIRec;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Defines no toString of its own, so any text form of this record comes from what it inherits
 * through KPIRec.
 */
public class WHT extends KPIRec {
    /**
     * Starts as "W" so a new instance carries this record kind without a setter call;
     * setRecordType can overwrite it.
     */
    protected String recordType = "W";			//Body Record
    protected String paymentRefNo;				//PAYMENT REF NO
    protected String paymentRefNo2;
    protected String paymentRefNo3;
    protected String payeeName;					//ชื่อผู้รับเงิน
    protected String payeeAddress1;				//ที่อยู่ผู้รับเงิน1
    protected String payeeAddress2;				//ที่อยู่ผู้รับเงิน2
    protected String payeeAddress3;				//ที่อยู่ผู้รับเงิน3
    protected String postCode;					//รหัสไปรษณีย์
    protected String payeeTaxId;				//หมายเลขประจำตัวผู้เสียภาษีอากร
    protected String payeeIdCardNumber;			//เลขทะเบียนนิติบุคคล / เลขบัตรประชาชน
    protected String payeeSocialSecurityCardNo;	//เลขที่บัตรประจำตัวบุคคลสำหรับกองทุนประกันสังคม
    protected Date whtDateBE;
    /**
     * Primitive int, so it reads 0 until setWhtSeq is called; there is no null state to tell unset
     * from zero.
     */
    protected int whtSeq;						//ลำดับการหัก ณ ที่จ่าย
    protected String whtType;
    /**
     * Five slots at construction; loops over the items should use the array's length, since
     * setWhtItems can swap in an array of another size or with null entries.
     */
    protected WHTItem[] whtItems = new WHTItem[5];
    
	/**
	 * Non-static inner class, so each item belongs to an enclosing WHT instance; its accessors are
	 * package-private, so only code in this package can read or set item values.
	 */
	class WHTItem {
	    protected BigDecimal incomeAmount;			//จำนวนเงินได้พึงประเมิน
	    protected BigDecimal wht;					//ภาษีหัก ณ ที่จ่าย
	    protected String taxType;					//ลักษณะภาษี
	    protected String taxTypeDescription;		//รายละเอียดลักษณะภาษี
	    protected BigDecimal taxRate;				//อัตราภาษี (%)
		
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
	}

	/**
	 * Fills every slot with a fresh item so getWhtItems(i) for i from 0 to 4 returns a non-null
	 * item on a new record; each item field starts null.
	 */
	public WHT() {
	    for(int i=0; i<whtItems.length; i++) {
	    	whtItems[i] = new WHTItem();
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
	 * Returns the live item, not a copy, so setting values on it changes this record; an index
	 * outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException.
	 */
	public WHTItem getWhtItems(int i) {
		return whtItems[i];
	}

	/**
	 * Hands out the internal array itself, so replacing an element through it replaces it in this
	 * record.
	 */
	public WHTItem[] getWhtItems() {
		return whtItems;
	}

	/**
	 * Stores the caller's array as is, with no length or null check, so later getWhtItems(i) calls
	 * follow that array.
	 */
	public void setWhtItems(WHTItem[] whtItems) {
		this.whtItems = whtItems;
	}
}
