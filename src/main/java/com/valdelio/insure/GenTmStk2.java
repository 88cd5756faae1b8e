/*
 * Produces the same numbered rows as GenTmStk, but as SQL insert scripts instead of database
 * updates. It writes one file per prefix in the working directory, named after the prefix, with
 * one statement per line. The constructor opens no connection, so informixProp and sqlI stay null.
 */
package com.valdelio.insure;

import com.ralleren.util.MyProp;
import com.ralleren.util.SQLjdbc;

import java.io.FileOutputStream;

public class GenTmStk2 {

	protected MyProp informixProp;
	protected SQLjdbc sqlI;
	
	public static void main(String[] args) throws Exception {
		String[] aTag = {"1900", "1901", "1910", "1911"};
		long fromSeq = 100001;
		long toSeq   = 200000;
		
		GenTmStk2 genTmStk = new GenTmStk2();
		for(String tag : aTag) {
			genTmStk.execute(tag, fromSeq, toSeq);
		}
	}
	
	GenTmStk2() {
		
	}
	
	/**
	 * Same weighting as GenTmStk: position i counts 18 - i times its digit, and the sum modulo 9
	 * is the check digit.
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
			"insert into tmstk (signno, signYear, status) values ('%s','%s','%s');\n";
	
	private void execute(String tag, long fromSeq, long toSeq) throws Exception {
		// An existing file with the same name is overwritten.
		FileOutputStream fos = new FileOutputStream(tag + ".sql");
		for(long i = fromSeq; i <= toSeq; i++) {
			String id = String.format("%s%08d", tag, i);
			String chk = genCheckDigit(id);
			String id2 = id + chk;
			// The values are placed inside the quotes by String.format, and getBytes encodes the
			// text with the platform default charset.
			String s = String.format(sqlInsert, id2, "2013", "N");
			fos.write(s.getBytes());
		}
		fos.close();
	}
}
