/*
 * Writes a fixed-layout payment file. Each payment item produces one Transaction record. When the
 * item has a withholding-tax entry, a block of Inv lines describing that entry follows the record.
 * All records share one FileOutputStream, which is opened on outputFilename and closed in the
 * finally block, so the file is closed even when a write throws. Each WHT block has a fixed shape:
 * header lines, four address lines, five blank lines, then three five-line item blocks.
 */
package com.valdelio.insure.bank.citi;

import com.valdelio.insure.bank.base.Payment;
import com.valdelio.insure.bank.base.PaymentFormat;
import com.valdelio.insure.bank.base.PaymentItem;
import com.valdelio.insure.bank.base.PaymentWHT;
import com.valdelio.insure.bank.base.PaymentWhtItem;

import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CitiPaymentFormat implements PaymentFormat {

	static Log log = LogFactory.getLog(CitiPaymentFormat.class);
	/**
	 * Written as the ordering party on every transaction, whatever the payment's payer is.
	 */
	static String orderPartyName = "SAMPLE INSURER - VENDOR 100666";
	static String transactionType = "04";
	
	private String getBankCode(String bankcode, String bankbranchcode) {
		// leftPad only pads and never truncates, so bank "2" and branch "15" give "002" + "0015" =
		// "0020015", while longer codes keep their full length.
		bankcode = StringUtils.leftPad(bankcode.trim(), 3, '0');
		bankbranchcode = StringUtils.leftPad(bankbranchcode.trim(), 4, '0');
		return bankcode + bankbranchcode;
	}
	
	// Word-wraps the address into at most 4 lines shorter than 70 characters
	private static String[] split(String address, int index, int size) {
		
	    // Every slot starts as "", so any address line past the wrapped ones prints as a bare
	    // "WHT" and the block still has four address lines.
	    String []result = new String[size];
	    
	    for(index=0; index<size; index++)
	    	result[index] = "";
	    
		// Splitting on a single space means double spaces yield empty words, and each one still
		// adds a separator.
		String []words = address.split(" ");
		List<String> ls = new ArrayList<String>();
		
		// The first word always opens the first line, even when it alone is 70 characters or
		// longer.
		String ss = words[0];
		int len = ss.length();
		for(int s=1; s<words.length; s++) {
			
			// A 30-character line plus a 40-character word gives 30+40+1=71, which is not below
			// 70, so the word starts a new line.
			if ((len+words[s].length()+1) < 70) {
				ss += " " + words[s];
			}
			else {
				ls.add(ss);
				ss = words[s];
			}
			len = ss.length();
		}
		ls.add(ss);
		
		// Wrapped lines after the fourth are dropped.
		for(int i=0; i<4; i++) {
			if (i < ls.size())
				result[i] = ls.get(i);
		}
		
		return result;
	}

	@Override
	public void genFile(Payment payment, String path, String bank,
			String serviceType, String outputFilename) throws Exception {
		FileOutputStream fos = new FileOutputStream(outputFilename);
		
		Inv inv;
		Transaction transaction;
		
		// dd/MM/yyyy is used inside the WHT item line; yyyyMMdd is used for the transaction value
		// date.
		SimpleDateFormat sdfddMMyyyy = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
		SimpleDateFormat sdfyyyyMMdd = new SimpleDateFormat("yyyyMMdd", Locale.UK);
		
		try {
		// begin record	
        for(PaymentItem payItem : payment.getPaymentItemList()) {
        	transaction = new Transaction();
        	transaction.setFos(fos);
        	
        	// The "qc" service type also sets the post-dated delivery fields further down.
        	if ("qc".equalsIgnoreCase(serviceType)) 
            	transaction.setProductCode("PLC");
            else
            	transaction.setProductCode("PTA");
        	transaction.setDebitAccountCountryCode("TH");
        	transaction.setDebitAccountNumber(payment.getPayerAccNo());
        	transaction.setPaymentCurrency("THB");
        	transaction.setPaymentAmount(payItem.getPaymentAmount());
        	transaction.setValueDate(sdfyyyyMMdd.format(payItem.getEffectiveDate()));
        	
        	String refNo = payItem.getRefNo();
        	transaction.setTransactionRefNumber(refNo);
        	
        	transaction.setOrderingPartyName(orderPartyName);
        	
        	// Beneficiary Info
        	transaction.setBeneficiaryName(payItem.getBeneficiaryName());
        	transaction.setBeneficiaryAccountNumber(payItem.getBeneficiaryBankAccNo());
        	String bk = getBankCode(payItem.getBeneficiaryBankCode(), payItem.getBeneficiaryBankBranchCode());
        	transaction.setBeneficiaryBankRoutingCode(bk);
        	transaction.setChargesIndicator("OUR");
        	transaction.setTransactionType(transactionType);
        	
        	// Post Dated Payment
        	if ("qc".equalsIgnoreCase(serviceType)) {
            	transaction.setDeliveryMethod("");
            	transaction.setPayableAtLocation("THA");
            }
        	
        	// INV Info
        	transaction.setBeneficiaryTaxId("");
        	
        	transaction.setInvoiceAmount(payItem.getTaxableAmount());
        	transaction.setBeneficiaryChargeAmount(BigDecimal.ZERO);
        	transaction.setTotalWhtAmount(payItem.getWhtAmount());
        	
        	List<PaymentWHT> paymentWhts = payItem.getWhts();
        	// An item with two or more WHT entries is logged and skipped before anything is
        	// written, so it leaves no record in the file.
        	if (paymentWhts.size() != 0 && paymentWhts.size() > 1) {
        		log.error("wht cannot more than 1 person");
        		continue;
        	}
        	
        	// The transaction is written first so that its Inv lines follow it directly in the
        	// stream.
        	transaction.write();
        	
			if (paymentWhts.size() > 0) {
				PaymentWHT paymentWht = paymentWhts.get(0);

				inv = new Inv();
				
				inv.setFos(fos);

				inv.clear();
				inv.write();
				inv.clear();
				inv.setData(String.format("FAX"));
				inv.write();
				inv.clear();
				inv.write();
				inv.clear();
				inv.setData(String.format("WHT530000"));
				inv.write();
				inv.clear();
				// The tax id is left-justified in exactly 13 characters, padded or cut to fit.
				inv.setData(String.format("WHT          %-13.13s", paymentWht.getBeneficiaryTaxId()));
				inv.write();
				inv.clear();
				inv.setData(String.format("WHT"));
				inv.write();
				inv.clear();
				inv.setData(String.format("WHT%s", paymentWht.getName()));
				inv.write();
				inv.clear();
				inv.setData(String.format("WHT"));
				inv.write();
				inv.clear();
				inv.setData(String.format("WHT"));
				inv.write();

				String address = paymentWht.getAddress();
				String []addr = split(address, 70, 4);
				for(String ad: addr) {
					inv.clear();
					inv.setData(String.format("WHT%s", ad));
					inv.write();
				}
				
				for(int i=0; i<5; i++) {
					inv.clear();
					inv.setData(String.format("WHT"));
					inv.write();
				}
				
				int count = 0;
				List<PaymentWhtItem> paymentWhtItems = paymentWht.getItems();
				// At most three WHT items are written; any further items are ignored.
				for(int i=0; i<3 && i<paymentWhtItems.size(); i++) {
					PaymentWhtItem paymentWhtItem = paymentWhtItems.get(i);
					count++;
					
					inv.clear();
					// The description is padded or cut to 60 characters, then followed by the
					// literal suffix.
					inv.setData(String.format("WHT%-60.60s99000000", paymentWhtItem.getTaxTypeDescription()));
					inv.write();

					inv.clear();
					inv.setData(String.format("WHT"));
					inv.write();

					inv.clear();
					inv.setData(String.format("WHT"));
					inv.write();

					// movePointRight(2).longValue() turns 3.00 into 300 and 1000.00 into 100000.
					// Any digits beyond two decimals are truncated, so 12.345 becomes 1234.
					long rate = paymentWhtItem.getTaxRate().movePointRight(2).longValue();
					long taxAmt = paymentWhtItem.getWht().movePointRight(2).longValue();
					long taxableAmt = paymentWhtItem.getIncomeAmount().movePointRight(2).longValue();
					String date = sdfddMMyyyy.format(payItem.getEffectiveDate());
					
					inv.clear();
					// Fields are rate in 6 digits, taxable amount in 15, then tax amount in 15,
					// then the date. For example, 3% on 1000.00 gives "000300" then
					// "000000000100000".
					inv.setData(String.format("WHT%06d%015d%015d%s", rate, taxableAmt, taxAmt, date));
					inv.write();

					inv.clear();
					inv.setData(String.format("WHT1"));
					inv.write();
				}
				
				// pad up to 3 WHT item blocks
				while (count < 3) {
					// Each missing item adds five bare lines, the same count as a real item block,
					// so every WHT block has the same length.
					count++;
					
					for(int i=0; i<5; i++) {
						inv.clear();
						inv.setData(String.format("WHT"));
						inv.write();
					}
				}
			}
        }
		} finally {
			fos.close();
		}
	}

}
