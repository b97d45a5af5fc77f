/*
 * Opens the DMI view for two ports of the chassis19.txt device. On the port with DMI, the
 * converted readings, the alarm and saving the receive-power threshold are checked. The port
 * without DMI must show only a notice and Refresh. Values arrive after the view is shown, so each
 * test first waits for a sign of the fetched data. Component reads and writes then happen on the
 * event thread.
 */
package com.tn.ion.focalpoint.ui.ion.port.dmi;

import static com.tn.ion.focalpoint.ui.CardViewTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.tn.refactoring.mib.MibTableDef;
import com.tn.trapmanager.common.ui.button.TnButton;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.DeviceStandIn;

class IonPortDmiUITest {

	private static DeviceStandIn agent;

	@BeforeAll
	static void startDevice() throws Exception {
		agent = start("chassis19.txt");
	}

	@AfterAll
	static void stopDevice() {
		agent.stop();
	}

	@Test
	void showsConvertedValuesAlarmAndSavesTheThreshold() throws Exception {
		String port = "1120100", card = "1120000";
		IonPortDmiUI ui = (IonPortDmiUI) show(port);
		// The DMI id showing SFP marks that the fetched values have reached the view.
		waitFor("the DMI values", () -> "SFP".equals(ui._DmiId.getText()));
		SwingUtilities.invokeAndWait(() -> {
			assertEquals("ST", ui._DmiConnectorType.getText());
			assertEquals("12500", ui._DmiNomBitRate.getText());
			assertEquals("-13.010", ui._DmiRxPower2.getText());
			assertEquals("-0.969", ui._DmiTxPower2.getText());
			assertEquals("41.0", ui._DmiTempC.getText());
			// Fahrenheit is derived from Celsius: 41.0 × 9/5 + 32 = 105.8.
			assertEquals("105.8", ui._DmiTempF.getText());
			assertEquals("Low Warning", ui._DmiRxPowerAlarm.getText());
			assertEquals("20", ui._LenSupp9125k.getText());
			assertEquals("20000", ui._LenSupp9125.getText());
			assertEquals("N/A", ui._LenSupp50125.getText());
			assertEquals("N/A", ui._LenSuppCopper.getText());
			assertTrue(ui.lblAlarmWarning.isShowing(), "receive power 50 is below the threshold 200");

			// 70000 is offered as the new threshold and is expected not to be written.
			ui._DmiRxPowerIntrusion.setText("70000");
		});
		// Saving 70000 brings up a dialog, answered OK, and the preset stays 200.
		clickLater(find(ui, TnButton.class, "Save"));
		answerDialog("OK");
		assertEquals("200", cell(MibTableDef.ionDMIRxPwrLvlPreset, port, card));

		// With 50 no dialog is expected, so Save is clicked directly. The write and the alarm
		// clearing are then awaited, since receive power 50 is no longer below a threshold of 50.
		SwingUtilities.invokeAndWait(() -> {
			ui._DmiRxPowerIntrusion.setText("50");
			find(ui, TnButton.class, "Save").doClick();
		});
		waitForCell(MibTableDef.ionDMIRxPwrLvlPreset, port, card, "50");
		waitFor("the alarm to go", () -> !ui.lblAlarmWarning.isShowing());
	}

	@Test
	void portWithoutDmiShowsTheNoticeAlone() throws Exception {
		IonPortDmiUI ui = (IonPortDmiUI) show("1110200");
		waitFor("the notice", () -> !ui._DmiId.isShowing());
		SwingUtilities.invokeAndWait(() -> {
			JLabel notice = find(ui, JLabel.class, null);
			assertEquals("The DMI feature is not supported on current port.", notice.getText());
			assertTrue(notice.isShowing());
			assertFalse(ui._DmiRxPowerIntrusion.isShowing());
			assertFalse(find(ui, TnButton.class, "Save").isShowing());
			assertTrue(find(ui, TnButton.class, "Refresh").isShowing());
		});
	}
}
