/*
 * Turns a Payment into a cheque payment file of fixed-format records, grouping consecutive items
 * that share an effective date into batches. genFile writes a Header per batch, then for each
 * accepted item a Detail and, when it has exactly one withholding-tax entry, a WHT record, and
 * closes each batch with a Trailer holding its counts and sums. Every record is given the Header's
 * getFos(), so records land in one output in the order written, and Header.close() ends it. The
 * reference and batch counters live on the instance and keep counting across genFile calls.
 */
package com.valdelio.insure.bank.ktb.chq;

import com.valdelio.insure.bank.base.Payment;
import com.valdelio.insure.bank.base.PaymentFormat;
import com.valdelio.insure.bank.base.PaymentItem;
import com.valdelio.insure.bank.base.PaymentWHT;
import com.valdelio.insure.bank.base.PaymentWhtItem;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class KTBPaymentChqFormat implements PaymentFormat {

	/**
	 * Next payment reference number; starts at 1 and only getRefNo advances it.
	 */
	int recNo;
	/**
	 * Returns the year-month captured at construction followed by the counter padded to at least
	 * six digits, then increments it; the third call gives that prefix plus 000003, and past
	 * 999999 the number grows to seven digits.
	 */
	public String getRefNo() {
		return String.format("%s%06d",yearMonth,recNo++);
	}
	String yearMonth;
	public KTBPaymentChqFormat(){
		SimpleDateFormat sdf=new SimpleDateFormat("yyyyMM",Locale.UK);
		yearMonth=sdf.format(new Date());
		recNo=1;
	}

	int seq=0;
	/**
	 * Appends a per-instance sequence, unpadded and never reset, to a timestamp in seconds, so two
	 * batches started in the same second still differ, e.g. stamp+1 then stamp+2; from the tenth
	 * batch the suffix has two digits.
	 */
	private String getBatchNo() {
		SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss",Locale.UK);
		String s=sdf.format(new Date());
		seq++;
		return s+seq;
	}

	@Override
	public void genFile(Payment payment,String path, String  bank,  String serviceType, String outputFilename) throws Exception {
		Header header=new Header();
		header.init(outputFilename);
		Date effectiveDate=null;
		String batchNo="";
		int detailRecord=0;
		int whtRecord=0;
		BigDecimal paymentAmount=BigDecimal.ZERO;
		BigDecimal whtAmount=BigDecimal.ZERO;
		for(PaymentItem payItem:payment.getPaymentItemList()){
			// A batch starts on the first item and whenever the date differs from the previous
			// item's, so dates A, B, A give three batches; Date.compareTo throws on a null item
			// date.
			if(effectiveDate==null || effectiveDate.compareTo(payItem.getEffectiveDate())!=0){
				// The previous batch's trailer must be written before the totals below are reset, also
				// when all its items were skipped, since its header is already written.
				if(effectiveDate!=null){
					//write end of previous group
					Trailer trailer=new Trailer();
					trailer.setFos(header.getFos());
					trailer.setBatchNo(batchNo);
					trailer.setTotalPaymentRecord(detailRecord);
					trailer.setTotalPaymentAmount(paymentAmount);
					trailer.setTotalWhtRecord(whtRecord);
					trailer.setTotalWhtAmount(whtAmount);
					trailer.write();
				}
				effectiveDate=payItem.getEffectiveDate();
				batchNo=getBatchNo();
				//write header
				header.setPayerAbbreviation(payment.getPayerAbbreviation());
				header.setPayerName(payment.getPayerName());
				header.setPayerAddress1(payment.getPayerAddress());
				header.setPayerAccNo(payment.getPayerAccNo());
				header.setPayerTaxId(payment.getPayerTaxId());
				header.setEffectiveDate(effectiveDate);
				header.setBatchNo(batchNo);
				header.write();
				detailRecord=0;
				whtRecord=0;
				paymentAmount=BigDecimal.ZERO;
				whtAmount=BigDecimal.ZERO;
			}
			Detail detail=new Detail();
			detail.setFos(header.getFos());
			// The reference is drawn before the multi-WHT check below, so a skipped item still
			// uses up a number and leaves a gap.
			String refNo=getRefNo();
			detail.setPaymentRefNo(refNo);
			detail.setPaymentRefNo2(payItem.getRefNo());
			detail.setPayType("C");
			detail.setPayeeName(payItem.getBeneficiaryName());
			detail.setPayeeIdCardNo(payItem.getBeneficiaryIdCardNo());
			detail.setPayeeAddress1(payItem.getBeneficiaryAddress(1, 70));
			detail.setPayeeAddress2(payItem.getBeneficiaryAddress(2, 70));
			detail.setPayeeAddress3(payItem.getBeneficiaryAddress(3, 70));
			detail.setPostCode(payItem.getPostCode());
			detail.setEffectiveDate(payItem.getEffectiveDate());
			detail.setTotalWHTAmount(payItem.getWhtAmount());
			detail.setTotalTaxableAmount(payItem.getTaxableAmount());
			detail.setNetChequeAmount(payItem.getNetChequeAmount());
			detail.setDeliveryMethod(payItem.getDeliverymethod());
			detail.setPickupChequeLocation(payItem.getPickupLocation());
			// Notification method and email are set only when the email has non-blank text.
			if(payItem.getEmail()!=null && payItem.getEmail().trim().length()>0){
				detail.setNotificationMethod("E");
				detail.setEmailAddress(payItem.getEmail());
			}
			detail.setStrikeThroughFlag(payment.getStrikeThroughFlag());
			detail.setAccountPayeeOnlyFlag(payment.getAccountPayeeOnlyFlag());
			detail.setAcknowledgementDocumentNotify(payItem.getDocReturnChq());
			List<PaymentWHT> paymentWhts=payItem.getWhts();
			// Items with two or more WHT entries are dropped entirely: no detail, no WHT record
			// and nothing added to the batch totals.
			if(paymentWhts.size() !=0 && paymentWhts.size()!=1){
				//skip if wht more than 1
				System.out.println("error wht can not more than one person");
				continue;
			}
			// Totals cover only written details; net amounts 100 and 50 with WHT 3 and 0 give a
			// trailer of 2 records, 150 paid and 3 withheld.
			paymentAmount=paymentAmount.add(detail.getNetChequeAmount());
			whtAmount=whtAmount.add(detail.getTotalWHTAmount());
			detailRecord++;
			//write detail
			detail.write();
			if(paymentWhts.size()==1){
				//1 item only
				PaymentWHT paymentWht=paymentWhts.get(0);
				//write wht
				WHT wht=new WHT();
				wht.setFos(header.getFos());
				// The same generated reference ties this W record to the detail just written.
				wht.setPaymentRefNo(refNo);
				wht.setPayeeAddress1(paymentWht.getAddress());
				wht.setPayeeTaxId(paymentWht.getBeneficiaryTaxId());
				wht.setWhtType(whtMap(paymentWht.getWhtType()));
				List<PaymentWhtItem> paymentWhtItems=paymentWht.getItems();
				BigDecimal totalIncomePaid=BigDecimal.ZERO;
				BigDecimal totalWht=BigDecimal.ZERO;
				// At most five entries fit the record's slots; entries past the fifth are left out
				// of both the slots and the two totals.
				for(int i=0;i<5 && i<paymentWhtItems.size();i++){
					PaymentWhtItem paymentWhtItem=paymentWhtItems.get(i);
					WHT.WHTItem whtItem= wht.getWhtItems(i);
					whtItem.setIncomeAmount(paymentWhtItem.getIncomeAmount());
					whtItem.setWht(paymentWhtItem.getWht());
					whtItem.setTaxType(paymentWhtItem.getTaxType());
					whtItem.setTaxRate(paymentWhtItem.getTaxRate());
					whtItem.setTaxTypeDescription(paymentWhtItem.getTaxTypeDescription());
					totalIncomePaid=totalIncomePaid.add(paymentWhtItem.getIncomeAmount());
					totalWht=totalWht.add(paymentWhtItem.getWht());
				}
				wht.setTotalIncomePaid(totalIncomePaid);
				wht.setTotalWht(totalWht);
				wht.write();
				whtRecord++;
			}
		}
		// An empty item list starts no batch, so only init and close run and no trailer is
		// written.
		if(effectiveDate!=null){
			//write end of the file
			Trailer trailer=new Trailer();
			trailer.setFos(header.getFos());
			trailer.setBatchNo(batchNo);
			trailer.setTotalPaymentRecord(detailRecord);
			trailer.setTotalPaymentAmount(paymentAmount);
			trailer.setTotalWhtRecord(whtRecord);
			trailer.setTotalWhtAmount(whtAmount);
			trailer.write();
		}
		header.close();
	}
	
	/**
	 * Maps the tax type codes 1, 1ก, 2, 3, 2ก and 3ก to 1 through 6 in that order; any other
	 * value, null included, becomes 7.
	 */
	private String whtMap(String whtType){
		if("1".equals(whtType)){
			return "1";
		}
		if("1ก".equals(whtType)){
			return "2";
		}
		if("2".equals(whtType)){
			return "3";
		}
		if("3".equals(whtType)){
			return "4";
		}
		if("2ก".equals(whtType)){
			return "5";
		}
		if("3ก".equals(whtType)){
			return "6";
		}
		return "7";
	}

}
