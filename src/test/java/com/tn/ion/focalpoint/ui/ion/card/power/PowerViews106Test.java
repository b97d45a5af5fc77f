/*
 * Checks the ion106 power-supply and sensor views, with the chassis set to answer as the 19-slot
 * model. The device runs once for the whole class. Each test shows a node through
 * CardViewTestSupport and reads private text fields by reflection. It waits for their text because
 * the views fill in only after show returns.
 */
package com.tn.ion.focalpoint.ui.ion.card.power;

import static com.tn.ion.focalpoint.ui.CardViewTestSupport.*;

import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.trapmanager.common.ui.button.TnButton;

import java.util.Collections;

import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

import stubs.DeviceStandIn;

/** The ION106 data's IONPS-A-R1 and IONPS6-A supplies, with the chassis answering as a 19-slot model. */
class PowerViews106Test {

	private static DeviceStandIn agent;

	@BeforeAll
	static void startDevice() throws Exception {
		agent = start("ion106.txt");
		set("1.3.6.1.2.1.47.1.1.1.1.13.1000000", new OctetString("ION219"));
	}

	@AfterAll
	static void stopDevice() {
		agent.stop();
	}

	/**
	 * Writes one value straight to the device, with no context.
	 */
	private static void set(String oid, org.snmp4j.smi.Variable value) throws Exception {
		SnmpClientService.getInstance().getSnmpExecuter(IP).set(Collections.singletonList(new VariableBinding(new OID(oid), value)), null);
	}

	@Test
	void ps6AWithoutRelayFieldShowsItsModule() throws Exception {
		IonCardPowerSupplyUI ui = (IonCardPowerSupplyUI) show("1230000");
		waitFor("master/slave", () -> "Master".equals(field(ui, "tfMasterSlave")));
	}

	@Test
	void r1FanSaveSucceedsAndRereadsTheMode() throws Exception {
		IonSensorUI ui = (IonSensorUI) show("1220004");
		waitFor("the mode", () -> "Auto".equals(field(ui, "tfR1CtrlMode")));
		set("1.3.6.1.4.1.868.2.5.4.2.2.1.1.1220000.3", new Integer32(1));
		// The device's mode was just set to 1 behind the view's back. After Save the field must
		// show Software, read from the device, not the Auto it showed before.
		clickLater(find(ui, TnButton.class, "Save"));
		waitFor("the mode read after the save", () -> "Software".equals(field(ui, "tfR1CtrlMode")));
	}

	/** The text of the view's field of the name. */
	private static String field(Object ui, String name) {
		try {
			// Only fields declared in the view's own class are found, not inherited ones.
			java.lang.reflect.Field f = ui.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return ((JTextComponent) f.get(ui)).getText();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
