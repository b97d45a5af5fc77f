/*
 * Sends one SMTP message through JavaMail, with an HTML body and optional file attachments.
 * sendEmail builds host, port and auth properties and then a session. From these it builds a
 * message with sender, recipients and subject, then a multipart with the body first and the
 * attachments after. It connects, logging in only when a user name is given, sends to every
 * recipient and closes the transport in a finally block. Every failure is rethrown to the caller.
 */
package com.tn.trapmanager.common.utils;

import java.io.File;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class EmailUtil {

	/**
	 * send email
	 * @param smtpServer
	 * @param smtpPort
	 * @param smtpUser
	 * @param smtpPass
	 * @param from
	 * @param to
	 * @param cc
	 * @param bcc
	 * @param subject
	 * @param bodyMessage
	 * @param attachments
	 * @throws Exception
	 */
	public static void sendEmail(String smtpServer, int smtpPort, String smtpUser, String smtpPass,
					String from, String[] to, String[] cc, String[] bcc,
					String subject, String bodyMessage,
					File[] attachments) throws Exception {
		
			Properties props = new Properties();
			// smtpServer must not be null, since trim is called on it.
			props.put("mail.smtp.host", smtpServer.trim());
			props.put("mail.smtp.port", smtpPort);
			// Auth is on exactly when the user name is non-blank; the same property later decides
			// whether connect gets credentials.
			if (smtpUser != null && smtpUser.trim().length() > 0) {
				props.put("mail.smtp.auth", "true");
			} else {
				props.put("mail.smtp.auth", "false");
			}
			
			Session session = null;
			try {
				// No Authenticator is given; credentials are passed to transport.connect instead.
				session = Session.getInstance(props, null);
			} catch (Exception e) {
				throw e;
			}
			

			MimeMessage mimeMsg = null;
			try {
				// mime message object
				mimeMsg = new MimeMessage(session);
				
				if (from != null && from.trim().length() > 0) {
					// from
					mimeMsg.setFrom(new InternetAddress(from.trim()));
				}

				// to address
				if (to != null && to.length > 0){
					for(String each : to){
						// InternetAddress.parse splits comma-separated lists, so one entry may add
						// several recipients; bad syntax throws AddressException.
						mimeMsg.addRecipients(Message.RecipientType.TO,InternetAddress.parse(each));
					}
				}
				
				// cc recipients
				if (cc != null && cc.length > 0){
					for(String each : cc){
						mimeMsg.addRecipients(Message.RecipientType.CC,InternetAddress.parse(each));
					}
				}
				
				// bcc recipients
				if (bcc != null && bcc.length > 0){
					for(String each : bcc){
						mimeMsg.addRecipients(Message.RecipientType.BCC,InternetAddress.parse(each));
					}
				}

				mimeMsg.setSubject(subject);
			}catch (Exception e) {
				throw e;
			}

			// Create the Multipart.  It will contain the body content,
			// and all attchments.
			Multipart mp = null;
			try {
				mp = new MimeMultipart();
			} catch (Exception e) {
				throw e;
			}
			
			// Create and fill first part of multiple parts
			try {
				BodyPart bp = new MimeBodyPart();
				// A null body is sent as empty text. The part is declared as HTML in GBK, so line
				// breaks must be written as HTML markup.
				bp.setContent(bodyMessage == null ? "" : bodyMessage, "text/html;charset=GBK");
				mp.addBodyPart(bp);
			}catch (Exception e) {
				throw e;
			}
			
			// Attachments follow the body in array order. A null, missing or non-file entry throws
			// an Exception naming it, which aborts the send before any connection is made.
			if (attachments != null && attachments.length > 0){
				for (File eachFile : attachments) {
							try {
								if (eachFile != null && eachFile.exists()
										&& eachFile.isFile()) {

									BodyPart bp = new MimeBodyPart();
									FileDataSource fileds = new FileDataSource(
											eachFile);
									bp.setDataHandler(new DataHandler(fileds));
									// The attachment is named by the file's own name, without its
									// directory.
									bp.setFileName(fileds.getName());
									
									mp.addBodyPart(bp);
								} else {
									throw new Exception(
											"The attachement file \"" + eachFile + "\" is not found!");
								}
							} catch (Exception e) {
								throw e;
							}
				}
			}		
			
			Transport transport = null;
			try {
				mimeMsg.setContent(mp);
				// Updates headers such as the MIME type from the content set just before, ahead of
				// sending.
				mimeMsg.saveChanges();
				
				System.out.println("Trying to send email ....");

				transport = session.getTransport("smtp");
				if ("true".equalsIgnoreCase( (String) props.get("mail.smtp.auth"))) {
					transport.connect(smtpUser.trim(), smtpPass);
				} else {
					transport.connect();
				}

				// getAllRecipients gathers the TO, CC and BCC addresses, so all three lists
				// receive the message.
				transport.sendMessage(mimeMsg, mimeMsg.getAllRecipients());
				
				System.out.println("sent email successfully ....");
				
			} catch (Exception e) {
				throw e;
			} finally {
				// Closes even after a failure; a close error is printed rather than thrown, so it
				// does not replace the original exception.
				if (transport != null) {
					try {
						transport.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
	}

	public static void main(String[] args) throws Exception {
		String smtpServer = "smtp.163.com";
		int smtpPort = 25;
		String smtpUser="testuser";
		String smtpPass="********";
		String from = "testuser@163.com";
		String[] to = new String[]{"recipient@company.example",
				"testuser@163.com"
		};
		
		String[] cc = {"testuser@sohu.com"
				};
		
		String[] bcc = null;
		String subject = "my test email";
		String bodyMessage = "Hi dear\n Sorry that this is a test email sent to you. Please ignore it. \nBest Regards";
		File[] attachments = new File[] { new File(
				"E:\\EPM_RN\\trunk\\fp\\lib\\smtp.jar"),
				new File("D:\\1111.pdf")};

		// Throws before connecting if either attachment path is not an existing file.
		EmailUtil.sendEmail(smtpServer, smtpPort, smtpUser, smtpPass, from,  to, cc, bcc, subject,
				bodyMessage, attachments);

	}
}
