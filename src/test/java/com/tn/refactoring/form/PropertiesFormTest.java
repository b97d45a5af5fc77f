/*
 * Exercises PropertiesForm against the ion106.txt device. MIB objects are bound by row index and
 * context to a widget or to none, fetch reads them, updateUI on the event thread shows them, and
 * save writes edited values back. Each test binds before it fetches and fetches before it reads
 * the widgets or the cache. Written values are checked by reading the cells back with cell.
 */
package com.tn.refactoring.form;

import static com.tn.ion.focalpoint.ui.CardViewTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI.UpDownEnum;
import com.tn.ion.focalpoint.ui.ion.port.dmi.IonPortAbstractDmiUI.DmiIDEnum;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.text.TnTextField;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.DeviceStandIn;

class PropertiesFormTest {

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
	void fetchShowSaveRoundTrip() throws Exception {
		PropertiesForm form = new PropertiesForm(IP);
		TnTextField name = new TnTextField();
		TnTextField uptime = new TnTextField();
		// A non-editable field marks a value that save must not write, even after its text is
		// changed.
		uptime.setEditable(false);
		form.bindProperty(MibTableDef.ionDevSysName, CARD, CARD, name);
		form.bindProperty(MibTableDef.ionDevSysUptime, CARD, CARD, uptime);
		form.fetch();
		SwingUtilities.invokeAndWait(form::updateUI);
		assertEquals("C4110-slot1", name.getText());
		assertEquals("8640000", uptime.getText());

		// Both fields are edited, but only the editable one is expected to reach the device.
		name.setText("renamed");
		uptime.setText("5");
		form.save(true);
		assertEquals("renamed", cell(MibTableDef.ionDevSysName, CARD, CARD));
		assertEquals("8640000", cell(MibTableDef.ionDevSysUptime, CARD, CARD), "a read-only object is not written");
	}

	@Test
	void enumValuesShowAsNames() throws Exception {
		PropertiesForm form = new PropertiesForm(IP);
		TnTextField dmiId = new TnTextField();
		// With DmiIDEnum set, the fetched number is shown as its enum name, here XFP.
		dmiId.setEnumClass(DmiIDEnum.class);
		// A combo box bound to ifOperStatus selects the matching UpDownEnum item, DOWN for this
		// port.
		TnComboBox<UpDownEnum> link = new TnComboBox<UpDownEnum>();
		link.addItem(UpDownEnum.UP);
		link.addItem(UpDownEnum.DOWN);
		form.bindProperty(MibTableDef.ionDMIId, "1011500", CARD, dmiId);
		form.bindProperty(MibTableDef.ifOperStatus, "1011500", CARD, link);
		form.fetch();
		SwingUtilities.invokeAndWait(form::updateUI);
		assertEquals("XFP", dmiId.getText());
		assertEquals(UpDownEnum.DOWN, link.getSelectedItem());
	}

	@Test
	void rowIndexChangeMovesNullRowBindings() throws Exception {
		PropertiesForm form = new PropertiesForm(IP);
		// A null row index with no widget leaves the row to updateRowIndex, and the value is then
		// read from the cache only.
		form.bindProperty(MibTableDef.ionDMIId, null, CARD, null);
		form.updateRowIndex("1010100");
		form.fetch();
		assertEquals("1", form.getCachedValue(MibTableDef.ionDMIId, null, CARD).toString());
		// Moving to another row rebinds the null-row binding. The null key now gives the new row's
		// 0, while the first row's 1 stays cached under its own index, 1010100.
		form.updateRowIndex("1010200");
		form.fetch();
		assertEquals("0", form.getCachedValue(MibTableDef.ionDMIId, null, CARD).toString());
		assertEquals("1", form.getCachedValue(MibTableDef.ionDMIId, "1010100", CARD).toString());
	}

	@Test
	void contextsAreKeptApart() throws Exception {
		PropertiesForm form = new PropertiesForm(IP);
		TnTextField chassisName = new TnTextField();
		TnTextField cardName = new TnTextField();
		// The same object and row bound once without a context and once with CARD yield two
		// separate values. Saving the card's name leaves the chassis name unchanged.
		form.bindProperty(MibScalarDef.sysName, "0", null, chassisName);
		form.bindProperty(MibScalarDef.sysName, "0", CARD, cardName);
		form.fetch();
		SwingUtilities.invokeAndWait(form::updateUI);
		assertEquals("ion106-stand-in", chassisName.getText());
		assertEquals("C4110 converter in slot 1", cardName.getText());

		cardName.setText("card only");
		form.save(true);
		assertEquals("card only", cell(MibScalarDef.sysName, "0", CARD));
		assertEquals("ion106-stand-in", cell(MibScalarDef.sysName, "0", null));
	}
}
