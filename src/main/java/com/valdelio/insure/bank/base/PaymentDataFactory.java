/*
 * Builds one Payment from the database for a date range, a bank code and a service type, ready for
 * a PaymentFormat to write out. Callers set fromDate, toDate, bank and serviceType, call getData,
 * then read the result with getPayment. getData opens the shared SQLjdbc connection first, and
 * every private lookup uses it, so none of them can run before getData. Payer name forms, address
 * and tax id come from fixed single-row queries. Each selected payment row becomes a PaymentItem,
 * whose grouped tax rows become PaymentWHT entries holding PaymentWhtItem lines; those lines give
 * the item's withholding, taxable and net amounts.
 */
package com.valdelio.insure.bank.base;

import com.ralleren.util.MyProp;
import com.ralleren.util.SQLjdbc;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PaymentDataFactory {

    static Log log = LogFactory.getLog(PaymentDataFactory.class);
    /**
     * Inclusive bounds on jarp.rprefdate, because the query uses BETWEEN. Both must be set before
     * getData, which formats them as yyyyMMdd strings.
     */
    protected Date fromDate;
    protected Date toDate;
    protected MyProp informixProp;
    /**
     * getData creates and initialises a new one on each call, and the private query helpers read
     * it, so they depend on that call having run.
     */
    protected SQLjdbc sqlI;
    /**
     * Null until getData or setPayment runs; each getData replaces it with a fresh Payment.
     */
    protected Payment payment = null;
    /**
     * Bound as jacq.paytype in the main query and copied to the Payment's payType.
     */
    private String serviceType;
    private String bank;

    /**
     * Main query, one row per payment. It joins each jarp row only to its jacq row with seqno 1,
     * and keeps rows with jarp.status 'A' whose pay type has tapyt.banktransflag 'Y'. Its four
     * parameters are, in order: from date, to date, bank code and pay type. Rows are sorted by
     * cheque date and then request number, which fixes the item order.
     */
    String sqlSelect
            = "select jarp.dfpvrequestno, jarp.dfrpreferno, jarp.rprefdate, jarp.amt, jarp.payeename, \n"
            + "       jacq.pibankcode,jacq.pibankbranchcode,jacq.pibankaccountno,\n"
            + "       jacq.compbankcode, jacq.bankcode, jacq.bankbranchcode,\n"
            + "       jacq.payentityid, jacq.payentbrcode ,jacq.chequedate, \n"
            + "       bankaccountnoint, tuepy.docreturnchq,\n"
            + "       jacq.contaddress, jarp.jarpid, jarp.txbrcode, \n"
            + "       tuepy.deliverymethod, tuepy.pickuplocation,\n"
            + "       tacbk.bankcode as payerbankcode, tacbk.bankbranchcode as payerbankbranchcode,\n"
            + "       jacq.contentbrcode, jacq.contentityid\n"
            + "from jarp, jacq, tapyt, tuepy, tacbk\n"
            + "where jarp.jarpid = jacq.jarpid\n"
            + "and jarp.txbrcode = jacq.txbrcode \n"
            + "and jacq.seqno = 1\n"
            + "and jacq.paytype = tapyt.paytype \n"
            + "and tapyt.banktransflag = 'Y'\n"
            + "and jarp.status = 'A'\n"
            + "and tacbk.compbankcode=jacq.compbankcode\n"
            + "and jarp.rprefdate between ? AND ?  \n"
            + "and tacbk.bankcode = ? and  jacq.paytype=?\n"
            + "and jacq.contentbrcode = tuepy.brcode\n"
            + "and jacq.contentityid = tuepy.entityid\n"
            + "order by chequedate,dfpvrequestno";

    String sqlSelectEPayerName
            = "select e_title, e_firstname, e_lastname, e_suffix \n"
            + "  from tuenm\n"
            + "  inner join tuttn on (tuenm.titleid=tuttn.titleid) \n"
            + "  where entityid = 1\n"
            + "  and brcode = '000'\n"
            + "  and lastversion = 'Y'";

    /**
     * Reads the current name version (lastversion 'Y') for the entity and branch fixed in the
     * text, so it takes no parameters; only the first row is used.
     */
    String sqlSelectPayerName
            = "select t_title, t_firstname, t_lastname, t_suffix \n"
            + "  from tuenm\n"
            + "  inner join tuttn on (tuenm.titleid=tuttn.titleid) \n"
            + "  where entityid = 1\n"
            + "  and brcode = '000'\n"
            + "  and lastversion = 'Y'";

    /**
     * Scalar subqueries turn the district, amphur and province ids into names; a subquery with no
     * match yields null, which getPayerAddress skips.
     */
    String sqlSelectPayerAddress
            = "select  t_address, no , moo , t_soi, t_road ,\n"
            + "     (select tudst.t_districtname from tudst where tudst.districtid  = tuead.districtId and tudst.amphurid = tuead.amphurid) as district_name, \n"
            + "     (select tuamp.t_amphurname from tuamp where tuamp.amphurid = tuead.amphurid and tuamp.provinceid = tuead.provinceid) as amphurname, \n"
            + "     (select tupvn.t_provincename from tupvn where tupvn.provinceid = tuead.provinceid) as provincename,\n"
            + "      zipcode\n"
            + " from tuead\n"
            + " where entityid = 1\n"
            + " and brcode = '000'\n"
            + " and lastversion = 'Y'\n";

    String sqlSelectPayerTaxId
            = "select incometaxno\n"
            + "from tuepy\n"
            + "where entityid = 1\n"
            + "and brcode = '000'";

    /**
     * Withholding rows for one payment (jarpid, txbrcode), with taxamt and basicamt summed per
     * name, descno, description and rate.
     */
    String sqlSelectWhtAmt
            = "select  name, descno, description,  rate, sum(taxamt) as taxamt, sum(basicamt)as basicamt\n"
            + " from jatw\n"
            + " where jatw.jarpid = ?\n"
            + " and jatw.txbrcode = ?\n"
            + " group by name, descno, description, rate\n"
            + " order by name, descno";

    /**
     * Only taxid, whtaxtype and address are read, and only from the first row.
     */
    String sqlSelectWhtInfo = "select * \n"
            + "  from  jatw\n"
            + "  where jatw.jarpid =  ?\n"
            + "  and jatw.txbrcode = ?\n"
            + "  and jatw.name =  ?\n";

    /**
     * Latest version of the entity's tuead rows that has a non-null email, limited to one row.
     */
    String sqlGetPayeeEmail
            = "select first 1 email from tuead\n"
            + "where brcode = ?\n"
            + " and entityid = ?\n"
            + " and email is not null\n"
            + " order by version desc";

    /**
     * Null-safe trim for name parts, so a null column counts as empty and is skipped.
     */
    private String myTrim(String s) {
        String result = "";
        if (s != null) {
            result = s.trim();
        }
        return result;
    }

    /**
     * Joins the non-empty title, first name, last name and suffix, each followed by one space, so
     * the result keeps a trailing space: "Mr", "Ann", null, "" gives "Mr Ann ". With no row the
     * result is "".
     */
    private String getPayerName() throws SQLException {
        String payerName = "";
        List<Map> lm = sqlI.query(sqlSelectPayerName);
        if (lm.size() > 0) {
            Map m = lm.get(0);
            String title = myTrim((String) m.get("t_title"));
            String firstName = myTrim((String) m.get("t_firstname"));
            String lastName = myTrim((String) m.get("t_lastname"));
            String suffix = myTrim((String) m.get("t_suffix"));
            payerName = "";
            if (title.length() > 0) {
                payerName += title + " ";
            }
            if (firstName.length() > 0) {
                payerName += firstName + " ";
            }
            if (lastName.length() > 0) {
                payerName += lastName + " ";
            }
            if (suffix.length() > 0) {
                payerName += suffix + " ";
            }
        }
        return payerName;
    }

    /**
     * Same assembly as getPayerName, but over the e_ columns.
     */
    private String getEPayerName() throws SQLException {
        String payerName = "";
        List<Map> lm = sqlI.query(sqlSelectEPayerName);
        if (lm.size() > 0) {
            Map m = lm.get(0);
            String title = myTrim((String) m.get("e_title"));
            String firstName = myTrim((String) m.get("e_firstname"));
            String lastName = myTrim((String) m.get("e_lastname"));
            String suffix = myTrim((String) m.get("e_suffix"));
            payerName = "";
            if (title.length() > 0) {
                payerName += title + " ";
            }
            if (firstName.length() > 0) {
                payerName += firstName + " ";
            }
            if (lastName.length() > 0) {
                payerName += lastName + " ";
            }
            if (suffix.length() > 0) {
                payerName += suffix + " ";
            }

        }
        return payerName;
    }

    /**
     * Unlike myTrim it does not trim, and it appends one space to any non-null value, so it acts
     * as a joiner.
     */
    private String null2Blank(String s) {
        if (s == null) {
            return "";
        }
        return s + " ";
    }

    private String getPayerAddress() throws SQLException {
        String result = "";
        List<Map> lm = sqlI.query(sqlSelectPayerAddress);
        if (lm.size() > 0) {
            Map m = lm.get(0);

            // Nine parts in a fixed order, each non-null part followed by a space, while nulls
            // drop out without a double space: "12", null, "3" and the rest null give "12 3 ".
            result = null2Blank((String) m.get("t_address"))
                    + null2Blank((String) m.get("no"))
                    + null2Blank((String) m.get("moo"))
                    + null2Blank((String) m.get("t_soi"))
                    + null2Blank((String) m.get("t_road"))
                    + null2Blank((String) m.get("district_name"))
                    + null2Blank((String) m.get("amphurname"))
                    + null2Blank((String) m.get("provincename"))
                    + null2Blank((String) m.get("zipcode"));

        }
        return result;
    }

    /**
     * Gives "" when there is no row, but null when the row's incometaxno is null.
     */
    private String getPayerTaxId() throws SQLException {
        String payerTaxId = "";
        List<Map> lm = sqlI.query(sqlSelectPayerTaxId);
        if (lm.size() > 0) {
            Map m = lm.get(0);
            payerTaxId = (String) m.get("incometaxno");
        }
        return payerTaxId;
    }

    /**
     * Gives "" when the entity has no email on record; the query filters out null emails.
     */
    private String getPayeeEmail(String brcode, Integer entityId) throws SQLException {
        String payeeEmail = "";
        List<Map> lm = sqlI.query(sqlGetPayeeEmail, brcode, entityId);
        if (lm.size() > 0) {
            Map m = lm.get(0);
            payeeEmail = (String) m.get("email");
        }
        return payeeEmail;
    }

    public void getData() throws SQLException {

        // A new connection is set up from the properties file on every call.
        informixProp = new MyProp("informix.prop");
        sqlI = new SQLjdbc();
        sqlI.init(informixProp);

        // A fixed locale keeps the yyyyMMdd strings in the same calendar and digits whatever the
        // JVM default locale is.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd",Locale.UK);

        String sFromDate = sdf1.format(fromDate);
        String sToDate = sdf1.format(toDate);

        payment = new Payment();

        // Payer-level details come from the fixed queries, not from the payment rows.
        payment.setPayerName(getPayerName());
        payment.setEPayerName(getEPayerName());
        payment.setPayerAddress(getPayerAddress());

        // A constant abbreviation and both flags set to "1" for every payment.
        payment.setPayerAbbreviation("KPI");
        payment.setAccountPayeeOnlyFlag("1");
        payment.setStrikeThroughFlag("1");
        payment.setPayType(serviceType);
        payment.setPayerTaxId(getPayerTaxId());

        // The list is attached before the loop fills it, so items added below reach the Payment
        // through this shared reference.
        List<PaymentItem> paymentItems = new ArrayList<PaymentItem>();
        payment.setPaymentItemList(paymentItems);

        System.out.println(sqlSelect);
        System.out.println(sFromDate);
        System.out.println(sToDate);
        System.out.println(bank);
        System.out.println(serviceType);
        
        // Arguments bind to the four placeholders in order: from, to, bank, pay type.
        List<Map> paymentList = sqlI.query(sqlSelect, sFromDate, sToDate, bank, serviceType);

        // With no rows the item list stays empty, and the payer account, bank codes and effective
        // date stay null.
        for (Map paymentMap : paymentList) {

            // Set again on every row, so after the loop these hold the last row's values, which is
            // the latest cheque date given the query's order.
            payment.setPayerAccNo((String) paymentMap.get("bankaccountnoint"));
            payment.setPayerBankCode((String) paymentMap.get("payerbankcode"));
            payment.setPayerBankBranchCode((String) paymentMap.get("payerbankbranchcode"));
            payment.setEffectiveDate((Date) paymentMap.get("chequedate"));

            Integer jarpid = (Integer) paymentMap.get("jarpid");
            String txbrcode = (String) paymentMap.get("txbrcode");

            PaymentItem paymentItem = new PaymentItem();
            paymentItems.add(paymentItem);

            paymentItem.setRefNo((String) paymentMap.get("dfpvrequestno"));
            paymentItem.setRefNo2((String) paymentMap.get("dfrpreferno"));
            paymentItem.setBeneficiaryName((String) paymentMap.get("payeename"));
            // ID card number and post code are set to empty strings, not left null.
            paymentItem.setBeneficiaryIdCardNo("");
            paymentItem.setAddress((String) paymentMap.get("contaddress"));
            paymentItem.setPostCode("");
            // One extra query per row, keyed on the payee's entity branch and id.
            String email = getPayeeEmail((String) paymentMap.get("contentbrcode"), (Integer) paymentMap.get("contentityid"));
            paymentItem.setEmail(email);

            paymentItem.setBeneficiaryBankCode((String) paymentMap.get("pibankcode"));
            paymentItem.setBeneficiaryBankBranchCode((String) paymentMap.get("pibankbranchcode"));
            paymentItem.setBeneficiaryBankAccNo((String) paymentMap.get("pibankaccountno"));
            paymentItem.setEffectiveDate((Date) paymentMap.get("chequedate"));
            paymentItem.setPaymentAmount((BigDecimal) paymentMap.get("amt"));
            paymentItem.setDeliverymethod((String) paymentMap.get("deliverymethod"));
            paymentItem.setPickupLocation((String) paymentMap.get("pickuplocation"));
            paymentItem.setDocReturnChq((String) paymentMap.get("docreturnchq"));
            
            // Running totals over this item's grouped tax rows.
            BigDecimal whtAmount = BigDecimal.ZERO;
            BigDecimal taxableAmount = BigDecimal.ZERO;

            // getWhts returns the item's own list, so entries that getPaymentWHT adds stay on the
            // item.
            List<PaymentWHT> paymentWHTList = paymentItem.getWhts();

            List<Map> whtList = sqlI.query(sqlSelectWhtAmt, jarpid, txbrcode);
            for (Map whtMap : whtList) {

                // Rows that share a name share one entry, each adding a line. For example, rows
                // (A, 2000, 15) and (A, 500, 60) give entry A with two lines, whtAmount 75 and
                // taxableAmount 2500.
                PaymentWHT paymentWHT = getPaymentWHT(paymentWHTList, jarpid, txbrcode, (String) whtMap.get("name"));

                PaymentWhtItem paymentWhtItem = new PaymentWhtItem();
                paymentWHT.getItems().add(paymentWhtItem);

                paymentWhtItem.setIncomeAmount((BigDecimal) whtMap.get("basicamt"));
                paymentWhtItem.setWht((BigDecimal) whtMap.get("taxamt"));
                paymentWhtItem.setTaxRate((BigDecimal) whtMap.get("rate"));
                paymentWhtItem.setTaxType((String) whtMap.get("descno"));
                paymentWhtItem.setTaxTypeDescription((String) whtMap.get("description"));

                whtAmount = whtAmount.add(paymentWhtItem.getWht());
                taxableAmount = taxableAmount.add(paymentWhtItem.getIncomeAmount());
                
            }

            paymentItem.setWhtAmount(whtAmount);
            // compareTo, not equals, so 0.00 also counts as zero. A zero sum, including the case
            // of no tax rows, falls back to the gross payment amount.
            if(taxableAmount.compareTo(BigDecimal.ZERO) == 0) {
                paymentItem.setTaxableAmount(paymentItem.getPaymentAmount());
            } else {
                paymentItem.setTaxableAmount(taxableAmount);
            }
            // The item's taxable amount less its tax: 1000 - 30 = 970, and a payment with no jatw
            // rows keeps its full amount.
            paymentItem.setNetChequeAmount(paymentItem.getTaxableAmount().subtract(whtAmount));

        }
    }

    // Returns the entry with the given name, creating and filling it from jatw if missing.
    private PaymentWHT getPaymentWHT(List<PaymentWHT> paymentWHTList, int jarpid, String txbrcode, String name) {
        // Matching by name means each name has at most one entry on the item.
        for (PaymentWHT ewht : paymentWHTList) {
            if (ewht.getName().equals(name)) {
                return ewht;
            }
        }
        PaymentWHT newWht = new PaymentWHT();
        // The entry is added before the details query, so it is kept with only its name if that
        // query fails or returns nothing.
        paymentWHTList.add(newWht);

        newWht.setName(name);
        try {
            List<Map> lw = sqlI.query(sqlSelectWhtInfo, jarpid, txbrcode, name);
            if (lw.size() > 0) {
                Map mw = lw.get(0);
                newWht.setBeneficiaryTaxId((String) mw.get("taxid"));
                newWht.setWhtType((String) mw.get("whtaxtype"));
                newWht.setAddress((String) mw.get("address"));
            }
        } catch (SQLException sqlEx) {
            // A failed lookup is logged rather than thrown, so getData goes on.
            log.error("cannot payee taxid", sqlEx);
        }

        return newWht;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    /**
     * Each getData call replaces this value.
     */
    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceType() {
        return serviceType;
    }

    /**
     * Must be set before getData; it is bound as tacbk.bankcode in the main query.
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBank() {
        return bank;
    }

}
