/*
 * Drives the slot power, reset, Telnet and Help buttons of the chassis detail view shown for
 * 1000000 while a DeviceStandIn answers from chassis19.txt. It checks both the widgets and the
 * device's power cells. The view and the device are opened once for the class and shared by both
 * tests, so the power test ends with slot 3 switched back on. Slot buttons are read out of the
 * view's private arrays by reflection. Every wait for a button countdown polls Swing state on the
 * event thread.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button;

import static com.tn.ion.focalpoint.ui.CardViewTestSupport.answerDialog;
import static com.tn.ion.focalpoint.ui.CardViewTestSupport.cell;
import static com.tn.ion.focalpoint.ui.CardViewTestSupport.clickLater;
import static com.tn.ion.focalpoint.ui.CardViewTestSupport.find;
import static com.tn.ion.focalpoint.ui.CardViewTestSupport.show;
import static com.tn.ion.focalpoint.ui.CardViewTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.button.cards.CardIonC2210Btn;
import com.tn.refactoring.mib.MibTableDef;

import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.DeviceStandIn;

/** Slot power, slot reset, Telnet and Help, clicked in the 19-slot chassis view as a user does. */
class SlotPowerTest
{
	/**
	 * Started before any test and stopped after the last, so both tests talk to the same device
	 * state.
	 */
	private static DeviceStandIn standIn;
	private static IonAbstractDetailUI ui;

	@BeforeAll
	static void showChassis() throws Exception
	{
		standIn = start("chassis19.txt");
		ui = show("1000000");
	}

	@AfterAll
	static void stop()
	{
		standIn.stop();
	}

	/**
	 * Reads the private array field named field from the view's own runtime class and returns the
	 * entry for a 1-based slot, so slot 3 is element 2. getDeclaredField does not look in
	 * superclasses. Because the cast is unchecked, a wrong expected type only fails as a
	 * ClassCastException where the result is assigned.
	 */
	private static <T> T slotButton(String field, int slot) throws Exception
	{
		Field f = ui.getClass().getDeclaredField(field);
		f.setAccessible(true);
		@SuppressWarnings("unchecked")
		T button = (T) ((Object[]) f.get(ui))[slot - 1];
		return button;
	}

	private static String power(int slot) throws Exception
	{
		// Reads the power status cell of row 1000000.<slot>, for example 1000000.3 for slot 3. The
		// tests treat 1 as on and 2 as off.
		return cell(MibTableDef.ionChassisSlotPowerStatus, "1000000." + slot, null);
	}

	/** Waits out a countdown: about 21 s. */
	private static void waitUntil(BooleanSupplier condition) throws Exception
	{
		// A one-element array lets the event-thread lambda hand its result back to this thread.
		final boolean[] ok = new boolean[1];
		// Checks up to 400 times at 100 ms, about 40 s in all, which leaves room for the roughly
		// 21 s countdown.
		for (int i = 0; i < 400 && !ok[0]; i++) {
			Thread.sleep(100);
			// The condition reads Swing components, so it is evaluated on the event thread while
			// this thread blocks until it has run.
			SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
		}
		assertTrue(ok[0]);
	}

	@Test
	void powerOffAndOnAndReset() throws Exception
	{
		IonPowerButton power3 = slotButton("pwrBtns", 3);
		IonPowerResetButton reset3 = slotButton("resetBtns", 3);
		IonPowerResetButton reset5 = slotButton("resetBtns", 5);

		clickLater(power3);
		answerDialog("No");
		// Half a second lets any write from the refused click arrive before checking that slot 3
		// is still on and its button still usable.
		Thread.sleep(500);
		assertEquals("1", power(3));
		assertTrue(power3.isEnabled());

		clickLater(power3);
		answerDialog("Yes");
		// Slot 5's reset is started while slot 3's power-off is still under way, so the single
		// wait below covers both.
		clickLater(reset5);
		answerDialog("Yes");
		assertEquals("2", power(3));
		Thread.sleep(1500);
		// After 1.5 s the reset button is still disabled, which is how the countdown shows.
		assertFalse(reset5.isEnabled(), "counting down");
		waitUntil(() -> power3.isEnabled() && "On".equals(power3.getText()) && reset5.isEnabled());
		assertFalse(reset3.isEnabled(), "no reset while the slot is off");
		assertEquals("1", power(5), "a reset leaves the slot on");
		assertEquals("Reset", reset5.getText());
		// Powering slot 3 off removes the model name cell of row 1030000 from the device, and the
		// view replaces the card button with an empty one or none.
		assertEquals(null, cell(MibTableDef.entPhysicalModelName, "1030000", null));
		Object emptied = slotButton("cardBtns", 3);
		assertTrue(emptied == null || emptied instanceof IonCardEmptyBtn, "the slot shows empty");

		clickLater(power3);
		answerDialog("Yes");
		// Switching back on must restore power 1, the reset button, the model name C2210-1013 and
		// a CardIonC2210Btn in slot 3.
		waitUntil(() -> power3.isEnabled() && "Off".equals(power3.getText()));
		assertEquals("1", power(3));
		assertTrue(reset3.isEnabled());
		assertEquals("C2210-1013", cell(MibTableDef.entPhysicalModelName, "1030000", null));
		assertTrue(slotButton("cardBtns", 3) instanceof CardIonC2210Btn, "the card is back");
	}

	@Test
	void telnetAndHelp() throws Exception
	{
		// A unique name is taken from a temporary file that is deleted at once, so the test can
		// later wait for a file whose path starts with it.
		File started = File.createTempFile("telnet", "");
		started.delete();
		System.setProperty("telnet.command", "touch " + started.getPath() + "-{0}");
		SwingUtilities.invokeAndWait(() -> find(ui, JButton.class, "Telnet").doClick());
		File session = new File(started.getPath() + "-127.0.0.1");
		// Waits up to 5 s, 50 checks at 100 ms, for the command to create the file. The delete
		// then both asserts that the file exists and removes it.
		for (int i = 0; i < 50 && !session.exists(); i++)
			Thread.sleep(100);
		assertTrue(session.delete());

		SwingUtilities.invokeAndWait(() -> find(ui, JButton.class, "Help").doClick());
		// Help counts as opened once a showing frame's title ends with IonChassisUI.html.
		waitUntil(() -> {
			for (Frame f : Frame.getFrames()) {
				if (f.isShowing() && f.getTitle().endsWith("IonChassisUI.html"))
					return true;
			}
			return false;
		});
		// Each of these help pages must be on the test classpath under /help/. The page name is
		// the failure message.
		for (String page : new String[] { "IONPS-A.html", "IONPS-AL.html", "IonCardC4110MainUI.html", "IonPortDmiUI.html" })
			assertNotNull(getClass().getResource("/help/" + page), page);
	}
}
