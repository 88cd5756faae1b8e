/*
 * Builds one Detail record per payment item. When an item has exactly one withholding-tax entry, a
 * WHT record that shares the detail's reference number follows. Reference numbers come from
 * getRefNo, whose counter lives on the instance: it starts at 1 and keeps counting across genFile
 * calls on the same object. Items with more than one WHT entry are reported on standard output and
 * skipped.
 */
package com.valdelio.insure.bank.ktb;

import com.valdelio.insure.bank.base.Payment;
import com.valdelio.insure.bank.base.PaymentFormat;
import com.valdelio.insure.bank.base.PaymentItem;
import com.valdelio.insure.bank.base.PaymentWHT;
import com.valdelio.insure.bank.base.PaymentWhtItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class KTBPaymentFormat implements PaymentFormat {
	// ref no for bank reconcile        000000000000000
	// ref no for Payer         00000000000000000000000000000000000
	int recNo;
	/**
	 * Captured once in the constructor, so every reference from this instance carries the month of
	 * construction.
	 */
	String yearMonth;
	
	public KTBPaymentFormat() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.UK);
		yearMonth = sdf.format(new Date());
		recNo = 1;
	}
	
	// yyyyMM followed by a 6-digit running number
	public String getRefNo() {
		// yyyyMM plus "000001", then "000002", and so on. %06d sets only a minimum width, so
		// counts above 999999 grow to seven digits.
		return String.format("%s%06d", yearMonth, recNo++);
	}

	@Override
	public void genFile(Payment payment, String path, String bank, String serviceType, String outputFilename) throws Exception {
		
		Detail detail;

        for(PaymentItem payItem : payment.getPaymentItemList()) {
        	
        	detail = new Detail();
        	
        	// The number is taken before the multi-WHT check, so a skipped item still consumes a
        	// reference and leaves a gap.
        	String refNo = getRefNo();
        	detail.setPaymentRefNo(refNo);

        	detail.setPayType(payItem.getPayType());
        	detail.setPayeeName(payItem.getBeneficiaryName());
        	detail.setPayeeIdCardNo(payItem.getBeneficiaryIdCardNo());
        	
        	// Each call passes the line index and 70, the width of the Detail address fields.
        	detail.setPayeeAddress1(payItem.getBeneficiaryAddress(1, 70));
        	detail.setPayeeAddress2(payItem.getBeneficiaryAddress(2, 70));
        	detail.setPayeeAddress3(payItem.getBeneficiaryAddress(3, 70));
        	detail.setPostCode(payItem.getPostCode());
        	detail.setPayeeBankCode(payItem.getBeneficiaryBankCode());
        	detail.setPayeeBankAccNo(payItem.getBeneficiaryBankAccNo());
        	
        	detail.setEffectiveDate(payItem.getEffectiveDate());

        	detail.setTotalWHTAmount(payItem.getWhtAmount());
        	detail.setTotalTaxableAmount(payItem.getTaxableAmount());
        	detail.setNetChequeAmount(payItem.getNetChequeAmount());

        	// These cheque settings are taken from the payment and repeated in every detail
        	// record.
        	detail.setDeliveryMethod(payment.getDeliveryMethod());
        	detail.setPickupChequeLocation(payment.getPickupChequeLocation());
        	detail.setStrikeThroughFlag(payment.getStrikeThroughFlag());
        	detail.setAccountPayeeOnlyFlag(payment.getAccountPayeeOnlyFlag());
        	
        	List<PaymentWHT> paymentWhts = payItem.getWhts();

        	if (paymentWhts.size() != 0 && paymentWhts.size() != 1) {
        		System.out.println("error wht can not more than one person");
        		continue;
        	}
        	
        	detail.write();
        	
        	if (paymentWhts.size() == 1) {
        		PaymentWHT paymentWht = paymentWhts.get(0);
        		
        		WHT wht = new WHT();
        		// The WHT record carries the detail's reference number as its payment reference.
        		wht.setPaymentRefNo(refNo);
        		wht.setPayeeTaxId(paymentWht.getBeneficiaryTaxId());
        		wht.setWhtType(paymentWht.getWhtType());
        		
        		List<PaymentWhtItem> paymentWhtItems = paymentWht.getItems();
        		
        		// At most five WHT items are copied, into slots 0 to 4 in order; any further items
        		// are ignored.
        		for(int i=0; i<5 && i<paymentWhtItems.size(); i++) {
        			PaymentWhtItem paymentWhtItem = paymentWhtItems.get(i);
        			WHT.WHTItem whtItem = wht.getWhtItems(i);
        			
        			whtItem.setIncomeAmount(paymentWhtItem.getIncomeAmount());
        			whtItem.setWht(paymentWhtItem.getWht());
        			whtItem.setTaxType(paymentWhtItem.getTaxType());
        			whtItem.setTaxRate(paymentWhtItem.getTaxRate());
        			whtItem.setTaxTypeDescription(paymentWhtItem.getTaxTypeDescription());
        		}
        		
        		// Written only after all item slots are filled, and always directly after its own
        		// detail record.
        		wht.write();
        	}
        }
	}
}
