/*
 * Copies motor policy items not yet sent from the Informix database into the tid record writer and
 * marks each one as sent. The constructor loads informix.prop, connects the JDBC helper and
 * initialises tid with the output path. It must run before execute. execute then runs sqlSelect,
 * fills tid from each row map, calls tid.write and flags that item in jmit by txid, txbrcode and
 * itemno. main takes the output path from the first argument.
 */
package com.valdelio.insure;

import com.valdelio.insure.kpi.TID;
import com.ralleren.util.MyProp;
import com.ralleren.util.SQLjdbc;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Policy2TID {
	static Log log = LogFactory.getLog(Policy2TID.class); 
	
	protected MyProp informixProp;	
	protected SQLjdbc sqlI;
	protected TID tid;
	
	Policy2TID(String path) throws Exception {		
		informixProp = new MyProp("informix.prop");
		sqlI = new SQLjdbc();
		sqlI.init(informixProp);
		tid = new TID();
		tid.init(path);		
	}

	/**
	 * The joins keep only the first insured party (e.seqno = 1) and the licensed agent of item
	 * group 1, so a row lacking either is dropped. Rows with flagupdate null, empty or 'E' are
	 * taken.
	 */
	String sqlSelect ="SELECT '2019' as compcode, dfpolicyno, policydate, a.effectivedate, a.expirydate"
			+"   ,c.newvoluntarycode, d.pvn_phonecode, c.licenseno, c.chassisno, f.idcardno "
			+" , g.t_firstname, g.t_lastname, i.regisno, ''as reference, i.agentcode"
			+"\n   , getname2(h.agnbrcode, h.agnentityid, 0, 'T') AS agentname"
			+"\n   , i.level2id, i.level1id"
			+"\n,   b.txid, b.txbrcode, b.itemno"
			+"\nFROM jupc a, jmit b, tmmt c, tupvn d, jupi e, tueps f , tuenm g , juagi h, tueag i"
			+"\nWHERE endorseseries = 0"
			+"\nAND insurancestatus = 'AA'"
			+"\nAND insuranceclass = 'MO'"
			+"\nAND subclass = 'C' "
			+"\nAND a.txbrcode = b.txbrcode"
			+"\nAND a.txid = b.txid "
			+"\nAND  b.motorbrcode = c.motorbrcode"
			+"\nAND b.motorid = c.motorid"
			+"\nAND b.version = c.version"
			+"\nAND c.provinceid = d.provinceid"
			+"\nAND a.txbrcode = e.txbrcode"
			+"\nAND a.txid = e.txid "
			+"\nAND e.seqno = 1"
			+"\nAND e.insbrcode = f.brcode"
			+"\nAND e.insentityid = f.entityid"
			+"\nAND e.insbrcode = g.brcode"
			+"\nAND e.insentityid = g.entityid "
			+"\nAND e.insentversion = g.version "
			+"\nAND a.txbrcode = h.txbrcode"
			+"\nAND a.txid = h.txid "
			+"\nAND h.licenseagent = \"Y\""
			+"\nAND h.itemgroupno = 1"
			+"\nAND h.agnbrcode = i.brcode"
			+"\nAND h.agnentityid = i.entityid"
			+"\nAND (a.flagupdate IS NULL "
			+" OR a.flagupdate = '' OR a.flagupdate = 'E')"
			+"\nAND b.sendoicflag = 'N'"
			+"\n";
	
	/**
	 * Setting sendoicflag to 'Y' keeps the item out of the next run, because sqlSelect requires
	 * 'N'.
	 */
	String sqlUpdate = "update jmit set sendoicflag = 'Y' where txid=? and txbrcode=? and itemno=?";
	
	private void execute() throws SQLException {		
		log.info(sqlSelect);
		List<Map> dataList = sqlI.query(sqlSelect);
		System.out.println(dataList.size());
		for (Map map : dataList) {
			// The same tid instance is refilled for every row. Each cast throws ClassCastException
			// if the driver returns another type for that column.
			tid.setCompcode((String) map.get("compcode"));
			tid.setDfpolicyno((String) map.get("dfpolicyno"));
			tid.setPolicydate((Date) map.get("policydate"));
			tid.setEffectivedate((Date) map.get("effectivedate"));
			tid.setExpirydate((Date) map.get("expirydate"));
			tid.setNewvoluntarycode((String) map.get("newvoluntarycode"));
			tid.setPvn_blockcode((String) map.get("pvn_phonecode"));	
			tid.setLicenseno((String) map.get("licenseno"));
			tid.setChassisno((String) map.get("chassisno"));
			tid.setIdcardno((String) map.get("idcardno"));
			tid.setT_firstname((String) map.get("t_firstname"));
			tid.setT_lastname((String) map.get("t_lastname"));
			tid.setRegisno((String) map.get("regisno"));
			tid.setAgentcode((String) map.get("agentcode"));
			tid.setAgentname((String) map.get("agentname"));
			
			tid.setLevel2id((String) map.get("level2id"));
			tid.setLevel1id((String) map.get("level1id"));
			
			tid.write();
			// The flag update comes after tid.write, so a row whose write throws keeps sendoicflag
			// 'N' and is selected again on the next run.
			Integer txid	= (Integer) map.get("txid");
			String txbrcode = (String) map.get("txbrcode");
			Integer itemno = (Integer) map.get("itemno");			
			log.info(String.format("send txid %d txbrcode %s itemno %d",txid, txbrcode, itemno));
			sqlI.execUpdate(sqlUpdate, txid, txbrcode, itemno);
		}	
	}
	
	public static void main(String[] args) throws Exception {
		log.info(" ==== start =====");
		
		// This default is used only when no argument is given.
		String path = "data/policy2TID.txt";
		if (args.length > 0) {
			path = args[0];
		}
		Policy2TID policy2TID = new Policy2TID(path);
		policy2TID.execute();
	}
}
