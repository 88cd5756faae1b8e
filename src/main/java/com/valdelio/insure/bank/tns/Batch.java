package com.valdelio.insure.bank.tns;

import com.valdelio.insure.kpi.KPIRec;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The batch record that opens each file, ahead of its detail lines. toString writes the fields in
 * declaration order; the widths add up to 320 characters, the length of a Detail line.
 */
public class Batch extends KPIRec {
	private String fileType = "10";
	private String recordType = "1";
	private String batchNo = "000001";
	private int totalRecord;
	private BigDecimal totalAmount;
	private Date effectiveDate;
	private String transactionCode;
	private String compCode;
	private String compName;
	private String filler;

	public void setTotalRecord(int totalRecord) {
		this.totalRecord = totalRecord;
	}
	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	public void setTransactionCode(String transactionCode) {
		this.transactionCode = transactionCode;
	}
	public void setCompCode(String compCode) {
		this.compCode = compCode;
	}
	public void setCompName(String compName) {
		this.compName = compName;
	}

	@Override
	public String toString() {
		// The total is in hundredths, cut to a whole number and zero-filled to 12, as Detail writes
		// its amount.
		return
				toString(fileType, 2)+
				toString(recordType, 1)+
				toString(batchNo, 6)+
				toStringZ(totalRecord, 6)+
				toStringZ(totalAmount.movePointRight(2).longValue(), 12)+
				toString(effectiveDate, "ddMMyyyy")+
				toString(transactionCode, 1)+
				toString(compCode, 6)+
				toString(compName, 60)+
				toString(filler, 218);
	}
}
