/*
 * Loads informix.prop for the database and email.prop for the mail addresses. main must set the
 * insurance class and output file before execute. execute runs getData, which fills dataList and
 * genDate for both Velocity renders. It then writes the file, sends the mail and finally flags the
 * same dataList rows.
 */
package com.valdelio.insure;

import com.ralleren.shared.email.EmailUtil;
import com.ralleren.util.MyProp;
import com.ralleren.util.SQLjdbc;

import java.io.FileOutputStream;
import java.io.StringWriter;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;

/**
 * Takes up to ten QA-flagged rows of one insurance class that no earlier run has flagged, renders
 * them with Velocity into a file and an email, then updates each row's temppc record.
 */
public class UpdatePolicyBroker {
	/**
	 * Informix "first 10" caps each run at ten rows. The null test is needed because <> alone does
	 * not match a null sqflag. The lowercase 'y' must match what sqlUpdate writes, or flagged rows
	 * would be picked again.
	 */
	String sqlSelect = "select "
			+ " first 10 "
			+ "temppc.dfappno, jupc.dfpolicyno, jupc.txbrcode, jupc.policydate from jupc"
			+ "\n            inner join "
			+ " temppc"
			+ "\n              on (jupc.txid = temppc.txid) "
			+ "\n              and (jupc.txbrcode = temppc.branch)"
			+ "\n             where temppc.qaflag = 'Y'"
			+ "\n               and (temppc.sqflag is null or temppc.sqflag <> 'y')"
			+ "\n               and jupc.insuranceclass = ? "
			+ "\n";
	
	/**
	 * Keyed only on dfappno, so every temppc row sharing that application number is flagged.
	 */
	String sqlUpdate = "update temppc set sqflag = 'y'"
			+ "\n where dfappno = ? ";
	
	
	protected MyProp informixProp;
	protected SQLjdbc sqlI;
	protected List<Map> dataList;
	protected String genDate;
	protected MyProp myProp;
	protected String outputFile;
	protected String insuranceClass;
	
	public UpdatePolicyBroker() throws Exception {
		informixProp = new MyProp("informix.prop");
		sqlI = new SQLjdbc();
		sqlI.init(informixProp);
		myProp = new MyProp("email.prop");
	}
	
	/**
	 * updateFlag runs last. If writing the file or sending the mail throws, no row is flagged and
	 * the same rows are selected next time.
	 */
	private void execute() throws Exception {
		getData();
		String s = genTemplate();
		FileOutputStream fos = new FileOutputStream(outputFile);
		fos.write(s.getBytes("utf-8"));
		fos.close();
		String s2 = genMail();
		System.out.println("mail\n\n\n");
		System.out.println(s2);
		EmailUtil emailUtil = new EmailUtil();
		// Sender and recipient are read from email.prop.
		String from = myProp.getValue("from", "admin.insurer.example");
		String to = myProp.getValue("to", "oper.insurer.example");
		String subject = "update policy no ";
		emailUtil.sendTextMessage(from, to, subject, s2);
		updateFlag();
	}
	
	private void updateFlag() throws SQLException {
		for (Map m: dataList) {
			sqlI.execUpdate(sqlUpdate, m.get("dfappno"));
		}
	}

	/**
	 * Builds a fresh engine that loads templates from the classpath. The context holds "data", the
	 * row maps keyed by the selected column names, and "genDate". A getTemplate failure is only
	 * printed, so merge then runs on a null template and throws.
	 */
	private String genTemplate() {
		VelocityEngine ve = new VelocityEngine();
		
		ve.setProperty("resource.loader", "classpath");
		ve.setProperty("classpath.resource.loader.class",
				ClasspathResourceLoader.class.getName());
		ve.init();

		System.out.println(ClasspathResourceLoader.class.getName());
		VelocityContext context = new VelocityContext();
		
		
		context.put("data", dataList);
		context.put("genDate", genDate);
		
		Template template = null;

		try {
			template = ve.getTemplate("templates/updatePolicyBroker.vm");
		} catch (Exception e) {
			e.printStackTrace();
		}
		StringWriter sw = new StringWriter();
		
		template.merge(context, sw);
		
		return sw.toString();
	}
	
	/**
	 * Identical to genTemplate except for the template name. The result becomes the mail body.
	 */
	private String genMail() {
		VelocityEngine ve = new VelocityEngine();
		
		ve.setProperty("resource.loader", "classpath");
		ve.setProperty("classpath.resource.loader.class",
				ClasspathResourceLoader.class.getName());
		ve.init();

		System.out.println(ClasspathResourceLoader.class.getName());
		VelocityContext context = new VelocityContext();
		
		
		context.put("data", dataList);
		context.put("genDate", genDate);
		
		Template template = null;

		try {
			template = ve.getTemplate("templates/updatePolicyBrokerMail.vm");
		} catch (Exception e) {
			e.printStackTrace();
		}
		StringWriter sw = new StringWriter();
		
		template.merge(context, sw);
		
		return sw.toString();
	}
	
	/**
	 * genDate is taken at query time: two-digit day, UK three-letter month, four-digit year and
	 * 24-hour time.
	 */
	private void getData() throws SQLException {
		dataList = sqlI.query(sqlSelect, insuranceClass);
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.UK);
		genDate = sdf.format(new Date());
	}
	
	public String getOutputFile() {
		return outputFile;
	}

	public void setOutputFile(String outputFile) {
		this.outputFile = outputFile;
	}

	

	public String getInsuranceClass() {
		return insuranceClass;
	}

	public void setInsuranceClass(String insuranceClass) {
		this.insuranceClass = insuranceClass;
	}

	/**
	 * args[0] is the insurance class and args[1] the output file. The database connection opens
	 * before either is read.
	 */
	public static void main(String[] args) throws Exception {
		UpdatePolicyBroker service = new UpdatePolicyBroker();
		service.setOutputFile(args[1]);
		service.setInsuranceClass(args[0]);
		service.execute();
	}
}
