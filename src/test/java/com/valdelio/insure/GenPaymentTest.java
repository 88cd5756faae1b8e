/*
 * Loads payments.sql before each test, runs GenPayment over one month with a bank code, a service
 * code and an output file name, and checks the resulting lines by fixed zero-based offsets.
 * Several tests first change rows with Rows.update to make a case: a moved cheque date, a null
 * account, a very large amount or a different pay type. The expected numbers follow from the five
 * vouchers in the class comment and the record layouts, such as the column order of the two Batch
 * records.
 */
package com.valdelio.insure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * GenPayment on the receipts of rows/payments.sql: PV001 (1000.00, 30.00 withheld) and PV002
 * (500.00, no tax) on 15 January 2024; PV003 (200.00), PV004 (two WHT payees) and PV005 (three)
 * on 20 January 2024.
 */
class GenPaymentTest {
	@BeforeEach
	void rows() throws Exception {
		Rows.load("payments.sql");
	}

	/**
	 * Every run covers the same period; bank and service pick the output format, and the file is
	 * read back as windows-874.
	 */
	static List<String> run(String bank, String service, String file) throws Exception {
		GenPayment.main(new String[] { "25670101", "25670131", bank, service, file });
		return Rows.lines(file);
	}

	/**
	 * Zero-based and end-exclusive, then trimmed, so padded fields compare by content alone.
	 */
	static String at(String line, int from, int to) {
		return line.substring(from, to).trim();
	}

	/**
	 * Exactly one distinct length must be found, so an empty file fails too, because its distinct
	 * list is empty.
	 */
	static void assertLengths(List<String> lines, int length) {
		assertEquals(List.of(length), lines.stream().map(String::length).distinct().collect(Collectors.toList()));
	}

	@Test
	void ktbChequeBatchesByDateWithNetAmountsAndTotals() throws Exception {
		// PV004 alone on 25 January: its batch is closed although its only item is left out
		Rows.update("update jacq set chequedate = '2024-01-25' where jarpid = 4");
		List<String> lines = run("006", "qc", "ktb_chq.txt");
		assertLengths(lines, 1498);
		// One letter per line: the first batch holds PV001 with its W line and PV002, the second
		// holds PV003, and the third has a header and trailer but no detail.
		assertEquals("HDWDTHDTHT", lines.stream().map(l -> l.substring(0, 1)).collect(Collectors.joining()));
		// The net amount is 1000.00 minus 30.00 withheld.
		assertEquals("970.00", at(lines.get(1), 543, 563));
		assertEquals("500.00", at(lines.get(3), 543, 563));
		assertEquals("200.00", at(lines.get(6), 543, 563));
		// the trailers: payments, their net total, WHT records, their total
		assertEquals(List.of("2", "1470.00", "1", "30.00"), List.of(at(lines.get(4), 36, 51), at(lines.get(4), 51, 71),
				at(lines.get(4), 71, 86), at(lines.get(4), 86, 106)));
		assertEquals(List.of("1", "200.00", "0"), List.of(at(lines.get(7), 36, 51), at(lines.get(7), 51, 71), at(lines.get(7), 71, 86)));
		assertEquals("0", at(lines.get(9), 36, 51));
		// PV004 and PV005 have more WHT payees than a cheque takes
		assertTrue(lines.stream().noneMatch(l -> l.contains("PV004") || l.contains("PV005")));
	}

	@Test
	void ktbIPayWritesABatchRecordBeforeEachDatesDetails() throws Exception {
		Rows.update("update jacq set paytype = 'tr'");
		List<String> lines = run("006", "tr", "ktb_ipay.txt");
		assertLengths(lines, 498);
		// The third character is recordType: 1 for a batch, 2 for a detail, so the first date has
		// two details and the second has three.
		assertEquals("1221222", lines.stream().map(l -> l.substring(2, 3)).collect(Collectors.joining()));
		assertEquals("0000002", at(lines.get(0), 12, 19));
		// The amounts add up to 1500.00, written in hundredths as 150000 and zero-filled to 17
		// digits.
		assertEquals("00000000000150000", at(lines.get(0), 19, 36));
		assertEquals("15012024", at(lines.get(0), 36, 44));
		assertEquals("00000000000100000", at(lines.get(1), 57, 74));
		assertEquals("00000000000050000", at(lines.get(2), 57, 74));
		assertEquals("0000003", at(lines.get(3), 12, 19));
	}

	@Test
	void ipayAndTnsKeepTheirColumnsForAmountsPastTheIntRangeAndAMissingAccount() throws Exception {
		Rows.update("update jarp set amt = 25000000.00 where jarpid = 2");
		Rows.update("update jacq set pibankaccountno = null where jarpid = 3");
		List<String> tns = run("015", "qc", "tns.txt");
		assertLengths(Rows.lines("tns.txt_1"), 320);
		// Offsets 9 to 27 are the Batch totalRecord and amount: 25001000.00 is 2500100000
		// hundredths, above the int maximum of 2147483647, and still fits the 12 digits.
		assertEquals("000002002500100000", at(tns.get(0), 9, 27));
		assertEquals("002500000000", at(tns.get(2), 57, 69));
		Rows.update("update jacq set paytype = 'tr'");
		List<String> ipay = run("006", "tr", "ktb_ipay.txt");
		assertLengths(ipay, 498);
		// The same total in the 17-digit iPay field starts at offset 19, after fileType,
		// recordType, batchNo and sendingBankCode.
		assertEquals("00000002500100000", at(ipay.get(0), 19, 36));
		assertEquals("00000002500000000", at(ipay.get(2), 57, 74));
	}

	@Test
	void tmbWritesATxnRecordAndAWhtLineForItemsWithTax() throws Exception {
		// PV002 has no account: eleven zeros keep the record's columns
		Rows.update("update jacq set pibankaccountno = null where jarpid = 2");
		List<String> lines = run("011", "qc", "tmb.txt");
		// PV001 has tax, so its record is followed by a WHT line; PV002 and PV003 have none, and
		// PV004 gets one WHT line for both of its payees.
		assertEquals(List.of(1258, 1837, 1258, 1258, 1258, 1837), lines.stream().map(String::length).collect(Collectors.toList()));
		assertEquals("1000.00", at(lines.get(0), 568, 583));
		assertEquals("500.00", at(lines.get(2), 568, 583));
		assertEquals("00000000000", lines.get(2).substring(599, 610));
		assertTrue(lines.get(5).contains("0105500000041") && lines.get(5).contains("0105500000042"));
		// PV005 has three WHT payees, one more than TMB takes
		assertTrue(lines.stream().noneMatch(l -> l.contains("PV005")));
	}

	@Test
	void citiWritesATransactionAndTheWhtBlockOfItsPayee() throws Exception {
		List<String> lines = run("017", "qc", "citi.txt");
		assertEquals(36, lines.size());
		assertTrue(lines.get(0).contains("PV001"));
		assertEquals("1000.00", at(lines.get(0), 43, 58));
		assertEquals("30.00", at(lines.get(0), 546, 561));
		assertEquals("WHT          0105500000011", lines.get(5));
		assertEquals("WHT00030000000000010000000000000000300015/01/2024", lines.get(22));
		assertTrue(lines.get(34).contains("PV002") && lines.get(35).contains("PV003"));
		assertTrue(lines.stream().noneMatch(l -> l.contains("PV004") || l.contains("PV005")));
	}

	@Test
	void tnsWritesAFileForEachDate() throws Exception {
		// Each date goes to its own file; the second one carries the suffix _1.
		List<String> first = run("015", "qc", "tns.txt");
		List<String> second = Rows.lines("tns.txt_1");
		assertLengths(first, 320);
		assertLengths(second, 320);
		assertEquals(3, first.size());
		assertEquals(4, second.size());
		assertEquals("000002000000150000", at(first.get(0), 9, 27));
		// Three records totalling 900.00, which is 90000 in hundredths.
		assertEquals("000003000000090000", at(second.get(0), 9, 27));
		assertEquals("000000100000", at(first.get(1), 57, 69));
	}
}
