/*
 * Holds one policy row read from a JDBC ResultSet in public fields. init copies columns, sets
 * several fields to constants or empty values, and converts the year and policy numbers through
 * Util. For a renewed policy it also fills the old-policy fields from this row's own values.
 * Fields that init does not touch, namely agtcode, brkcode, cashdate, riskexpmain, distam and
 * distpm, keep whatever they held before.
 */
package com.valdelio.insure;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

public class IiaTable1 {
    /**
     * Equal to insuranceClass, except that FR is mapped to FI.
     */
    public String applappl;
    public String insuranceClass;
    public String appltype;
    public String applclass;
    public String txBrCode;
    public String accYear;
    /**
     * Run number obtained from dfpolicyNo through Util.convertPolicy.
     */
    public long applrun;
    public String kicoveryear;
    public String kicovermonth;
    public String kicoverday;
    public java.util.Date effectivedate;        // วันที่เริ่มความคุ้มครอง  
    public java.util.Date expirydate;      // วันที่สิ้นสุดความคุ้มครอง
    public java.util.Date reportdate;
    public java.util.Date policydate;
    public BigDecimal polgrossprem ;
    public BigDecimal polsuminsure;
    public BigDecimal bhtperilplorgsi;
    public BigDecimal perilplrate;
    public BigDecimal bhtperilplorggprem;
    public BigDecimal polnetgrossprem;
    public String taxstampno;                      // default = ""
    public BigDecimal poltax;
    public BigDecimal polduty;
    public String agtcode;
    public String brkcode;
    public java.util.Date cashdate;
    public String policytype;                  // รหัสประเภทกรมธรรม์
    public String disctype;             //         รหัสประเภทส่วนลด
    public BigDecimal lastnet;         //         จำนวนเงินค่าเบี้ยจ่ายที่เหลือ
    public BigDecimal nopay;           //         เงินที่ยังไม่ได้จ่าย
    public String oldappl;                   //  ข้อมูลกรมธรรมย้อนหลัง
    public String oldtype;                   //  ข้อมูลกรมธรรมย้อนหลัง
    public String oldclass;                  //  ข้อมูลกรมธรรมย้อนหลัง
    public String oldbranch;                 //  ข้อมูลกรมธรรมย้อนหลัง
    public String oldyear;                   //  ข้อมูลกรมธรรมย้อนหลัง
    public Long oldrun;                //  ข้อมูลกรมธรรมย้อนหลัง
    public String renew = null;                 //  null = ไม่ต่ออายุ
 
    public String txId;
    public String riskexpmain;
    
    public String dfpolicyNo;
    
  
    public BigDecimal distam;
    public BigDecimal distpm;

    /**
     * Reads the row the caller has already positioned rs on; JDBC matches column labels without
     * regard to case, so labels such as "DfpolicyNo" and "txid" match whatever case the query
     * uses.
     */
    public void init(ResultSet rs) throws java.sql.SQLException {
    	dfpolicyNo = rs.getString("DfpolicyNo");
    	insuranceClass = rs.getString("InsuranceClass");
    	// equalsIgnoreCase also maps "fr" to FI, and a null class leaves applappl null.
    	if ("FR".equalsIgnoreCase(insuranceClass)) {
    		applappl = "FI";
    	} else {
    		applappl = insuranceClass;
    	}
        
    	txId = rs.getString("txid");
        // D and P are fixed here and are the same values copied to oldtype and oldclass on
        // renewal.
        appltype = "D";
        applclass = "P";
        txBrCode = rs.getString("TxBrCode");
        // getInt returns 0 for SQL NULL, and that 0 is what reaches convertYear.
        accYear = "" + Util.convertYear(rs.getInt("AccYear"));
        applrun = Util.convertPolicy(dfpolicyNo);
        kicoveryear = rs.getString("kicoveryear");
        kicovermonth = rs.getString("kicovermonth");
        kicoverday = rs.getString("kicoverday");
        // getDate returns java.sql.Date, a subclass of java.util.Date, so it fits these fields;
        // SQL NULL gives null.
        effectivedate = rs.getDate("effectivedate");
        expirydate = rs.getDate("expirydate");
        reportdate = rs.getDate("reportdate");
        policydate = rs.getDate("policydate");
        // getBigDecimal returns null for SQL NULL, so any of these amounts may be null.
        polgrossprem = rs.getBigDecimal("polgrossprem");
        polsuminsure = rs.getBigDecimal("polsuminsure");
        bhtperilplorgsi = rs.getBigDecimal("bhtperilplorgsi");
        perilplrate = rs.getBigDecimal("perilplrate");
        bhtperilplorggprem = rs.getBigDecimal("bhtperilplorggprem");
        polnetgrossprem = rs.getBigDecimal("polnetgrossprem");
        // taxstampno, policytype and disctype are reset to empty strings, and lastnet, nopay and
        // renew to null, on every call.
        taxstampno = "";
        poltax   = rs.getBigDecimal("poltax");
        polduty  = rs.getBigDecimal("polduty");
        policytype = "";
        disctype = "";
        lastnet = null;
        nopay = null;
        renew = null;
        // A renewal: the row's previouspolicyno is present. oldrun becomes characters 10 to 17 of
        // previouspolicyno, or 0 when it is too short or not a number, as for the run number.
        if (rs.getString("previouspolicyno") != null) {
            oldrun = Util.convertPolicy(rs.getString("previouspolicyno"));
            // convertPolicy never yields null, so once this point is reached renew is always "R"
            // and the old-policy fields copy this row's values.
            if (oldrun != null) {
                renew = "R";
                oldappl = applappl;
                oldtype = "D";
                oldclass = "P";
                oldbranch = txBrCode;
                oldyear = accYear;
            }
        }
    }
    
    /**
     * Lists most fields; polsuminsure, dfpolicyNo, distam and distpm are left out.
     */
    @Override
    public String toString() {
        return "IiaTable1{" +
                "applappl='" + applappl + '\'' +
                ", insuranceClass='" + insuranceClass + '\'' +
                ", appltype='" + appltype + '\'' +
                ", applclass='" + applclass + '\'' +
                ", txBrCode='" + txBrCode + '\'' +
                ", accYear='" + accYear + '\'' +
                ", applrun=" + applrun +
                ", kicoveryear='" + kicoveryear + '\'' +
                ", kicovermonth='" + kicovermonth + '\'' +
                ", kicoverday='" + kicoverday + '\'' +
                ", effectivedate=" + effectivedate +
                ", expirydate=" + expirydate +
                ", reportdate=" + reportdate +
                ", policydate=" + policydate +
                ", polgrossprem=" + polgrossprem +
                ", bhtperilplorgsi=" + bhtperilplorgsi +
                ", perilplrate=" + perilplrate +
                ", bhtperilplorggprem=" + bhtperilplorggprem +
                ", polnetgrossprem=" + polnetgrossprem +
                ", taxstampno='" + taxstampno + '\'' +
                ", poltax=" + poltax +
                ", polduty=" + polduty +
                ", agtcode='" + agtcode + '\'' +
                ", brkcode='" + brkcode + '\'' +
                ", cashdate=" + cashdate +
                ", policytype='" + policytype + '\'' +
                ", disctype='" + disctype + '\'' +
                ", lastnet=" + lastnet +
                ", nopay=" + nopay +
                ", oldappl='" + oldappl + '\'' +
                ", oldtype='" + oldtype + '\'' +
                ", oldclass='" + oldclass + '\'' +
                ", oldbranch='" + oldbranch + '\'' +
                ", oldyear='" + oldyear + '\'' +
                ", oldrun=" + oldrun +
                ", renew='" + renew + '\'' +
                ", txId='" + txId + '\'' +
                ", riskexpmain='" + riskexpmain + '\'' +
                '}';
    }
}
