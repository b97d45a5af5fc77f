/*
 * Checks SnmpDebugInfoView, the table of SNMP records that SnmpDebugInfoReceivingService collects.
 * Requests sent through the shared SnmpExecuter to the chassis19.txt device, or handed to receive
 * directly, appear as rows, and a request shares its row with its response. The Filter and Search
 * panels are driven by clicking their buttons. Table contents are read on the event thread and
 * polled until the expected row arrives. JUnit makes a new instance, and so a new view, per test,
 * while the receiving service's filter and the snmp properties are reset after each test.
 */
package com.tn.tools.debugger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.PDU;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

import stubs.DeviceStandIn;

class SnmpDebugInfoViewTest {

	private static final String CHASSIS_NAME = "1.3.6.1.2.1.47.1.1.1.1.7.1000000";
	private static final String SYS_CONTACT = "1.3.6.1.2.1.1.4.0";

	private static DeviceStandIn standIn;
	private final SnmpDebugInfoView view = new SnmpDebugInfoView();
	/**
	 * The table is the first JTable found in the view when the view is built.
	 */
	private final JTable table = find(view, JTable.class).get(0);
	private final SnmpExecuter executer = SnmpClientService.getInstance().getSnmpExecuter("127.0.0.1");

	@BeforeAll
	static void startStandIn() throws IOException {
		standIn = DeviceStandIn.start("chassis19.txt", 0);
	}

	@AfterAll
	static void stopStandIn() {
		standIn.stop();
	}

	/**
	 * The receiving service is a singleton, so without this its filter would carry over into later
	 * tests.
	 */
	@AfterEach
	void reset() {
		SnmpDebugInfoReceivingService.getInstance().setFilter("", null);
		System.clearProperty("snmp.port");
		System.clearProperty("snmp.timeout");
		System.clearProperty("snmp.retries");
	}

	@Test
	void requestAndResponseShareOneRow() throws Exception {
		System.setProperty("snmp.port", String.valueOf(standIn.getPort()));
		executer.get(Collections.singletonList(new OID(CHASSIS_NAME)), "1000000");

		// Columns as checked here: 1 the address, 3 a positive number, 5 the request type, 6 the
		// context, 8 non-empty, 10 the status, and 11 the response, which holds the chassis name
		// value.
		String[] row = waitForRow(CHASSIS_NAME);
		assertEquals("127.0.0.1", row[1]);
		assertTrue(Integer.parseInt(row[3]) > 0);
		assertEquals("Get", row[5]);
		assertEquals("1000000", row[6]);
		assertFalse(row[8].isEmpty());
		assertEquals("Success", row[10]);
		assertTrue(row[11].contains("ION219 Chassis"), row[11]);
	}

	@Test
	void noAnswerShowsErrorStatus() throws Exception {
		// The socket is closed at the end of the try, leaving a port nobody listens on. A timeout
		// of 200 and no retries make the failure quick.
		try (DatagramSocket closed = new DatagramSocket()) {
			System.setProperty("snmp.port", String.valueOf(closed.getLocalPort()));
		}
		System.setProperty("snmp.timeout", "200");
		System.setProperty("snmp.retries", "0");
		assertThrows(IOException.class,
				() -> executer.get(Collections.singletonList(new OID(CHASSIS_NAME)), ""));

		// Even without an answer a row appears, with the status No response.
		assertEquals("No response", waitForRow(CHASSIS_NAME)[10]);
	}

	@Test
	void filterLimitsLaterRecords() throws Exception {
		System.setProperty("snmp.port", String.valueOf(standIn.getPort()));
		applyFilter("127.0.0.1", "Set");
		executer.get(Collections.singletonList(new OID(CHASSIS_NAME)), "");
		setContact("first");
		assertEquals("Set", waitForRow("first")[5]);

		applyFilter("127.0.0.9", "All");
		setContact("second");
		applyFilter("", "All");
		executer.get(Collections.singletonList(new OID(CHASSIS_NAME)), "");
		// Waiting for that Get puts it in the table before counting. Exactly one row holding
		// CHASSIS_NAME then shows that the first Get was filtered out.
		waitForRow(CHASSIS_NAME);
		List<String> rows = rows();
		assertFalse(rows.stream().anyMatch(row -> row.contains("second")), rows.toString());
		assertEquals(1, rows.stream().filter(row -> row.contains(CHASSIS_NAME)).count(), rows.toString());
	}

	@Test
	void searchHighlightsKeywordSegments() throws Exception {
		// Five contexts with the keyword at the start, in the middle, at the end, in other case,
		// and twice.
		String[] contexts = { "keyAB", "AkeyB", "ABkey", "AKEYB", "keyAkeyB" };
		for (int i = 0; i < contexts.length; i++) {
			PDU pdu = new PDU();
			pdu.setRequestID(new Integer32(1000 + i));
			// Records are fed to the service directly, with the context after the @ of the
			// community. No responses follow, so the wait below does not require one.
			SnmpDebugInfoReceivingService.getInstance().receive(
					SnmpDebugInfo.request("127.0.0.1", SnmpConstants.version2c, "public@" + contexts[i], pdu));
		}
		for (String each : contexts)
			waitForRow(each, false);

		// With match case on, AKEYB has nothing highlighted; with it off, its KEY is.
		highlight("key", true);
		assertEquals("[key]AB A[key]B AB[key] AKEYB [key]A[key]B", contextColumn());
		highlight("key", false);
		assertEquals("[key]AB A[key]B AB[key] A[KEY]B [key]A[key]B", contextColumn());
	}

	/**
	 * Sets the contact object to value through the shared executer, so the value can then be found
	 * by waitForRow.
	 */
	private void setContact(String value) throws IOException {
		List<VariableBinding> vbs = new ArrayList<VariableBinding>();
		vbs.add(new VariableBinding(new OID(SYS_CONTACT), new OctetString(value)));
		executer.set(vbs, "");
	}

	/**
	 * Opens the filter panel, types the address, picks the Get/Set choice and applies it, all on
	 * the event thread. The first text field and the first combo box found in the panel are taken
	 * to be those inputs.
	 */
	private void applyFilter(String ip, String getSet) throws Exception {
		onEdt(() -> {
			click(view, "Filter");
			SnmpDebugInfoFilterPanel panel = find(view, SnmpDebugInfoFilterPanel.class).get(0);
			find(panel, JTextField.class).get(0).setText(ip);
			find(panel, JComboBox.class).get(0).setSelectedItem(getSet);
			click(panel, "Apply");
		});
	}

	/**
	 * Opens the search panel, enters the keyword, sets match case through the panel's first check
	 * box and clicks Highlight, all on the event thread.
	 */
	private void highlight(String keyWord, boolean matchCase) throws Exception {
		onEdt(() -> {
			click(view, "Search");
			SnmpDebugInfoSearchPanel panel = find(view, SnmpDebugInfoSearchPanel.class).get(0);
			find(panel, JTextField.class).get(0).setText(keyWord);
			find(panel, JCheckBox.class).get(0).setSelected(matchCase);
			click(panel, "Highlight");
		});
	}

	/** The context cells as the view's renderer draws them, highlighted parts in brackets. */
	private String contextColumn() throws Exception {
		StringBuilder buf = new StringBuilder();
		onEdt(() -> {
			for (int r = 0; r < table.getRowCount(); r++) {
				// Each context cell is drawn with the table's own renderer, and the JTextPane
				// inside it is read one character at a time.
				Component cell = table.prepareRenderer(table.getCellRenderer(r, 6), r, 6);
				StyledDocument doc = find((Container) cell, JTextPane.class).get(0).getStyledDocument();
				boolean in = false;
				buf.append(r == 0 ? "" : " ");
				for (int i = 0; i < doc.getLength(); i++) {
					boolean red = Color.RED.equals(StyleConstants.getForeground(doc.getCharacterElement(i).getAttributes()));
					// A bracket opens where red text starts and closes where it stops; one more is
					// appended if the cell ends red. AkeyB with key red gives A[key]B, and rows
					// are joined by spaces.
					buf.append(red == in ? "" : red ? "[" : "]").append(doc.getText(i, 1));
					in = red;
				}
				buf.append(in ? "]" : "");
			}
		});
		return buf.toString();
	}

	private String[] waitForRow(String text) throws Exception {
		return waitForRow(text, true);
	}

	/** Waits for the row whose context or request bindings hold the text (and whose response has come). */
	private String[] waitForRow(String text, boolean withResponse) throws Exception {
		// Polls up to 100 times at 50 ms, about 5 s, and then fails with no row for text.
		for (int tries = 0; tries < 100; tries++) {
			for (String each : rows()) {
				// The -1 limit keeps trailing empty cells, so indexes 10 and 11 exist even before
				// the response has filled them.
				String[] row = each.split("\t", -1);
				// The context and request-binding columns are searched together. A non-empty
				// status means the response has come, unless withResponse is false.
				if ((row[6] + row[7]).contains(text) && (!row[10].isEmpty() || !withResponse))
					return row;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no row for " + text);
	}

	/** The table's rows, cells joined by tabs. */
	private List<String> rows() throws Exception {
		List<String> rows = new ArrayList<String>();
		// Table reads run on the event thread. Cells are joined with tabs, and a null cell becomes
		// the text null.
		onEdt(() -> {
			for (int r = 0; r < table.getRowCount(); r++) {
				StringBuilder row = new StringBuilder();
				for (int c = 0; c < table.getColumnCount(); c++)
					row.append(c == 0 ? "" : "\t").append(table.getValueAt(r, c));
				rows.add(row.toString());
			}
		});
		return rows;
	}

	private static void click(Container container, String text) {
		// Every button with exactly that text is clicked, not only the first.
		for (AbstractButton each : find(container, AbstractButton.class))
			if (text.equals(each.getText()))
				each.doClick();
	}

	/**
	 * Depth-first search that lists a container's match before the matches inside it, so get(0) is
	 * the first match in component order.
	 */
	private static <T> List<T> find(Container container, Class<T> type) {
		List<T> result = new ArrayList<T>();
		for (Component each : container.getComponents()) {
			if (type.isInstance(each))
				result.add(type.cast(each));
			if (each instanceof Container)
				result.addAll(find((Container) each, type));
		}
		return result;
	}

	/**
	 * Unlike Runnable, it lets the work throw checked exceptions.
	 */
	private interface EdtWork {
		void run() throws Exception;
	}

	/**
	 * Runs the work on the event thread and rethrows any Exception or AssertionError on the
	 * calling thread as itself, so a failure keeps its own type instead of arriving wrapped by
	 * invokeAndWait.
	 */
	private static void onEdt(EdtWork work) throws Exception {
		Exception[] error = new Exception[1];
		AssertionError[] failure = new AssertionError[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				work.run();
			} catch (Exception e) {
				error[0] = e;
			} catch (AssertionError e) {
				failure[0] = e;
			}
		});
		if (error[0] != null)
			throw error[0];
		if (failure[0] != null)
			throw failure[0];
	}
}
