/*
 * Loads the document.sql fixture before each test, then drives sticker generation and the JDBC
 * read against that data, checking the tmstk rows that result.
 */
package com.valdelio.insure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralleren.util.SQLjdbc;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.Test;

class StickerAndDocumentTest {
	@Test
	void genTmStkInsertsEachStickerNumberWithItsCheckDigit() throws Exception {
		Rows.load("document.sql");
		Method execute = GenTmStk.class.getDeclaredMethod("execute", String.class, long.class, long.class);
		// The lookup names the exact parameter types, and setAccessible lets a non-public execute
		// be invoked.
		execute.setAccessible(true);
		execute.invoke(new GenTmStk(), "1900", 100001L, 100003L);
		// The range 100001 to 100003 yields three rows, so both bounds are inclusive.
		assertEquals(List.of("1900001000011 2013 N", "1900001000028 2013 N", "1900001000036 2013 N"),
				Rows.query("select concat_ws(' ', signno, signyear, status) from tmstk order by signno"));
	}

	@Test
	void sqlJdbcReadsThePaymentDocument() throws Exception {
		Rows.load("document.sql");
		// Passes as long as main completes without throwing.
		SQLjdbc.main(new String[0]);
	}
}
