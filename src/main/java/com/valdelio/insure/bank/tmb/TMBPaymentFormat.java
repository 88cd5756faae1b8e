/*
 * For each payment item, writes one transaction record, optionally followed by one withholding-tax
 * record, to a single output file. A transaction type is chosen for each item, and that type
 * decides which optional fields are set. Transaction and WhtLine write themselves through the
 * shared stream given by setFos, so records appear in item order. transactionType is an instance
 * field that each item overwrites, so after genFile it holds the last item's type.
 */
package com.valdelio.insure.bank.tmb;

import com.valdelio.insure.bank.base.Payment;
import com.valdelio.insure.bank.base.PaymentFormat;
import com.valdelio.insure.bank.base.PaymentItem;
import com.valdelio.insure.bank.base.PaymentWHT;
import com.valdelio.insure.bank.base.PaymentWhtItem;

import java.io.FileOutputStream;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TMBPaymentFormat implements PaymentFormat {
	static Log log = LogFactory.getLog(TMBPaymentFormat.class);
	int recNo;
	String yearMonth;
	public String transactionType = "MCP";
	public String deliveryMethod = "OC";
	public String postInterval = "00002";
		
	@Override
	public void genFile(Payment payment, String path, String bank,String serviceType, String outputFilename) throws Exception {
		FileOutputStream fos = new FileOutputStream(outputFilename);
		for(PaymentItem payItem:payment.getPaymentItemList()){
			// Service type "qc", in any case, makes every item MCP. Otherwise a beneficiary bank
			// code of exactly "011" gives DCB, and any other code gives MCL.
			if("qc".equalsIgnoreCase(serviceType)){
				transactionType = "MCP";
			}else{
				if("011".equalsIgnoreCase(payItem.getBeneficiaryBankCode())){
					transactionType = "DCB";
				}else{
					transactionType = "MCL";
				}
			}
			Transaction transaction = new Transaction();
			transaction.setFos(fos);
			transaction.setRecId("TXN");
			transaction.setPayerName(payment.getPayerName());
			transaction.setBeneficiaryName(payItem.getBeneficiaryName());
			transaction.setBeneficiaryAddress(payItem.getAddress());
			transaction.setCustomerReference(payItem.getRefNo());
			transaction.setEffectiveDate(payItem.getEffectiveDate());
			if("MCP".equals(transactionType)){
				transaction.setPickupDate(payItem.getEffectiveDate());
			}
			transaction.setPaymentCurrency("THB");
			transaction.setDebitActionNum(payment.getPayerAccNo());
			transaction.setPaymentAmount(payItem.getPaymentAmount());
			if(!"MCP".equals(transactionType)){
				String bankcode = payItem.getBeneficiaryBankCode();
				String bankbranchcode = payItem.getBeneficiaryBankBranchCode();
				// Joins the bank code padded to three digits with the branch padded to four, so
				// "11" and "25" become "0110025".
				String bk = StringUtils.leftPad(bankcode,3,'0') + StringUtils.leftPad(bankbranchcode,4,'0');
				transaction.setBranchCode(bk);
			}
			transaction.setAccount(payItem.getBeneficiaryBankAccNo());
			if(!"MCP".equals(transactionType)){
				transaction.setSmartTransactionCode("04");
				transaction.setBahtnetObjectiveCode("00");
			}else{
				transaction.setDeliveryMethod(payItem.getDeliverymethod());
				transaction.setPickupLocation(payItem.getPickupLocation());
			}
			// Email advice is requested only when the address has non-blank text.
			if(payItem.getEmail()!=null && payItem.getEmail().trim().length()>0){
				transaction.setAdviseMode("EMAIL");
				transaction.setEmail(payItem.getEmail());
			}
			transaction.setChargeOnAccount("OUR");
			transaction.setTransactionType(transactionType);
			// Only MCL receives postInterval, which is "00002" unless the public field is changed.
			// MCP receives the document-return flag instead, and DCB receives neither.
			if(!"MCP".equals(transactionType)){
				if(!"DCB".equals(transactionType)){
					transaction.setPostInterval(postInterval);
				}	
			}else{
				transaction.setDocRequire(payItem.getDocReturnChq());
			}
			transaction.setEndOfRecord("END");
			List<PaymentWHT> paymentWhts =  payItem.getWhts();
			// Because the first test is implied by the second, this reduces to more than two
			// payees. Such an item is logged and skipped before anything for it is written.
			if(!(paymentWhts.size() == 0) && paymentWhts.size() > 2){
				log.error("wht cannot more than 2 person");
				continue;
			}
			transaction.write();
			if(paymentWhts.size() >0){
				WhtLine whtLine = new WhtLine();
				whtLine.setFos(fos);
				whtLine.setRecId("WHT");
				for(int ip=0;ip<paymentWhts.size();ip++){
					PaymentWHT paymentWht = paymentWhts.get(ip);
					// The payee at index ip fills the WHTP slot with the same index. All payees of
					// an item share one WHT record.
					WhtLine.WHTP whtp = whtLine.getWhtp()[ip];
					whtp.setTaxId(paymentWht.getBeneficiaryTaxId());
					whtp.setWhtPayerTaxId(payment.getPayerTaxId());
					// A whtType that is not a number throws NumberFormatException, which ends
					// genFile after the earlier records have already been written.
					Integer whTaxType = Integer.parseInt(paymentWht.getWhtType());
					whtp.setWhtType(whTaxType);
					whtp.setWhtPayerName(payment.getPayerName());
					whtp.setWhtPayerAddr(payment.getPayerAddress());
					whtp.setWhtPayeeName(paymentWht.getName());
			   		whtp.setWhtPayeeAddr(paymentWht.getAddress());
			   		List<PaymentWhtItem> paymentWhtItems = paymentWht.getItems();
			   		// At most four income items per payee are copied, and any further items are
			   		// ignored without a log entry.
			   		for(int i=0;i<4 && i<paymentWhtItems.size();i++){
			   			PaymentWhtItem	paymentWhtItem = paymentWhtItems.get(i);
			   			WhtLine.WHTT whtt = whtp.getWhtt()[i];
			   			whtt.setTaxableAmount(paymentWhtItem.getIncomeAmount());
			   			whtt.setTaxType(paymentWhtItem.getTaxType());
			   			whtt.setTaxTypeDesc(paymentWhtItem.getTaxTypeDescription());
			   			// Moves the rate two places left, so a rate of 3 becomes 0.03.
			   			whtt.setTaxRate(paymentWhtItem.getTaxRate().movePointLeft(2));
			   			whtt.setTaxAmount(paymentWhtItem.getWht());
			   			
			   		}
				}	
				whtLine.write();
			}
		}
		fos.close();
	}
}
