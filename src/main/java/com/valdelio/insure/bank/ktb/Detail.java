package com.valdelio.insure.bank.ktb;

import com.valdelio.insure.kpi.KPIRec;

import java.math.BigDecimal;
import java.util.Date;

/*
Field Name                     Type    Size Offset Description
1.Record type                  C         1   1     ”D”
2.Payment Reference number     C         15  2     Reference number for reconciliation by
                                                   payer’s system.
                                                   (This number will appear on bank
                                                   statements, MT940 and reports.)
3.Payment Reference number 2   C         35  17    Reference number for reconciliation by
                                                   payer’s system.
4.Payment Reference number 3   C         35  52    Reference number for reconciliation by
                                                   payer’s system.
                               Note: The reference number in no. 2, 3 will not appear on
                               bank statements, MT 940 and reports.
5.Supplier Reference           C         30  87
6.Pay Type                     C         3   117   “TAX” = Tax
                                                   “TRD” = Trade Payment
                                                   “CYC” = Payment Cycle
                                                   “RFD” = Refund
                                                   “REC” = Receipt
                                                   “DIV” = Dividend Payment
                                                   “FEE” = Fee
                                                   “CMS” = CMS
7.Payee’s Name                 C         70  120   Format: Begin with (space), pad ‘-’ for
                                                   No. 8-12, exclude business type.
8.Payee ID.card no             N         13  190
9.Payee’s Address line 1       C         70  203   Format: Pad ‘-’
10. Payee’s Address line 2     C         70  273   Format: Pad ‘-’
11. Payee’s Address line 3     C         70  343
12. Postcode                   C         5   413
13. Payee Bank Code/Branch     N         10  418   Code = 3, Branch = 7, pad zero (L)
14. Payee Bank Acc No          N         18  428
15. Effective date             N         8   446   YYYYMMDD
16. Invoice Amount             N         15  454   Exclude VAT. Pad zero,
                                                   last 2 digits being decimal points.
17. Total VAT Amount           C         15  469   Number pad zero.
18. VAT %                      N         2   484
19. Total WHT Amount           N         15  486   Pad zero, last 2 digits being decimal
                                                   points. Left justified.
20. Total Taxable Amount       N         15  501   Pad zero, last 2 digit being decimal
                                                   points. Left justified.
21. Total discount Amount      N         15  516   Pad zero, last 2 digit being decimal
                                                   points. Left justified.
22. Net cheque Amount          N         15  531   Pad zero, last 2 digit being decimal.
                                                   Left justified.
23. Delivery method            C         1   546   "1" = Mail to Payee (Registered)
                                                   "2" = Mail to Payee(Register/flag C)
                                                   "3" = Mail to Payee(flag C)
                                                   "4" = Pick-up by Payee
                                                   "5" = Mail to corporate customer
                                                   (Registered)
                                                   "6" = Mail to corporate customer
                                                   "7" = Pick-up at KTB Branch
24. Pick-up cheque Location    N         3   547
25. Cheque Number              N         10  550
26. Cheque Status              C         1   560   "C" = Clear (Clear cheque)
                                                   "Void" = Cancel
27. Cheque Status Date         N         6   561   DDMMYY
28. Notification Method        C         3   567
29. Mobile Number              C         35  570
30. Email Address              C         50  605
31. Fax number                 C         15  655

32. Date Return cheque to      N         6   670
    company

33. Return method              C         2   676
34. Strike Through Flag        C         1   678   “C” = Strike through
                                                   Blank = Do not Strike through
35. Account Payee Flag         C         1   679   “C” = Account Payee only
                                                   Blank = Do not Account payee only
36. Ack/Document               C         3   680
    Notify Method
37.Print Location              N         3   683
38. File Batch No              N         6   686
39. Filler                     C         72  692

Total                         763
*/

public class Detail extends KPIRec {
	
	/**
	 * Set to "D" unless reset; the layout puts it at offset 1, width 1.
	 */
	protected String recordType = "D";                 //1
	/**
	 * 15 characters at offset 2. This is the only reference that appears on bank statements, MT940
	 * and reports. KTBPaymentFormat fills it with a 12-character yyyyMM plus counter value.
	 */
	protected String paymentRefNo;                     //2
	/**
	 * 35 characters each for fields 3 and 4, neither of which appears on statements or reports.
	 */
	protected String paymentRefNo2;                    //3
	protected String paymentRefNo3;                    //4 
	/**
	 * 30 characters at offset 87.
	 */
	protected String supplierReference;                //5
	/**
	 * A three-letter code from the list below, at offset 117.
	 */
	protected String payType;                          //6 “TAX” = Tax
	                                                     //“TRD” = Trade Payment
	                                                     //“CYC” = Payment Cycle
	                                                     //“RFD” = Refund
	                                                     //“REC” = Receipt
	                                                     //“DIV” = Dividend Payment
	                                                     //“FEE” = Fee
	                                                     //“CMS” = CMS
	protected String payeeName;                        //7
	/**
	 * 13 digits at offset 190.
	 */
	protected String payeeIdCardNo;                    //8
	/**
	 * Address lines 1 and 2 start as "-" so an unset line still carries the layout's dash padding.
	 */
	protected String payeeAddress1="-";                //9
	protected String payeeAddress2="-";                //10
	/**
	 * 70 characters at offset 343; the layout gives no dash rule for this line.
	 */
	protected String payeeAddress3;                    //11
	/**
	 * 5 characters at offset 413.
	 */
	protected String postCode;                         //12
	/**
	 * 10 digits at offset 418: 3 for the bank and 7 for the branch, zero-padded on the left.
	 */
	protected String payeeBankCode;                    //13
	/**
	 * 18 digits at offset 428.
	 */
	protected String payeeBankAccNo;                   //14
	/**
	 * Written as YYYYMMDD, 8 digits at offset 446.
	 */
	protected Date effectiveDate;                      //15
	/**
	 * Amount fields take 15 digits, zero-padded, with the last two as decimals: 1234.50 becomes
	 * 000000000123450. VAT is excluded here.
	 */
	protected BigDecimal invoiceAmount;                //16
	/**
	 * Typed C in the layout but still a zero-padded number, 15 wide, at offset 469.
	 */
	protected BigDecimal totalVatAmount;               //17
	/**
	 * Two digits at offset 484.
	 */
	protected BigDecimal vatPercent;                   //18
	/**
	 * The layout marks fields 19 to 22 as left justified despite the zero padding.
	 */
	protected BigDecimal totalWHTAmount;               //19
	protected BigDecimal totalTaxableAmount;           //20
	protected BigDecimal totalDiscountAmount;          //21
	protected BigDecimal netChequeAmount;              //22
	/**
	 * One character at offset 546.
	 */
	protected String deliveryMethod;                   //23 “1” = Mail to Payee (Registered)
	                                                     //“2” = Mail to Payee(Register/flag C)
	                                                     //“3” = Mail to Payee(flag C)
	                                                     //“4” = Pick-up by Payee
	                                                     //“5” = Mail to corporate customer (Registered)
	                                                     //“6” = Mail to corporate customer
	                                                     //“7” = Pick-up at KTB Branch
	protected String pickupChequeLocation;             //24
	/**
	 * 10 digits at offset 550.
	 */
	protected String chequeNumber;                     //25
	/**
	 * One character at offset 560.
	 */
	protected String chequeStatus;                     //26
	/**
	 * Written as DDMMYY, 6 characters at offset 561.
	 */
	protected String chequeStatusDate;                 //27
	/**
	 * 3 characters at offset 567.
	 */
	protected String notificationMethod;               //28
	protected String mobileNumber;                     //29
	protected String emailAddress;                     //30
	protected String faxNumber;                        //31
	/**
	 * 6 digits at offset 670.
	 */
	protected String dateReturnChequeToCompany;        //32
	/**
	 * 2 characters at offset 676.
	 */
	protected String returnMethod;                     //33
	/**
	 * "C" strikes through and blank does not; one character at offset 678.
	 */
	protected String strikeThroughFlag;                //34

	/**
	 * "C" marks the cheque account-payee-only and blank leaves it off; one character at offset
	 * 679.
	 */
	protected String accountPayeeOnlyFlag;             //35
	/**
	 * 3 characters at offset 680.
	 */
	protected String acknowledgementDocumentNotify;    //36
	/**
	 * 3 digits at offset 683.
	 */
	protected String printLocation;                    //37
	/**
	 * Field 38, the file batch number: 6 digits at offset 686.
	 */
	protected String fileBatchNo;                      //38
	/**
	 * 72 characters at offset 692, closing the 763-character record.
	 */
	protected String filler;                           //39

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
	public String getSupplierReference() {
		return supplierReference;
	}
	public void setSupplierReference(String supplierReference) {
		this.supplierReference = supplierReference;
	}
	public String getPayType() {
		return payType;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public String getPayeeName() {
		return payeeName;
	}
	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}
	public String getPayeeIdCardNo() {
		return payeeIdCardNo;
	}
	public void setPayeeIdCardNo(String payeeIdCardNo) {
		this.payeeIdCardNo = payeeIdCardNo;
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
	public String getPayeeBankCode() {
		return payeeBankCode;
	}
	public void setPayeeBankCode(String payeeBankCode) {
		this.payeeBankCode = payeeBankCode;
	}
	public String getPayeeBankAccNo() {
		return payeeBankAccNo;
	}
	public void setPayeeBankAccNo(String payeeBankAccNo) {
		this.payeeBankAccNo = payeeBankAccNo;
	}
	public Date getEffectiveDate() {
		return effectiveDate;
	}
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	public BigDecimal getInvoiceAmount() {
		return invoiceAmount;
	}
	public void setInvoiceAmount(BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}
	public BigDecimal getTotalVatAmount() {
		return totalVatAmount;
	}
	public void setTotalVatAmount(BigDecimal totalVatAmount) {
		this.totalVatAmount = totalVatAmount;
	}
	public BigDecimal getVatPercent() {
		return vatPercent;
	}
	public void setVatPercent(BigDecimal vatPercent) {
		this.vatPercent = vatPercent;
	}
	public BigDecimal getTotalWHTAmount() {
		return totalWHTAmount;
	}
	public void setTotalWHTAmount(BigDecimal totalWHTAmount) {
		this.totalWHTAmount = totalWHTAmount;
	}
	public BigDecimal getTotalTaxableAmount() {
		return totalTaxableAmount;
	}
	public void setTotalTaxableAmount(BigDecimal totalTaxableAmount) {
		this.totalTaxableAmount = totalTaxableAmount;
	}
	public BigDecimal getTotalDiscountAmount() {
		return totalDiscountAmount;
	}
	public void setTotalDiscountAmount(BigDecimal totalDiscountAmount) {
		this.totalDiscountAmount = totalDiscountAmount;
	}
	public BigDecimal getNetChequeAmount() {
		return netChequeAmount;
	}
	public void setNetChequeAmount(BigDecimal netChequeAmount) {
		this.netChequeAmount = netChequeAmount;
	}
	public String getDeliveryMethod() {
		return deliveryMethod;
	}
	public void setDeliveryMethod(String deliveryMethod) {
		this.deliveryMethod = deliveryMethod;
	}
	public String getPickupChequeLocation() {
		return pickupChequeLocation;
	}
	public void setPickupChequeLocation(String pickupChequeLocation) {
		this.pickupChequeLocation = pickupChequeLocation;
	}
	public String getChequeNumber() {
		return chequeNumber;
	}
	public void setChequeNumber(String chequeNumber) {
		this.chequeNumber = chequeNumber;
	}
	public String getChequeStatus() {
		return chequeStatus;
	}
	public void setChequeStatus(String chequeStatus) {
		this.chequeStatus = chequeStatus;
	}
	public String getChequeStatusDate() {
		return chequeStatusDate;
	}
	public void setChequeStatusDate(String chequeStatusDate) {
		this.chequeStatusDate = chequeStatusDate;
	}
	public String getNotificationMethod() {
		return notificationMethod;
	}
	public void setNotificationMethod(String notificationMethod) {
		this.notificationMethod = notificationMethod;
	}
	public String getMobileNumber() {
		return mobileNumber;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public String getEmailAddress() {
		return emailAddress;
	}
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public String getFaxNumber() {
		return faxNumber;
	}
	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}
	public String getDateReturnChequeToCompany() {
		return dateReturnChequeToCompany;
	}
	public void setDateReturnChequeToCompany(String dateReturnChequeToCompany) {
		this.dateReturnChequeToCompany = dateReturnChequeToCompany;
	}
	public String getReturnMethod() {
		return returnMethod;
	}
	public void setReturnMethod(String returnMethod) {
		this.returnMethod = returnMethod;
	}
	public String getStrikeThroughFlag() {
		return strikeThroughFlag;
	}
	public void setStrikeThroughFlag(String strikeThroughFlag) {
		this.strikeThroughFlag = strikeThroughFlag;
	}
	public String getAccountPayeeOnlyFlag() {
		return accountPayeeOnlyFlag;
	}
	public void setAccountPayeeOnlyFlag(String accountPayeeOnlyFlag) {
		this.accountPayeeOnlyFlag = accountPayeeOnlyFlag;
	}
	public String getAcknowledgementDocumentNotify() {
		return acknowledgementDocumentNotify;
	}
	public void setAcknowledgementDocumentNotify(
			String acknowledgementDocumentNotify) {
		this.acknowledgementDocumentNotify = acknowledgementDocumentNotify;
	}
	public String getPrintLocation() {
		return printLocation;
	}
	public void setPrintLocation(String printLocation) {
		this.printLocation = printLocation;
	}
	public String getFileBatchNo() {
		return fileBatchNo;
	}
	public void setFileBatchNo(String fileBatchNo) {
		this.fileBatchNo = fileBatchNo;
	}
	public String getFiller() {
		return filler;
	}
	public void setFiller(String filler) {
		this.filler = filler;
	}
}
