/*
 * Writes a payment's items as transfer files, with one Detail line per item, grouped by effective
 * date. genFile walks the item list once, keeping the current date, a line count, a running total
 * and the buffered lines. When the date changes, it writes that group's Batch and then its lines,
 * in windows-874 with CRLF endings, to the open stream and opens the next file. After the loop it
 * writes the last group the same way.
 */
package com.valdelio.insure.bank.tns;

import com.valdelio.insure.bank.base.Payment;
import com.valdelio.insure.bank.base.PaymentFormat;
import com.valdelio.insure.bank.base.PaymentItem;

import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TNSPaymentFormat implements PaymentFormat {
	/**
	 * The constructor captures the year and month once, so an instance kept across a month
	 * boundary keeps the old prefix.
	 */
	int recNo;
	String yearMonth;
	
	public static String KPI_COMP_CODE = "980072";
	

    public TNSPaymentFormat(){
            SimpleDateFormat sdf= new SimpleDateFormat("yyyyMM",Locale.UK);
            yearMonth = sdf.format(new Date());
            recNo = 1;
    }

    /**
     * Returns the yyyyMM prefix followed by recNo padded to six digits, then increments recNo. The
     * first call gives the prefix plus 000001, and past 999999 the number widens to seven digits.
     */
    public String getRefNo()
    {
            return String.format("%s%06d", yearMonth,recNo++);
    }

    /**
     * Each getBatchNo call yields the next value, 000001, 000002 and so on.
     */
    int batchNo = 1;
    private String getBatchNo()
    {
            return String.format("%06d", batchNo++);
    }
	
	public void genFile(Payment payment, String path, String bank,String serviceType,String outputFilename) throws Exception {
		// The first group goes to outputFilename itself, and later groups go to outputFilename_1,
		// _2 and so on, numbered by fc. With no items this file is still created and closed empty.
		FileOutputStream fos = new FileOutputStream(outputFilename);
		int fc=0;
		Date effectiveDate = null;
		Batch batch = new Batch();
		batch.setFos(fos);
		int detailRecord = 0;
		BigDecimal paymentAmount = BigDecimal.ZERO ;
		List<String> detailLine = new ArrayList<String>();
		for (PaymentItem payItem:payment.getPaymentItemList()){
			// a new effective date closes the current batch and starts a new file
			if (effectiveDate==null||effectiveDate.compareTo(payItem.getEffectiveDate())!=0){
				
				// detailRecord is zero only before the first item, so the first date seen just
				// sets up a group without writing anything.
				if (detailRecord>0){
					batch.setTotalAmount(paymentAmount);
					batch.setEffectiveDate(effectiveDate);
					batch.setTransactionCode("C");
					batch.setTotalRecord(detailRecord);
					batch.setCompCode(KPI_COMP_CODE);
					batch.setCompName(payment.getEPayerName().toUpperCase());
					batch.write();
					for (String s:detailLine){
						s=s+"\r\n";
						fos.write(s.getBytes("windows-874"));
					}
					fos.close();
					fc++;
					fos = new FileOutputStream(outputFilename+"_"+fc);
				}
				
				// Only a change from the previous item's date starts a group, so a date that
				// reappears after another date lands in another file.
				batch = new Batch();
				batch.setFos(fos);
				detailRecord = 0;
				paymentAmount = BigDecimal.ZERO ;
				effectiveDate = payItem.getEffectiveDate();
				detailLine = new ArrayList<String>();
			}
			detailRecord++;
			Detail detail = new Detail();
			detail.setReceivingBank(payItem.getBeneficiaryBankCode());
			detail.setReceivingBranchCode(payItem.getBeneficiaryBankBranchCode());
			detail.setReceiveAccountNo(payItem.getBeneficiaryBankAccNo());
			detail.setSendingBank("065");
			detail.setSendingBranchCode(payment.getPayerBankBranchCode());
			detail.setSendAccountNo(payment.getPayerAccNo());
			detail.setEffectiveDate(payItem.getEffectiveDate());
			detail.setServiceType("59");
			detail.setClearingHouseCode("00");
			detail.setAmount(payItem.getPaymentAmount());
			detail.setReceiverInfo(payItem.getBeneficiaryName());
			detail.setSenderInfo(payment.getPayerName());
			detail.setReceivingBankAccName(payItem.getBeneficiaryName());
			detail.setRefNo(detailRecord);
			detailLine.add(detail.toString());
			paymentAmount = paymentAmount.add(payItem.getPaymentAmount());
		}
		if  (detailRecord>0){
			batch.setTotalAmount(paymentAmount);
			batch.setEffectiveDate(effectiveDate);
			batch.setTransactionCode("C");
			batch.setTotalRecord(detailRecord);
			batch.setCompCode(KPI_COMP_CODE);
			batch.setCompName(payment.getEPayerName().toUpperCase());
			batch.write();
			for (String s:detailLine){
				s=s+"\r\n";
				fos.write(s.getBytes("windows-874"));
			}
		}
		
		fos.close();
		
	}

}
