/*
 * Tests EmailUtil.sendEmail against a live SubEthaSMTP server on a free loopback port: without
 * login, with a required login, and with an attachment file that does not exist. Each test calls
 * start() first, which stores every delivered message per envelope recipient in received; stop()
 * shuts the server after each test. The stored bytes are parsed back with javax.mail to check
 * headers and parts.
 */
package com.tn.trapmanager.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.subethamail.smtp.auth.EasyAuthenticationHandlerFactory;
import org.subethamail.smtp.helper.SimpleMessageListener;
import org.subethamail.smtp.server.SMTPServer;

class EmailUtilTest {
	/**
	 * JUnit gives each test a fresh directory for the attachment files and deletes it afterwards.
	 */
	@TempDir
	Path dir;

	/** Each envelope recipient with the raw message it received. */
	private final Map<String, byte[]> received = new LinkedHashMap<String, byte[]>();
	/**
	 * Set by start(); stop() uses it unconditionally, so every test must call start() before
	 * anything else.
	 */
	private SMTPServer server;

	// The server's own Wiser cannot parse mail here: its jakarta.mail clashes with javax.mail.
	private int start(SMTPServer.Builder builder) throws Exception {
		// Port 0 lets the system pick a free port, read back through getPortAllocated(); binding
		// to loopback keeps the server off other interfaces.
		server = builder.port(0).bindAddress(InetAddress.getByName("127.0.0.1"))
				.simpleMessageListener(new SimpleMessageListener() {
					// Accepting every sender and recipient lets each envelope address reach
					// deliver().
					public boolean accept(String from, String recipient) {
						return true;
					}

					// Runs once per envelope recipient, so a message to three addresses is stored
					// three times; a repeated recipient keeps only its last copy.
					public void deliver(String from, String recipient, InputStream data) throws java.io.IOException {
						ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						for (int b; (b = data.read()) >= 0; )
							bytes.write(b);
						received.put(recipient, bytes.toByteArray());
					}
				}).build();
		server.start();
		return server.getPortAllocated();
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	@Test
	void sendsHtmlAndAttachmentToEveryRecipientWithoutLogin() throws Exception {
		int port = start(SMTPServer.port(0));
		File report = Files.write(dir.resolve("report.txt"), "trap log".getBytes()).toFile();

		EmailUtil.sendEmail("127.0.0.1", port, null, null, "nms@example.com", new String[] {"a@example.com"},
				new String[] {"b@example.com"}, new String[] {"c@example.com"}, "Trap alert",
				"<b>link down</b>", new File[] {report});

		// Key order is the order deliver() ran: the To, Cc and Bcc addresses all receive the
		// message.
		assertEquals(Arrays.asList("a@example.com", "b@example.com", "c@example.com"), new ArrayList<String>(received.keySet()));
		MimeMessage msg = new MimeMessage(Session.getInstance(new Properties()),
				new ByteArrayInputStream(received.get("c@example.com")));
		assertEquals("Trap alert", msg.getSubject());
		assertEquals("nms@example.com", msg.getFrom()[0].toString());
		assertEquals("a@example.com", msg.getRecipients(Message.RecipientType.TO)[0].toString());
		assertEquals("b@example.com", msg.getRecipients(Message.RecipientType.CC)[0].toString());
		// The copy read is the Bcc recipient's own, and it still carries no Bcc header, so that
		// address is not exposed.
		assertNull(msg.getHeader("Bcc"));
		// The body is multipart: part 0 holds the HTML text, part 1 the file under its base name.
		Multipart mp = (Multipart) msg.getContent();
		assertTrue(mp.getBodyPart(0).isMimeType("text/html"));
		assertEquals("<b>link down</b>", mp.getBodyPart(0).getContent());
		assertEquals("report.txt", mp.getBodyPart(1).getFileName());
	}

	@Test
	void logsInWithTheGivenUser() throws Exception {
		List<String> logins = new ArrayList<String>();
		// requireAuth makes the server refuse mail until login; the lambda records each
		// user/password pair and, by not throwing, accepts it.
		int port = start(SMTPServer.port(0).requireAuth().authenticationHandlerFactory(
				new EasyAuthenticationHandlerFactory((user, pass, ctx) -> logins.add(user + "/" + pass))));

		// Null Cc, Bcc and attachment arrays must be accepted.
		EmailUtil.sendEmail("127.0.0.1", port, " joe ", "secret", "nms@example.com", new String[] {"a@example.com"},
				null, null, "Trap alert", "body", null);

		// The user given as " joe " logs in as joe, so sendEmail trims the name.
		assertEquals(Arrays.asList("joe/secret"), logins);
		assertEquals(1, received.size());
	}

	@Test
	void missingAttachmentSendsNothing() throws Exception {
		int port = start(SMTPServer.port(0));

		assertThrows(Exception.class, () -> EmailUtil.sendEmail("127.0.0.1", port, null, null, "nms@example.com",
				new String[] {"a@example.com"}, null, null, "Trap alert", "body",
				new File[] {dir.resolve("missing.pdf").toFile()}));
		// The missing file must fail the call before any message reaches the server.
		assertTrue(received.isEmpty());
	}
}
