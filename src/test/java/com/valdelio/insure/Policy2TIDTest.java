package com.valdelio.insure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class Policy2TIDTest {
	@Test
	void writesTheNewPolicyAndMarksItsItemSent() throws Exception {
		Rows.load("policy2tid.sql");
		Policy2TID.main(new String[] { "policy2TID.txt" });
		assertEquals(List.of("2019|P-MO-0001|20240105|20240110|20250110|110|10|1กข1234|CHS001|3100100100011|สมชาย|ใจดี|REG-9||AG001|นาง สุดา ขายดี|L2|L1"), Rows.lines("policy2TID.txt"));
		assertEquals(List.of("Y", "Y"), Rows.query("select sendoicflag from jmit order by itemno"));
	}
}
