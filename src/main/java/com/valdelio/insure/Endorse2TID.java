/*
 * Batch job that selects voluntary motor endorsements not yet sent, writes each one through an
 * ETID writer opened on the given output path, and then marks its jmit item as sent. The
 * constructor opens the database connection from informix.prop and prepares the writer, and
 * execute must run after it. One ETID instance is reused, and every setter is called again for
 * each row, so no value carries over. Each row is written before its flag update, so a failure
 * between the two leaves that row selectable again on the next run.
 */
package com.valdelio.insure;

import com.valdelio.insure.kpi.ETID;
import com.ralleren.util.MyProp;
import com.ralleren.util.SQLjdbc;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Endorse2TID {
	static Log log = LogFactory.getLog(Endorse2TID.class);
	
	
	
	protected MyProp informixProp;
	protected SQLjdbc sqlI;
	
	
	protected ETID etid;
	
	Endorse2TID(String path)throws Exception{
		informixProp = new MyProp("informix.prop");
		
		sqlI = new SQLjdbc();
		sqlI.init(informixProp);
		
		etid = new ETID();
		etid.init(path);
	}
	
	/**
	 * Only items with sendoicflag 'N' are picked, and the update below sets it to 'Y', so a row is
	 * selected by one run only. The endorse type is derived as follows: status WD gives X and CS
	 * gives C. Otherwise a net premium of 0 gives N, one above 0 gives P, and anything else gives
	 * R. For example a premium of -150 yields R, and so does a NULL premium, since neither
	 * comparison matches it.
	 */
	String sqlSelect =""
+"SELECT '2019'as compcode, dfpolicyno, reportdate,  a.effectivedate, a.expirydate, c.newvoluntarycode, d.pvn_phonecode\n"
+  "  ,c.licenseno, c.chassisno, f.idcardno, g.t_firstname, g.t_lastname, i.regisno, b.signno\n"
+  "  , j.edeffectivedate, j.dfendorseno, \n"
+  "  (CASE policystatus WHEN 'WD' THEN 'X' \n"
+ "       ELSE (CASE policystatus WHEN 'CS' THEN 'C'\n"
+ "       ELSE (CASE k.polnetgrossprem WHEN 0 THEN 'N'\n"
+ "       ELSE (CASE WHEN k.polnetgrossprem > 0 THEN 'P'\n"
+ "       ELSE 'R'\n"
+  "       END)\n"
+"       END)\n"
+"       END) \n"
+"       END \n"
+ "  ) AS endorsetype \n"
+"    , i.agentcode\n"
+"   , getname2(h.agnbrcode, h.agnentityid, 0, 'T') AS agentname\n"
+"   , i.level2id, i.level1id,\n"
+"   b.txid, b.txbrcode, b.itemno\n"
+"FROM jupc a, jmit b, tmmt c, tupvn d, jupi e, tueps f , tuenm g , juagi h, tueag i, juepc j, juepm k\n"
+"WHERE endorseseries > 0\n"
+"AND insurancestatus = 'AA'\n"
+"AND insuranceclass = 'MO'\n"
+"AND subclass = 'C' \n"
+"AND a.txbrcode = b.txbrcode\n"
+"AND a.txid = b.txid \n"
+"AND  b.motorbrcode = c.motorbrcode\n"
+"AND b.motorid = c.motorid\n"
+"AND b.version = c.version\n"
+"AND c.provinceid = d.provinceid\n"
+"AND a.txbrcode = e.txbrcode\n"
+"AND a.txid = e.txid \n"
+"AND e.seqno = 1\n"
+"AND e.insbrcode = f.brcode\n"
+"AND e.insentityid = f.entityid\n"
+"AND e.insbrcode = g.brcode\n"
+"AND e.insentityid = g.entityid \n"
+"AND e.insentversion = g.version \n"
+"AND a.txbrcode = h.txbrcode\n"
+"AND a.txid = h.txid \n"
+"AND h.licenseagent = 'Y'\n"
+"AND h.itemgroupno = 1\n"
+"AND h.agnbrcode = i.brcode\n"
+"AND h.agnentityid = i.entityid\n"
+"AND a.txbrcode = j.txbrcode\n"
+"AND a.txid = j.txid \n"
+"AND a.txbrcode = k.txbrcode\n"
+"AND a.txid = k.txid \n"
+"AND (a.flagupdate IS NULL  OR a.flagupdate = '' OR a.flagupdate = 'E')\n"
+"AND b.sendoicflag='N'";

/**
 * Keyed by the same txid, txbrcode and itemno triple that the select returns from jmit.
 */
String sqlUpdate = "update jmit set sendoicflag = 'Y' where txid=? and txbrcode=? and itemno=?";
	
	private void execute() throws SQLException{
		log.info(sqlSelect);
		
		
		List<Map> dataList = sqlI.query(this.sqlSelect);
		System.out.println(dataList.size());
		for(Map map: dataList){
			System.out.println(map.get("dfpolicyno"));
			etid.setCompcode((String)map.get("compcode"));
			etid.setDfpolicyno((String) map.get("dfpolicyno"));
			etid.setReportdate((Date) map.get("reportdate"));
			etid.setEffectivedate((Date) map.get("effectivedate"));
			etid.setExpirydate((Date) map.get("expirydate"));
			etid.setNewvoluntarycode((String) map.get("newvoluntarycode"));
			// The phone code column is stored through the block code setter.
			etid.setPvn_blockcode((String) map.get("pvn_phonecode"));
			etid.setLicenseno((String) map.get("licenseno"));
			etid.setChassisno((String) map.get("chassisno"));
			etid.setIdcardno((String) map.get("idcardno"));
			etid.setT_firstname((String) map.get("t_firstname"));
			etid.setT_lastname((String) map.get("t_lastname"));
			etid.setRegisno((String) map.get("regisno"));
			etid.setSignno((String) map.get("signno"));
			etid.setEdeffectivedate((Date) map.get("edeffectivedate"));
			etid.setDfendorseno((String) map.get("dfendorseno"));
			etid.setEndorsetype((String) map.get("endorsetype"));
			etid.setAgentcode((String) map.get("agentcode"));
			etid.setAgentname((String) map.get("agentname"));
			etid.setLevel2id((String) map.get("level2id"));
			etid.setLevel1id((String) map.get("level1id"));
			
			etid.write();
			
			// mark the item as sent
			Integer txid = (Integer)map.get("txid");
			String txbrcode = (String)map.get("txbrcode");
			Integer itemno = (Integer)map.get("itemno");
			log.info(String.format("send txid %d txbrcode %s itemno %d", txid, txbrcode, itemno));
			sqlI.execUpdate(this.sqlUpdate, txid, txbrcode, itemno);
		}
	}
	
	
	public static void main(String[] args)throws Exception {
		log.info(" ==== start =====");
		// The output path defaults to data/endorse2TID.txt, and only the first argument is read.
		String path = "data/endorse2TID.txt";
		if(args.length>0)
			path = args[0];
		Endorse2TID endorse2TID = new Endorse2TID(path);
		endorse2TID.execute();
		
	}

}
