/*
 * Maps a bank code to its file writer, case-insensitively: "006" splits on service type ("qc"
 * gives the cheque format, anything else the other one), while "011", "017" and "015" each map to
 * one class.
 */
package com.valdelio.insure.bank.base;

import com.valdelio.insure.bank.citi.CitiPaymentFormat;
import com.valdelio.insure.bank.ktb.chq.KTBPaymentChqFormat;
import com.valdelio.insure.bank.ktb.ipay.KTBPaymentIPayFormat;
import com.valdelio.insure.bank.tmb.TMBPaymentFormat;
import com.valdelio.insure.bank.tns.TNSPaymentFormat;

public class PaymentFormatFactory
{
    public static PaymentFormat getInstance(String bank, String serviceType)
    {
        if ("006".equalsIgnoreCase(bank)) {
            if("qc".equalsIgnoreCase(serviceType)) {
                return new KTBPaymentChqFormat();
            } else {
                return new KTBPaymentIPayFormat();
            }
        } else if ("011".equalsIgnoreCase(bank)) {
            return new TMBPaymentFormat();
        } else if ("017".equalsIgnoreCase(bank)) {
            return new CitiPaymentFormat();
        } else if ("015".equalsIgnoreCase(bank)) {
            return new TNSPaymentFormat();
        }else {
            // Any other code, null included, returns null, and calling genFile on that result
            // throws NullPointerException.
            return null;
        }
    }
}
