/*
 * Checks that an RxPwrLvlPreset value set on the MDMInfo of port 1010200 reaches the device. The
 * test starts DeviceStandIn with the ion106 data and points the program's SNMP at its port through
 * the snmp.port property. It then sends that one attribute and reads the port row's column 18 back
 * by OID, in the card's context 1010000, expecting the same 321.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMChassis;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.refactoring.snmp.SnmpClientService;

import java.io.IOException;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.snmp4j.smi.OID;

import stubs.DeviceStandIn;

class MDMInfoTest {

	@Test
	void rxPowerPresetReachesColumn18OfThePortRow() throws IOException {
		DeviceStandIn standIn = DeviceStandIn.start("ion106.txt", 0);
		System.setProperty("snmp.port", String.valueOf(standIn.getPort()));
		try {
			IonMCardFBRM card = new IonMCardFBRM(new IonMChassis("127.0.0.1"));
			card.setPhysicalIndex("1010000");
			MDMInfo dmi = new MDMInfo(new IonMPort(card, "1010200"));
			dmi.setRxPwrLvlPreset(321);

			dmi.sendSnmpSetManually("RxPwrLvlPreset");

			OID column18 = new OID("1.3.6.1.4.1.868.2.5.3.1.2.2.1.18.1010200");
			assertEquals(321, SnmpClientService.getInstance().getSnmpExecuter("127.0.0.1")
					.get(Collections.singletonList(column18), "1010000").get(0).getVariable().toInt());
		} finally {
			standIn.stop();
			System.clearProperty("snmp.port");
		}
	}
}
