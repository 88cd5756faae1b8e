/*
 * Loads fire.sql before each test and runs ImportService1 or ImportService2 with the arguments "1"
 * and ".", then reads the pipe-separated files they write into the working directory. Each file
 * name ends in a suffix built from today's date, and the tests check the header, the row counts
 * and chosen fields.
 */
package com.valdelio.insure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * ImportService1 and ImportService2 on the rows of rows/fire.sql, whose dates count back from
 * today as the period does.
 */
class KpiExportTest {
	String suffix;

	@BeforeEach
	void rows() throws Exception {
		Rows.load("fire.sql");
		// Locale.UK keeps the year Gregorian and the digits Latin, so the suffix matches the file
		// names whatever the default locale is.
		suffix = "_m01_" + new SimpleDateFormat("yyyyMMdd", Locale.UK).format(new Date()) + ".txt";
	}

	@Test
	void importService1WritesLastMonthsFirePolicies() throws Exception {
		ImportService1.main(new String[] { "1", "." });
		List<String> amPmRate = Rows.lines("amPmRate" + suffix);
		assertEquals(3, amPmRate.size());
		// The first line is a header; the policy rows follow.
		assertTrue(amPmRate.get(0).startsWith("applappl|"));
		// the renewal carries renew R and the previous policy's run number; the other policy none
		assertTrue(amPmRate.get(1).startsWith("FI|D|P|001|2567|1234|"));
		assertTrue(amPmRate.get(1).endsWith("|FI|D|P|001|2567|999|R"));
		assertTrue(amPmRate.get(2).startsWith("FI|D|P|001|2567|1235|"));
		// A policy with no previous policy ends in seven empty fields instead of the renewal data.
		assertTrue(amPmRate.get(2).endsWith("|||||||"));
		// Split on escaped pipes, since split takes a regular expression; the indices count from
		// zero.
		String[] insCust = Rows.lines("insCustDesc" + suffix).get(1).split("\\|");
		assertEquals(List.of("1234", "R", "นาย", "มานะ"), List.of(insCust[5], insCust[6], insCust[7], insCust[8]));
		assertEquals(List.of("ACC-4001", "", "3100100100041"), List.of(insCust[13], insCust[14], insCust[15]));
		assertEquals(List.of("FI|D|P|001|2567|1234|1||10.00"), Rows.lines("occupanDesc" + suffix).subList(1, 2));
		assertEquals(3, Rows.lines("disaster" + suffix).size());
	}

	@Test
	void importService2WritesEachEndorsementWithItsPolicy() throws Exception {
		ImportService2.main(new String[] { "1", "." });
		List<String> endors02 = Rows.lines("endors02" + suffix);
		// A header and a single endorsement row.
		assertEquals(2, endors02.size());
		assertTrue(endors02.get(1).startsWith("FI|D|P|001|2567|1234|0||2567|E0001/67|01/02/2567|05/02/2567|500000.00|"));
		assertEquals(List.of("FI|D|P|001|2567|1234|0||2567|E0001/67|01/02/2567|05/02/2567|10/01/2568"),
				Rows.lines("endors03" + suffix).subList(1, 2));
	}
}
