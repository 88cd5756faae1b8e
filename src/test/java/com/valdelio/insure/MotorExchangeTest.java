/*
 * Loads motor.sql before each test and runs the four exchange programs. Two of them write one
 * pipe-separated line for a policy or endorsement and mark the jmit item as sent; the other two
 * read reply or error files written by the file helper and update jmit or jupc. Row order in the
 * queries, by txid descending and then itemno, fixes which flag each list position refers to.
 */
package com.valdelio.insure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The motor policy exchange on the rows of rows/motor.sql: Policy2TID, Endorse2TID, Policy2Kpi and
 * PolicyError2Kpi.
 */
class MotorExchangeTest {
	@BeforeEach
	void rows() throws Exception {
		Rows.load("motor.sql");
	}

	/**
	 * Files.write with lines writes UTF-8 in the working directory and returns the name, so it can
	 * be passed straight in as a program argument.
	 */
	static String file(String name, String... lines) throws Exception {
		Files.write(Paths.get(name), Arrays.asList(lines));
		return name;
	}

	@Test
	void policy2TIDWritesTheNewPolicyAndMarksItsItemSent() throws Exception {
		Policy2TID.main(new String[] { "policy2TID.txt" });
		assertEquals(List.of("2019|P-MO-0001|20240105|20240110|20250110|110|10|1กข1234|CHS001|3100100100011|สมชาย|ใจดี|REG-9||AG001|นาง สุดา ขายดี|L2|L1"),
				Rows.lines("policy2TID.txt"));
		// Only the new policy's item is still N after the run; the other items were already Y in
		// the data.
		assertEquals(List.of("N", "Y", "Y"), Rows.query("select sendoicflag from jmit order by txid desc, itemno"));
	}

	@Test
	void endorse2TIDWritesTheEndorsementWithItsTypeAndMarksItsItemSent() throws Exception {
		Endorse2TID.main(new String[] { "endorse2TID.txt" });
		assertEquals(List.of("2019|P-MO-0001|20240301|20240110|20250110|110|10|1กข1234|CHS001|3100100100011|สมชาย|ใจดี|REG-9|STK3|20240305|E/0001/67|P|AG001|นาง สุดา ขายดี|L2|L1"),
				Rows.lines("endorse2TID.txt"));
		assertEquals(List.of("Y", "N", "Y"), Rows.query("select sendoicflag from jmit order by txid desc, itemno"));
	}

	@Test
	void policy2KpiSetsTheReferenceOnlyWhereOneItemMatches() throws Exception {
		Policy2Kpi.main(new String[] { file("reply.txt",
				"2019|P-MO-0001|20240105|20240110|20250110|110|1กข1234|10|CHS001|3100100100011|x|y|REG-9|",
				"2019|P-MO-0001|20240105|20240110|20250110|110|2กข5678|10|CHS002|3100100100011|x|y|REG-9|REF-2",
				"2019|P-MO-0001|20240105|20240110|20250110|110|1กข1234|10|CHS001|3100100100011|x|y|REG-9|REF-1") });
		// Only one of the three jmit rows receives a reference, REF-2, from the reply line that
		// names a different registration and chassis; the two lines naming the same item leave it
		// null.
		assertEquals(Arrays.asList(null, null, "REF-2"), Rows.query("select oicreference from jmit order by txid desc, itemno"));
	}

	@Test
	void policyError2KpiFlagsThePolicyRowForTypePAndTheEndorsementsOtherwise() throws Exception {
		String errors = file("errors.txt", "1|2|3|4|5|P-MO-0001");
		// Type P flags the policy row, the first in endorseseries order.
		PolicyError2Kpi.main(new String[] { "P", errors });
		assertEquals(Arrays.asList("E", null), Rows.query("select flagupdate from jupc order by endorseseries"));
		// The flag is cleared so that the E run's result is not mixed with the P run's.
		Rows.update("update jupc set flagupdate = null");
		PolicyError2Kpi.main(new String[] { "E", errors });
		assertEquals(Arrays.asList(null, "E"), Rows.query("select flagupdate from jupc order by endorseseries"));
	}
}
