/*
 * Drives the C4110 card view through DetailPanel against the ion106 data. It waits for the values
 * to load and checks them, then saves edits, refreshes, resets the uptime and answers the reboot
 * and factory-reset dialogs. After each step it checks either the view's fields or the cell
 * DeviceStandIn holds, read through CardViewTestSupport.
 */
package com.tn.ion.focalpoint.ui.ion.card.main;

import static com.tn.ion.focalpoint.ui.CardViewTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.DeviceStandIn;

class IonCardC4110MainUITest {

	private static final String CARD = "1010000";
	private static DeviceStandIn agent;

	@BeforeAll
	static void startDevice() throws Exception {
		agent = start("ion106.txt");
	}

	@AfterAll
	static void stopDevice() {
		agent.stop();
	}

	@Test
	void showsSavesRefreshesAndResetsTheCard() throws Exception {
		IonCardC4110MainUI ui = (IonCardC4110MainUI) show(CARD);
		// show returns before the view has read the device, so the test waits for the name before
		// reading the other fields.
		waitFor("the card's values", () -> "C4110-slot1".equals(ui.tfdName.getText()));
		TnComboBox<?> dataRate = find(ui, TnComboBox.class, null);
		SwingUtilities.invokeAndWait(() -> {
			assertEquals("00-C0-F2-20-11-0F", ui.tfMacAddr.getText());
			assertEquals("8640000", ui.tfdUptime.getText());
			assertEquals("3", ui.tfNumberOfPorts.getText());
			assertEquals("C4110 converter in slot 1", ui.tfDeviceDescription.getText());
			assertEquals("OC192", String.valueOf(dataRate.getSelectedItem()));

			ui.tfdName.setText("Lab-C4110");
			// A 70-character description: the device is then expected to hold only 64 of them, in
			// the sysName of the card's context.
			ui.tfDeviceDescription.setText(new String(new char[70]).replace('\0', 'd'));
			// Index 10 is expected on the device as 11 in ionDataRateTiming.
			dataRate.setSelectedIndex(10);
			find(ui, TnButton.class, "Save").doClick();
		});
		waitForCell(MibTableDef.ionDevSysName, CARD, CARD, "Lab-C4110");
		assertEquals(64, cell(MibScalarDef.sysName, "0", CARD).length());
		assertEquals("ion106-stand-in", cell(MibScalarDef.sysName, "0", null));
		assertEquals("11", cell(MibTableDef.ionDataRateTiming, CARD, CARD));

		SwingUtilities.invokeAndWait(() -> {
			ui.tfdName.setText("typed, not saved");
			find(ui, TnButton.class, "Refresh").doClick();
		});
		waitFor("the name read back", () -> "Lab-C4110".equals(ui.tfdName.getText()));

		SwingUtilities.invokeAndWait(() -> find(ui, TnButton.class, "Uptime Reset").doClick());
		assertEquals("0", ui.tfdUptime.getText());

		clickLater(find(ui, TnButton.class, "System Reboot"));
		answerDialog("Yes");
		waitForCell(MibTableDef.ionDevSysReboot, CARD, CARD, "1");

		clickLater(find(ui, TnButton.class, "Reset To Factory Config"));
		answerDialog("No");
		// Nothing can be awaited when the answer is No, so a fixed pause lets any write land
		// before the cell is checked to still read 2.
		Thread.sleep(300);
		assertEquals("2", cell(MibTableDef.ionDevResetToFactory, CARD, CARD));
	}
}
