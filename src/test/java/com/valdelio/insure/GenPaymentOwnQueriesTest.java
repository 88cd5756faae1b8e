/*
 * Loads own-queries.sql before each test and runs GenPaymentCity and GenPaymentTMB over one month
 * of receipts, then reads their output files back. The first two tests check the transfer line,
 * its WHT lines and which payees are left out. The third runs both programs under a th-TH default
 * locale with one address part nulled, restoring the default locale afterwards.
 */
package com.valdelio.insure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * GenPaymentCity and GenPaymentTMB on the receipts of rows/own-queries.sql.
 */
class GenPaymentOwnQueriesTest {
	@BeforeEach
	void rows() throws Exception {
		Rows.load("own-queries.sql");
	}

	@Test
	void citiWritesATransferWithItsWhtBlockAndLeavesOutTwoPayees() throws Exception {
		GenPaymentCity.main(new String[] { "20240201", "20240229", "." });
		List<String> lines = Rows.lines("transactionCiti.txt");
		// Thirty-four lines are one transaction followed by its 33-line WHT block; a second
		// payment would make the file longer.
		assertEquals(34, lines.size());
		assertEquals(561, lines.get(0).length());
		assertTrue(lines.get(0).startsWith("PLCTH9876543210"));
		assertTrue(lines.get(0).contains("RC1"));
		assertEquals("WHT          0105500000011", lines.get(5));
		assertEquals("WHT00030000000000010000000000000000300012/02/2024", lines.get(22));
		assertTrue(lines.stream().noneMatch(l -> l.contains("RC2")));
	}

	@Test
	void tmbWritesAChequeWithItsWhtLineAndLeavesOutThreePayees() throws Exception {
		GenPaymentTMB.main(new String[] { "20240201", "20240229", "." });
		List<String> lines = Rows.lines("transactionTMB.txt");
		// Exactly two lines: a 1258-character cheque record and an 1837-character WHT line; the
		// payees left out add no lines.
		assertEquals(List.of(1258, 1837), lines.stream().map(String::length).collect(Collectors.toList()));
		assertTrue(lines.get(0).contains("RT1"));
		// Offsets 599 to 610 hold the 11-digit payee account.
		assertEquals("01234567821", lines.get(0).substring(599, 610));
		assertEquals("END", lines.get(0).substring(1255));
		assertTrue(lines.get(1).startsWith("WHT0105500000211010550000000103"));
		assertTrue(lines.get(1).contains("ค่าบริการ") && lines.get(1).contains("ค่าเช่า"));
	}

	@Test
	void bothTakeGregorianDatesUnderAThaiDefaultLocaleAndTmbLeavesOutAMissingPartOfThePayerAddress() throws Exception {
		Rows.update("update tuead set moo = null where entityid = 1");
		// payerAddress is a static field and keeps its value between tests in the same JVM, so it
		// is set before the run that must rebuild it from the changed row.
		GenPaymentTMB.payerAddress = "";
		Locale locale = Locale.getDefault();
		Locale.setDefault(new Locale("th", "TH"));
		// The finally block puts the default locale back even if a program throws, so later tests
		// run under the usual locale.
		try {
			GenPaymentCity.main(new String[] { "20240201", "20240229", "." });
			GenPaymentTMB.main(new String[] { "20240201", "20240229", "." });
		} finally {
			Locale.setDefault(locale);
		}
		assertEquals(34, Rows.lines("transactionCiti.txt").size());
		List<String> lines = Rows.lines("transactionTMB.txt");
		assertEquals(2, lines.size());
		// The null moo leaves nothing between its neighbours, hence the two spaces after 99.
		assertTrue(lines.get(1).contains("อาคารหนึ่ง 99  สุขุมวิท 1 สุขุมวิท"));
	}
}
