package com.ralleren.shared.email;

import java.io.IOException;
import java.net.URL;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * class for utility sending email
 */
public class EmailUtil {

	public static final String svnId = "$Id: EmailUtil.java 6111 2010-05-24 03:53:45Z dev_user $";
	private static Log log = LogFactory.getLog(EmailUtil.class);

	private static String CHARSET = "utf-8";

	/**
	 * MIME Subtypes for Text Top Level Type
	 */
	private String contentType = "text/html";

	/**
	 * message content
	 */
	private MimeMessage mimeMessage = null;

	/**
	 * SMTP credentials used by the session authenticator
	 */
	public String mailUser = "";
	public String mailPassword = "";

	/**
	 * default size 2MB
	 */
	public int limitFileSize = 2 * 1024 * 1024;

	/**
	 * Resolved once when the class loads, through the context class loader; email.prop must be on
	 * the classpath then, because every constructor reads it through this URL.
	 */
	private static URL url = Thread.currentThread()
			.getContextClassLoader().getResource("email.prop");

	/**
	 * public constructor to create the {@link MimeMessage} object
	 */
	public EmailUtil() {

		Properties prop = new Properties();
		Properties smtpProp = new Properties();

		try {
			// load properties to prop
			prop.load(url.openStream());
			// CHARSET is static, so each new instance overwrites the charset that all instances
			// use.
			CHARSET = prop.getProperty("defaultCharset", "UTF-8");
			contentType = prop.getProperty("defaultContentType", "text/html");
			String smtpHost = prop.getProperty("smtpHost", "192.168.10.155");
			mailUser = prop.getProperty("smtpUser", "");
			mailPassword = prop.getProperty("smtpPassword", "");
			// Size is in bytes; the default 2097152 is 2 * 1024 * 1024. A non-numeric value throws
			// NumberFormatException out of the constructor.
			limitFileSize = Integer.parseInt(prop.getProperty(
					"limitFileSize", "2097152"));
			smtpProp.put("mail.smtp.host", smtpHost);
			log.debug("smtpHost=" + smtpHost);
			log.debug("contentType=" + contentType);
			log.debug("charset=" + CHARSET);
			log.debug("limitFileSize=" + limitFileSize);

		} catch (IOException e) {
			// After a read failure the session below is still built, with an empty property set
			// and the field defaults.
			e.printStackTrace();
			log.fatal("Error EmailUtil : " + e);
		}

		Session mailSession = Session.getInstance(smtpProp,
				new Authenticator() {
					// The fields are read when authentication is requested, so changing mailUser
					// or mailPassword after construction still takes effect.
					protected PasswordAuthentication getPasswordAuthentication() {
						return new PasswordAuthentication(mailUser,
								mailPassword);
					}
				});

		// One message per instance; create a new EmailUtil for each mail, because createMessage
		// adds to the recipients already set.
		mimeMessage = new MimeMessage(mailSession);

	}

	/**
	 * encode special HTML character to normal character
	 * <ul>
	 * <li>"&"&lt;--&gt; &amp;amp;</li>
	 * <li>"<"&lt;--&gt; &amp;lt;</li>
	 * <li>">"&lt;--&gt; &amp;gt;</li>
	 * <li>"\""&lt;--&gt;&amp; quot;</li>
	 * </ul>
	 * 
	 * @param sourcestr
	 *            the string to be encode
	 * @return String the encoded String
	 */
	public static String encodeHTML(String sourcestr) {
		if (null == sourcestr) {
			return "";
		}
		int len = sourcestr.length();
		StringBuffer buf = new StringBuffer(len + 10);// just incase

		for (int i = 0; i < len; i++) {
			char c = sourcestr.charAt(i);
			switch (c) {
			case '<':
				buf.append("&lt;");
				break;
			case '>':
				buf.append("&gt;");
				break;
			case '"':
				buf.append("&quot;");
				break;
			case '&':
				buf.append("&amp;");
				break;
			// Each line feed becomes <BR> before it; carriage returns pass through, so "a\r\nb"
			// becomes "a\r<BR>\nb".
			case '\n':
				buf.append("<BR>\n");
				break;
			default:
				buf.append(c);
				break;
			}
		}
		return buf.toString();
	}

	/**
	 * Construct E-mail message with no attachment
	 * 
	 * @param from
	 * @param to
	 * @param subject
	 * @param mailTxt
	 * @return true when the message was built
	 * @throws Exception
	 */
	public boolean createMessage(String from, String to, String subject,
			String mailTxt) throws Exception {

		// set the message properties
		mimeMessage.setFrom(new InternetAddress(from));
		// The string may hold several comma-separated addresses; each call appends to the existing
		// To list.
		mimeMessage.addRecipients(Message.RecipientType.TO, to);
		// The subject is always encoded as tis-620, whatever CHARSET holds.
		mimeMessage.setSubject(subject, "tis-620");

		Multipart multipart = new MimeMultipart();
		MimeBodyPart itemBodyPart = new MimeBodyPart();

		// Every mail goes out as text/html. This also replaces the configured default content type
		// for later calls.
		contentType = "text/html";
		// encode text to HTML content type
		if (mailTxt.toLowerCase().indexOf("<html>") == -1 && mailTxt.toLowerCase().indexOf("<!doctype") == -1) {
			// Text counts as HTML only if it contains "<html>" or "<!doctype" in any letter case;
			// anything else is escaped into HTML.
			mailTxt = encodeHTML(mailTxt);
		}

		// For example "text/html; charset="UTF-8"" when CHARSET is UTF-8.
		itemBodyPart.setDataHandler(new DataHandler(new ByteArrayDataSource(
				mailTxt, contentType + "; charset=\"" + CHARSET + "\"")));
		multipart.addBodyPart(itemBodyPart);
		mimeMessage.setContent(multipart);

		return true;
	}

	/**
	 * send message to mail server
	 * 
	 * @param from
	 * @param to
	 * @param subject
	 * @param mailTxt
	 * @return true when the message was sent
	 * @throws Exception
	 */
	public boolean sendTextMessage(String from, String to, String subject,
			String mailTxt) throws Exception {

		// createMessage either returns true or throws, so build failures reach the caller as
		// exceptions.
		boolean result = createMessage(from, to, subject, mailTxt);
		if (result) {
			Transport.send(mimeMessage);
			log.debug("sending message completed.");
			return true;
		} else {
			log.error("Error! cannot initialized the mail");
			return false;
		}
	}

	public MimeMessage getMimeMessage() {
		return mimeMessage;
	}

	public void setMimeMessage(MimeMessage mimeMessage) {
		this.mimeMessage = mimeMessage;
	}

	/**
	 * To add attachment file to E-mail message
	 * 
	 * @param filename
	 * @param filePath
	 * @throws IOException
	 * @throws MessagingException
	 */
	public void addAttachment(String filename, String filePath)
			throws IOException, MessagingException {
		// Attachments are added only to Multipart content, so call createMessage first; otherwise
		// this call does nothing.
		Object ob = mimeMessage.getContent();
		if (ob instanceof Multipart) {
			Multipart multi_part = (Multipart) ob;
			// instance part of each attachment
			MimeBodyPart partAttachment = new MimeBodyPart();
			// trim end-line character for plug in Windows OS path
			partAttachment.attachFile(filePath.trim());
			// Replaces the file name taken from the path.
			partAttachment.setFileName(filename);
			// add part to multi part
			multi_part.addBodyPart(partAttachment);
		}
	}

	/**
	 * send message to mail server
	 * 
	 * @return true when the message was sent
	 * @throws Exception
	 */
	public boolean send() throws Exception {

		// Sends whatever the message holds, so build it with createMessage and addAttachment
		// first.
		Transport.send(mimeMessage);
		return true;

	}

}
