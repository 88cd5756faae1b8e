/*
 * Command-line job that builds a bank payment file for a date range. main checks for five
 * arguments, parses the two dates, stores them with the bank code, service type and output name,
 * and calls execute. execute feeds those values to a PaymentDataFactory and loads the data. It
 * then passes the resulting payment to the format chosen for that bank and service, which writes
 * the file.
 */
package com.valdelio.insure;

import com.valdelio.insure.bank.base.Payment;
import com.valdelio.insure.bank.base.PaymentDataFactory;
import com.valdelio.insure.bank.base.PaymentFormat;
import com.valdelio.insure.bank.base.PaymentFormatFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenPayment {
	static Log log = LogFactory.getLog(GenPayment.class);
	
	protected Date fromDate;
	protected Date toDate;
	
	
	protected String path;
	
	protected String bank;
	protected String serviceType;
	protected String outputFileName;
	
	
	/**
	 * If the factory yields no payment, or no format exists for the bank and service pair, the
	 * method returns without writing anything or reporting it.
	 */
	private void execute()throws Exception{
		PaymentDataFactory paymentDataFactory = new PaymentDataFactory();
		paymentDataFactory.setFromDate(fromDate);
		paymentDataFactory.setToDate(toDate);
		paymentDataFactory.setBank(bank);
		paymentDataFactory.setServiceType(serviceType);
		paymentDataFactory.getData();
		Payment payment = paymentDataFactory.getPayment();
		if(payment!=null){
			PaymentFormat paymentFormat = PaymentFormatFactory.getInstance(bank, serviceType);
			if(paymentFormat!=null){
				paymentFormat.genFile(payment,path, bank, serviceType,outputFileName);
			}
		}
	}

	public Date getFromDate() {
		return fromDate;
	}
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}
	public Date getToDate() {
		return toDate;
	}
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
	public String getBank() {
		return bank;
	}
	public void setBank(String bank) {
		this.bank = bank;
	}
	public String getServiceType() {
		return serviceType;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public String getOutputFileName() {
		return outputFileName;
	}
	public void setOutputFileName(String outputFileName) {
		this.outputFileName = outputFileName;
	}

	public static void main(String[] args)  throws Exception{
		// With fewer than five arguments it prints usage and exits with -1; any extra arguments
		// are ignored.
		if(args.length<5){
			System.out.println("used GenPayment <fromDate> <toDate> <bankcode> <service> <outputfile>");
			System.out.println("     DateFormat yyyyMMdd");
			System.exit(-1);
		}
		
		// The Thai locale gives a Buddhist calendar, so the year in each argument is read in that
		// era: 25620115 parses to 15 January 2019, since 2562 - 543 = 2019.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd"
				,new Locale("th", "TH"));
		Date fromDate = sdf.parse(args[0]);
		Date toDate = sdf.parse(args[1]);
		
		System.out.printf("gen payment for date %s to %s\n"
				, fromDate,toDate);
		
		GenPayment genPayment = new GenPayment();
		genPayment.setBank(args[2]);
		genPayment.setServiceType(args[3]);
		genPayment.setFromDate(fromDate);
		genPayment.setToDate(toDate);
		genPayment.setOutputFileName(args[4]);
		genPayment.execute();
	}


}
