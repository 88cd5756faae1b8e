/*
 * Fills table tmstk with numbered rows. For each of four four-digit prefixes it builds the
 * sequence numbers 100001 to 200000, appends a check digit and inserts one row per number with a
 * fixed year and status, one update at a time. The constructor opens the database connection that
 * execute uses.
 */
package com.valdelio.insure;

import com.ralleren.util.MyProp;
import com.ralleren.util.SQLjdbc;

import java.sql.SQLException;

public class GenTmStk {

	protected MyProp informixProp;
	protected SQLjdbc sqlI;
	
	public static void main(String[] args) throws Exception {
		String[] aTag = {"1900", "1901", "1910", "1911"};
		long fromSeq = 100001;
		long toSeq   = 200000;
		
		GenTmStk genTmStk = new GenTmStk();
		for(String tag : aTag) {
			genTmStk.execute(tag, fromSeq, toSeq);
		}
	}
	
	GenTmStk() {
		informixProp = new MyProp("informix.prop");
		
		sqlI = new SQLjdbc();
		sqlI.init(informixProp);
	}
	
	/**
	 * Weights the digit at position i by 18 - i and returns the sum modulo 9 as one character from
	 * 0 to 8, e.g. 190000100001 gives 18+153+12+7 = 190, and 190 mod 9 = 1.
	 */
	String genCheckDigit(String s) {
		int sum = 0;
		for(int i=0;i<s.length();i++) {
			int ch = s.charAt(i) - '0';
			int val = ch * (18 - i);
			sum += val;
		}
		return sum % 9 + "";
	}
	
	String sqlInsert = 
			"insert into tmstk\n"
		  + "(signno, signYear, status)\n"
		  + "values (?,?,?)\n";
		  
	
	private void execute(String tag, long fromSeq, long toSeq) throws SQLException {
		for(long i = fromSeq; i <= toSeq; i++) {
			// %08d pads the number to eight digits, so each id has 12 characters before the check
			// digit and 13 after it.
			String id = String.format("%s%08d", tag, i);
			String chk = genCheckDigit(id);
			String id2 = id + chk;
			System.out.println(id2);
			sqlI.execUpdate(sqlInsert, id2, "2013", "N");
		}
	}
}
