/*
 * Contract for writing a Payment to a file under a given path.
 */
package com.valdelio.insure.bank.base;

public interface PaymentFormat
{
    void genFile(Payment payment, String path, String bank, String serviceType, String outputFilename) throws Exception;
}
