/*
 * Static helpers that convert a Gregorian year to a Buddhist era year, pull a number out of a
 * policy number, and format a date's year in the Thai calendar.
 */
package com.valdelio.insure;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {
	// Gregorian year to Buddhist era year; 0 when missing or not above 1900
	public static int convertYear(Integer year) {
		int result = 0;
		if (year!=null) {
			if (year > 1900) {
				// For example, 2019 becomes 2562.
				result = year+543;
			} else {
				System.out.println("********** year "+year);
			}
		} 				
		return result;
	}
	
	public static long convertPolicy(String policyNo) {
		long result = 0;
		if (policyNo != null && policyNo.trim().length() >= 18 ) {
			try {
				// Characters 10 to 17 are parsed, so "ABCDEFGHIJ00012345" gives 12345. Other input
				// returns 0.
				result = Long.parseLong(policyNo.substring(10, 18));
			} catch (NumberFormatException numEx) {
				System.err.println(" **** number error "+policyNo);
			}
		} else {
			System.err.println("policy error "+policyNo);
		}
		 				
		return result;
	}
	
	/**
	 * The th_TH locale makes SimpleDateFormat use the Buddhist calendar, so 2019 formats as
	 * "2562".
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy", new Locale("th", "TH"));
	
	public static String toBuddhistYY(Date d) {
		return sdf.format(d);
	}
}
