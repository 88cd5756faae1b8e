/*
 * Copies registration numbers from a pipe-delimited file into jmit.oicreference. For each line
 * with a non-empty field 13, sqlSelect looks up the motor item by policy number, province phone
 * code and chassis number. Only a single match is updated through sqlUpdate; zero matches or
 * several are only logged.
 */
package com.valdelio.insure;

import com.ralleren.util.MyProp;
import com.ralleren.util.SQLjdbc;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Policy2Kpi {
	static Log log = LogFactory.getLog(Policy2Kpi.class);

	protected MyProp informixProp;
	protected SQLjdbc sqlI;
	protected String filename;
	
	protected String sqlUpdate = "update jmit \n"
		+"   set jmit.oicreference = ? \n"
		+"  where txid = ?\n"
		+"  and txbrcode = ?\n"
		+"  and itemno = ?\n";
	/**
	 * The placeholders are policy number, province phone code and chassis number, filled from
	 * ff[1], ff[7] and ff[8].
	 */
	protected String sqlSelect =  "select jmit.txid, jmit.txbrcode, jmit.itemno "
		+"  from jupc,jmit ,tmmt, tupvn \n"
		+"  where jupc.txid = jmit.txid\n"
		+"  and jupc.txbrcode = jmit.txbrcode\n"
		+"  and jupc.dfpolicyno = ? \n"
		+"  and jmit.motorid = tmmt.motorid\n"
		+"  and jmit.motorbrcode = tmmt.motorbrcode  \n"
		+"  and jmit.version = tmmt.version\n"
		+"  and tupvn.provinceid= tmmt.provinceid\n"
		+"  and tupvn.pvn_phonecode = ? "
		+"  and tmmt.chassisno = ? \n";
			
	
	/**
	 * Connection settings come from informix.prop, and filename must be set before execute runs.
	 */
	Policy2Kpi() throws Exception {
		informixProp = new MyProp("informix.prop");
		sqlI = new SQLjdbc();
		sqlI.init(informixProp);
		
	}
	
	private void execute() throws Exception {
		
		BufferedReader br = new BufferedReader(new FileReader(filename));
		String s;
		while( (s = br.readLine()) != null) {
			// The pipe is escaped because split takes a regex. The limit -1 keeps trailing empty
			// fields, so an empty registration is skipped below; a line with fewer than 14 fields
			// throws and ends the run.
			String[] ff = s.split("\\|", -1);
			String dfpolicyno = ff[1];
			String pvn_blockcode = ff[7];
			String licenseno = ff[6]; //license
			String chassisno = ff[8];
			String regisno = ff[13];
			
			log.info(String.format("regisno %s, dfpolicyno %s, pvn_blockcode %s, licenseno %s, classisno %s", 
					regisno, dfpolicyno, pvn_blockcode, licenseno, chassisno));
			if(regisno != null && regisno.length() > 0) {
				System.out.println(sqlSelect);
				
				List<Map> lm = sqlI.query(sqlSelect, dfpolicyno, pvn_blockcode, chassisno);
				// Requiring exactly one row stops one line from writing its registration into
				// several items.
				if(lm.size() == 1) {
					Map m = lm.get(0);
					Integer txid = (Integer)m.get("txid");
					String txbrcode = (String)m.get("txbrcode");
					Integer itemno = (Integer)m.get("itemno");
					System.out.printf("txid %d txbrcode = %s itemno = %d", txid, txbrcode, itemno);
					System.out.println(sqlUpdate);
					
					// The return value is the number of rows changed; 0 means the key found by the
					// select matched nothing at update time.
					int i = sqlI.execUpdate(sqlUpdate, regisno, txid, txbrcode, itemno);
					if(i == 0)
						log.error(String.format("policy %s record not found", ff[1]));
					else
						log.info(String.format("policy %s %d record update", ff[1], i));
				} else {
					log.info(String.format("policy %s error lm size %d", ff[1], lm.size()));
				}
			} else {
				log.info(String.format("policy %s error", ff[1]));
			}
		}
		br.close();
	}
	
	/**
	 * args[0] is the input file; with no argument, reading args[0] throws
	 * ArrayIndexOutOfBoundsException before any line is processed.
	 */
	public static void main(String[] args) throws Exception {
		
		log.info(" ==== start =====");
		Policy2Kpi policy2Kpi = new Policy2Kpi();
		policy2Kpi.setFilename(args[0]);
		policy2Kpi.execute();
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}
}
