package com.valdelio.insure.bank.ktb;

import com.valdelio.insure.kpi.KPIRec;

import java.util.Date;

/*
Field Name              Type     Size    Offset  Description
1.Record type           C           1    1       ”H”
2.Payer Abbreviation    C           15   2
3.Payer Name            C           70   17
4.Payer Address line 1  C           70   87
5.Payer Address line 2  C           70   157
6.Payer Address line 3  C           70   227
7.Postcode              C           5    297
8.Payer Acc No          N           18   307
9.Payer Tax ID          C           15   325     Blank for individual
10.Payer Social Security              10   340     This information may be required for cheque
                        C                        book & printing
11.Effective date       N           8    350     Format: YYYYMMDD
12.Batch No             N           6    358
13. Filler              C           665  364

Total                               1029
*/

public class Header extends KPIRec {
	
	/**
	 * No default here, unlike Detail; the layout expects "H".
	 */
	protected String recordType;               //1
	protected String payerAbbreviation;        //2
	protected String payerName;                //3
	protected String payerAddress1;            //4
	protected String payerAddress2;            //5
	protected String payerAddress3;            //6
	protected String postCode;                 //7
	/**
	 * 18 digits at offset 307.
	 */
	protected String payerAccNo;               //8
	/**
	 * 15 characters at offset 325, blank for an individual payer.
	 */
	protected String payerTaxId;               //9
	protected String payerSocialSecurity;      //10.
	/**
	 * Written as YYYYMMDD, 8 digits at offset 350.
	 */
	protected Date effectiveDate;              //11.
	/**
	 * 6 digits at offset 358.
	 */
	protected String batchNo;                  //12.
	/**
	 * Has no numbered field in the layout.
	 */
	protected String fileBatchNo;
	/**
	 * 665 characters at offset 364, completing the 1029-character record.
	 */
	protected String filler;                   //13.

}
