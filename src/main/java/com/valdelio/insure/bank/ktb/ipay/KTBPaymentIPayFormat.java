/*
 * Writes a payment to a bank file as batches grouped by effective date. Items are read in list
 * order. When an item's date differs from the date of the batch in progress, that batch's header
 * is written through Batch.write on the same stream, followed by its buffered detail lines, and a
 * new batch is started. Detail lines are buffered because the header needs the count and total,
 * which are only known after the batch's last item. Only consecutive items with equal dates share
 * a batch, so an unsorted list can produce several batches for the same date.
 */
package com.valdelio.insure.bank.ktb.ipay;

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

public class KTBPaymentIPayFormat implements PaymentFormat {
	int recNo;
	String yearMonth;
	public KTBPaymentIPayFormat(){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.UK);
		yearMonth = sdf.format(new Date());
		recNo = 1;
	}
	public String getRefNo(){
		// Returns the year and month taken at construction followed by a six-digit counter, so
		// counter 7 adds "000007". The counter then advances.
		return String.format("%s%06d", yearMonth, recNo++);
	}
	
	int batchNo = 1;
	private String getBatchNo(){
		// The first call gives "000001". The counter lives in the instance, so a second genFile
		// call on the same object continues the numbering.
		return String.format("%06d", batchNo++);
	}

	@Override
	public void genFile(Payment payment, String path, String bank,
			String serviceType, String outputFilename) throws Exception {
		FileOutputStream fos = new FileOutputStream(outputFilename);
		Date effectiveDate = null;
		Batch batch = null;
		String batchNo = "";
		int detailRecord = 0;
		BigDecimal paymentAmount = BigDecimal.ZERO;
		List<String> detailLine = null;
		for(PaymentItem payItem:payment.getPaymentItemList()){
			// Date.compareTo compares milliseconds, so two items on the same day with different
			// times start separate batches.
			if(effectiveDate==null || effectiveDate.compareTo(payItem.getEffectiveDate())!=0){
				// Skips flushing on the first item, when no batch exists yet.
				if(detailRecord>0){
					batch.setSendingBankCode("006");
					batch.setTotalTransaction(detailRecord);
					batch.setTotalAmount(paymentAmount);
					batch.setEffectiveDate(effectiveDate);
					batch.setTransactionCode("C");
					batch.write();
					//write other line..
					for(String s:detailLine){
						s +="\r\n";
						// Lines end with CRLF and are encoded as windows-874, so characters that
						// charset cannot encode are not written as they were.
						fos.write(s.getBytes("windows-874"));
					}
				}
				batch = new Batch();
				batchNo = getBatchNo();
				batch.setBatchNo(batchNo);
				batch.setFos(fos);
				detailRecord = 0;
				paymentAmount = BigDecimal.ZERO;
				effectiveDate = payItem.getEffectiveDate();
				detailLine = new ArrayList<String>();
			}
			detailRecord++;
			Detail detail = new Detail();
			detail.setBatchNo(batchNo);
			detail.setReceivingBank(payItem.getBeneficiaryBankCode());
			detail.setReceivingBranchCode(payItem.getBeneficiaryBankBranchCode());
			detail.setReceivingAccountNo(payItem.getBeneficiaryBankAccNo());
			detail.setSendingBank(payment.getPayerBankCode());
			detail.setSendingBranchCode(payment.getPayerBankBranchCode());
			detail.setSendAccountNo(payment.getPayerAccNo());
			detail.setEffectiveDate(payItem.getEffectiveDate());
			detail.setServiceType("04");
			detail.setClearingHouseCode("00");
			detail.setAmount(payItem.getTaxableAmount());
			detail.setReceiverName(payItem.getBeneficiaryName());
			detail.setSenderName(payment.getPayerName());
			detail.setOtherInfo1(payItem.getRefNo());
			// Restarts at 1 in every batch because detailRecord is reset when a batch opens.
			detail.setRefRunningNo(detailRecord);
			detail.setStatus("09");
			detail.setEmail(payItem.getEmail());
			detailLine.add(detail.toString());
			// Adds the same taxable amount that was written to the detail, so the header total
			// equals the sum of its lines.
			paymentAmount = paymentAmount.add(payItem.getTaxableAmount());
		}
		// Flushes the final batch. An empty item list leaves an empty file.
		if(detailRecord>0){
			batch.setSendingBankCode("006");
			batch.setTotalTransaction(detailRecord);
			batch.setTotalAmount(paymentAmount);
			batch.setEffectiveDate(effectiveDate);
			batch.setTransactionCode("C");
			batch.write();
			//write other line..
			for(String s:detailLine){
				s +="\r\n";
				fos.write(s.getBytes("windows-874"));
			}
		}
		fos.close();
	}

}
