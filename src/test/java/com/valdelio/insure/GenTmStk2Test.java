/*
 * Runs GenTmStk2 with no arguments and checks that 1900.sql in the working directory holds 100000
 * lines, with the exact text of the first tmstk insert.
 */
package com.valdelio.insure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

class GenTmStk2Test {
	@Test
	void writesOneInsertPerStickerNumber() throws Exception {
		GenTmStk2.main(new String[0]);
		List<String> lines = Files.readAllLines(Paths.get("1900.sql"));
		assertEquals(100000, lines.size());
		assertEquals("insert into tmstk (signno, signYear, status) values ('1900001000011','2013','N');", lines.get(0));
	}
}
