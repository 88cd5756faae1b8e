package com.valdelio.insure.bank.base;

public interface PaymentFormat
{
    /**
     * Writes one Payment as a bank file; PaymentFormatFactory picks the implementation.
     */
    void genFile(Payment payment, String homeDir, String outputDir, String note1, String note2) throws Exception;
}
