/*
 * Starts a GreenMail SMTP server on port 25 of the loopback address before each test and stops it
 * afterwards, so mail the code sends lands there and can be inspected. One test runs
 * UpdatePolicyBroker and checks its output file, the single mail it sends and the rows it flags
 * afterwards. The other sends a mail with a binary attachment through EmailUtil and compares the
 * attachment bytes.
 */
package com.valdelio.insure;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.ralleren.shared.email.EmailUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * UpdatePolicyBroker and EmailUtil against GreenMail on 127.0.0.1:25, where email.prop sends.
 */
class MailTest {
	/**
	 * JUnit makes a new test instance for each test by default, so each test gets a fresh server
	 * with no received mail.
	 */
	GreenMail greenMail = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

	@BeforeEach
	void start() {
		greenMail.start();
	}

	@AfterEach
	void stop() {
		// Stopping frees port 25 so the next test's server can bind it.
		greenMail.stop();
	}

	@Test
	void updatePolicyBrokerListsTheFlaggedRowsOfTheClassMailsThemAndFlagsThem() throws Exception {
		Rows.load("broker.sql");
		UpdatePolicyBroker.main(new String[] { "MO", "updatePolicyBroker.txt" });
		List<String> lines = Files.readAllLines(Paths.get("updatePolicyBroker.txt"));
		// The first two lines of the file are skipped; the rows follow as account, policy, code
		// and date.
		assertEquals(List.of("A-0601|P-MO-0601|000|2024-04-01", "A-0602|P-MO-0602|000|2024-04-02", "A-0603|P-MO-0603|001|2024-04-03"),
				lines.subList(2, lines.size()));
		MimeMessage[] mails = greenMail.getReceivedMessages();
		assertEquals(1, mails.length);
		assertEquals("operations@example.com", mails[0].getRecipients(Message.RecipientType.TO)[0].toString());
		BodyPart body = ((Multipart) mails[0].getContent()).getBodyPart(0);
		String text = (String) body.getContent();
		assertTrue(text.contains("A-0601") && text.contains("A-0602") && text.contains("A-0603"));
		// A-0604 and A-0605 are in the data but are not picked, so they must appear neither in the
		// mail nor later among the flagged rows.
		assertTrue(!text.contains("A-0604") && !text.contains("A-0605"));
		// the escaped text goes out as HTML, a <BR> at each line end
		assertTrue(body.isMimeType("text/html") && text.contains("2024-04-01<BR>"));
		// Only the rows that were sent have sqflag set to y.
		assertEquals(List.of("A-0601", "A-0602", "A-0603"), Rows.query("select dfappno from temppc where sqflag = 'y' order by dfappno"));
		// a second run finds no row left to send
		UpdatePolicyBroker.main(new String[] { "MO", "updatePolicyBroker.txt" });
		// With nothing left to send, the file holds just its two leading lines.
		assertEquals(2, Files.readAllLines(Paths.get("updatePolicyBroker.txt")).size());
	}

	@Test
	void emailUtilSendsAMailWithAnAttachment() throws Exception {
		// The 0xff byte checks that the attachment goes through as binary, not as text.
		Path file = Files.write(Paths.get("report.bin"), new byte[] { 1, 2, 3, (byte) 0xff });
		EmailUtil emailUtil = new EmailUtil();
		emailUtil.createMessage("batch@example.com", "operations@example.com", "report", "see the attachment");
		emailUtil.addAttachment("report-2024.bin", file.toString());
		emailUtil.send();
		MimeMessage[] mails = greenMail.getReceivedMessages();
		assertEquals(1, mails.length);
		Multipart parts = (Multipart) mails[0].getContent();
		assertEquals(2, parts.getCount());
		// The attachment is named by the first argument of addAttachment, not by the file on disk.
		assertEquals("report-2024.bin", parts.getBodyPart(1).getFileName());
		assertArrayEquals(Files.readAllBytes(file), parts.getBodyPart(1).getInputStream().readAllBytes());
	}
}
