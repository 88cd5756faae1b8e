/*
 * Reads a pipe-separated file line by line and sets flagupdate to 'E' on the jupc rows whose
 * dfpolicyno is the sixth field of that line. It logs the updated row count, or an error when
 * nothing matched. A type of "P", in any case, updates the base record with endorseseries 0. Any
 * other type updates the endorsement records with endorseseries above 0. main needs the type and
 * the file name as its first two arguments, set before execute.
 */
package com.valdelio.insure;

import com.ralleren.util.MyProp;
import com.ralleren.util.SQLjdbc;

import java.io.BufferedReader;
import java.io.FileReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PolicyError2Kpi {
	static Log log = LogFactory.getLog(PolicyError2Kpi.class); 
	
	protected MyProp informixProp;	
	protected SQLjdbc sqlI;
	protected String filename;
	protected String type;
	
	/**
	 * 'E' is one of the flagupdate values that the Policy2TID select accepts, so these rows become
	 * eligible there again.
	 */
	protected String sqlUpdateP = "update jupc set flagupdate = 'E' "
			+ "  where endorseseries = 0 "
			+ "    AND dfpolicyno = ?\n"
			+ "    AND insurancestatus = 'AA'\n"
			+ "    AND insuranceclass = 'MO'\n"
			+ "    AND subclass = 'C'";
	
	protected String sqlUpdateE = "update jupc set flagupdate = 'E' "
			+ "  where endorseseries > 0 "
			+ "    AND dfpolicyno = ?\n"
			+ "    AND insurancestatus = 'AA'\n"
			+ "    AND insuranceclass = 'MO'\n"
			+ "    AND subclass = 'C'";
	
	PolicyError2Kpi() throws Exception {		
		informixProp = new MyProp("informix.prop");
		sqlI = new SQLjdbc();
		sqlI.init(informixProp);
	}
	
	private void execute() throws Exception {
		BufferedReader br = new BufferedReader(new FileReader(filename));
		while (true) {
			String s = br.readLine();
			if (s == null) break;
			// The pipe is escaped because split takes a regex. A line with fewer than six fields
			// makes ff[5] throw and ends the run.
			String[] ff = s.split("\\|");
			if ("P".equalsIgnoreCase(type)) {
				int i = sqlI.execUpdate(sqlUpdateP, ff[5]);
				// i is the update count. The endorsement statement can return more than 1 when
				// several series share the policy number.
				if (i == 0) {
					log.error(String.format("policy %s record not found", ff[5]));
				} else {
					log.info(String.format("policy %s %d record update", ff[5], i));
				}
			} else {
				int i = sqlI.execUpdate(sqlUpdateE, ff[5]);
				if (i == 0) {
					log.error(String.format("endorse %s record not found", ff[5]));
				} else {
					log.info(String.format("endorse %s %d record update", ff[5], i));
				}
			}
			
		}
		br.close();
	}
	
	public static void main(String[] args) throws Exception {
		log.info(" ==== start =====");
		
		PolicyError2Kpi policyError2Kpi = new PolicyError2Kpi();
		policyError2Kpi.setType(args[0]);
		policyError2Kpi.setFilename(args[1]);
		policyError2Kpi.execute();
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}
	
	
}
