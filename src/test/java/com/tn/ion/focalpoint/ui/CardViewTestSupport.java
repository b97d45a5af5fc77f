package com.tn.ion.focalpoint.ui;

import static org.junit.jupiter.api.Assertions.fail;

import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.topology.TopologyManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import stubs.DeviceStandIn;

/** Helpers of the card-view and DMI-view tests: the stand-in, the main window's panel, dialogs. */
public class CardViewTestSupport {

	public static final String IP = "127.0.0.1";

	/** Starts the stand-in with a data file and points the program's SNMP at it. */
	public static DeviceStandIn start(String data) throws Exception {
		DeviceStandIn agent = DeviceStandIn.start(data, 0);
		System.setProperty("snmp.port", String.valueOf(agent.getPort()));
		return agent;
	}

	/** Shows the managed object in DetailPanel in a window, as the main window does; returns its view. */
	public static IonAbstractDetailUI show(String physicalIndex) throws Exception {
		MO mo = TopologyManager.getInstance().getMO(IP, physicalIndex);
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame();
			frame.add(DetailPanel.getInstance());
			frame.setSize(1400, 800);
			frame.setVisible(true);
			DetailPanel.getInstance().showMO(mo);
		});
		return DetailPanel.getInstance().getCachedUI(IP, physicalIndex);
	}

	public static void waitFor(String what, BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 100; i++) {
			final boolean[] ok = new boolean[1];
			SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
			if (ok[0])
				return;
			Thread.sleep(100);
		}
		fail("timed out waiting for " + what);
	}

	/** The value the stand-in holds now. */
	public static String cell(MibDef def, String row, String context) throws Exception {
		JavaValue value = SnmpClientService.getInstance().getSnmpExecuter(IP).getTableCell(def, row, context);
		return value == null ? null : value.toString();
	}

	/** Waits until the stand-in holds the value. */
	public static void waitForCell(MibDef def, String row, String context, String expected) throws Exception {
		for (int i = 0; i < 100 && !expected.equals(cell(def, row, context)); i++)
			Thread.sleep(100);
		if (!expected.equals(cell(def, row, context)))
			fail(def.getName() + " is not " + expected);
	}

	/** Clicks a button later on the event thread (it may open a modal dialog). */
	public static void clickLater(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	/** Waits for a visible dialog and clicks its button with the given text. */
	public static void answerDialog(String buttonText) throws Exception {
		waitFor("a dialog", () -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					AbstractButton b = find(w, AbstractButton.class, buttonText);
					if (b != null) {
						b.doClick();
						return true;
					}
				}
			}
			return false;
		});
	}

	/** The first component of the type (with the text, when not null) inside the container. */
	public static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c) && (text == null || (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
