package com.tn.ion.focalpoint.mo.ion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMaCompEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMaNetEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMdEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMepEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMaEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMaNetEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMegEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepAisClientEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepDmExtension;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.tools.debugger.SnmpDebugInfoReceivingService;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.OID;

import stubs.DeviceStandIn;

/**
 * The SOAM API of a C3231 card (ION106 slot 5) as a caller uses it, against the device stand-in.
 * The SETs sent are recorded, in order, by a listener of the SNMP debugger.
 */
class IonMCard323xTest {
	/**
	 * Stripped from recorded bindings so the expected strings stay short; an EXT prefix is turned
	 * into "ext." instead.
	 */
	private static final String CFM = "1.3.111.2.802.1.1.8.1.";
	private static final String EXT = "1.3.6.1.4.1.868.2.5.6.";
	/**
	 * The service's dispatch thread adds to this list and the test thread waits on it, so every
	 * access holds its monitor.
	 */
	private static final List<String> sets = new ArrayList<String>();
	private static DeviceStandIn standIn;
	private IonMCard323x card;

	@BeforeAll
	static void startStandIn() throws IOException {
		standIn = DeviceStandIn.start("ion106.txt", 0);
		System.setProperty("snmp.port", String.valueOf(standIn.getPort()));
		// Registered before any request is sent, because the service drops records while it has no
		// listener.
		SnmpDebugInfoReceivingService.getInstance().addDebugInfoActionListener(info -> {
			synchronized (sets) {
				// A SET is kept as its binding text, e.g. "5.2.1.3.3 = operator". A request in the
				// context drained, i.e. the GET of setsSent, adds the marker instead. Other GETs
				// and all responses are ignored.
				if (info.isSnmpRequest() && !info.isSnmpGet())
					sets.add(info.getVbDisplay().replace(CFM, "").replace(EXT, "ext."));
				else if (info.isSnmpRequest() && info.getContext().equals("drained"))
					sets.add("drained");
				// Wakes setsSent on every record, which then checks again for the marker.
				sets.notifyAll();
			}
		});
	}

	@AfterAll
	static void stopStandIn() {
		standIn.stop();
		System.clearProperty("snmp.port");
	}

	@BeforeEach
	void newCard() throws Exception {
		card = new IonMCard323x(new IonMChassis("127.0.0.1"));
		card.setPhysicalIndex("1050000");
		// Empties the list of whatever earlier tests or building the card left in it.
		setsSent();
	}

	/**
	 * The SETs sent since the last call, in order: a GET in a context of its own is recorded after
	 * all of them.
	 */
	private static List<String> setsSent() throws Exception {
		SnmpClientService.getInstance().getSnmpExecuter("127.0.0.1")
				.get(Collections.singletonList(new OID("1.3.6.1.2.1.1.5.0")), "drained");
		synchronized (sets) {
			// Waits about 5 seconds at most, in 100 ms slices; wait releases the monitor so the
			// listener can add.
			for (long end = System.currentTimeMillis() + 5000; !sets.contains("drained") && System.currentTimeMillis() < end;)
				sets.wait(100);
			// Without the marker, indexOf gives -1, which Math.max turns into 0, so the result is
			// empty. With [a, b, drained] it returns [a, b].
			List<String> sent = new ArrayList<String>(sets.subList(0, Math.max(0, sets.indexOf("drained"))));
			sets.clear();
			return sent;
		}
	}

	/** The value the stand-in holds in the card's context, "noSuchInstance" when none. */
	private static String onDevice(String oid) throws IOException {
		// Reads in context 1050000, the physical index newCard gives the card.
		return SnmpClientService.getInstance().getSnmpExecuter("127.0.0.1")
				.get(Collections.singletonList(new OID(oid)), "1050000").get(0).getVariable().toString();
	}

	private static void assertSets(String... expected) throws Exception {
		assertEquals(Arrays.asList(expected), setsSent());
	}

	@Test
	void addSOAMMdCreatesTheRowAndActivatesIt() throws Exception {
		Mdot1agCfmMdEntry md = new Mdot1agCfmMdEntry();
		md.setSnmpIndex("3");
		md.setAgCfmMdName("operator");
		md.setAgCfmMdMdLevel(4);

		assertTrue(card.addSOAMMd(md));

		// Status 5 (createAndWait) comes first, then both fields in one SET joined by "; ", then 1
		// (active), all at index 3.
		assertSets("5.2.1.8.3 = 5", "5.2.1.3.3 = operator; 5.2.1.4.3 = 4", "5.2.1.8.3 = 1");
		assertEquals("operator", onDevice(CFM + "5.2.1.3.3"));
		assertEquals("1", onDevice(CFM + "5.2.1.8.3"));
		assertTrue(card.getDot1agCfgMdEntrys().contains(md));
	}

	@Test
	void aSetTheDeviceRefusesFailsTheCallAndNothingIsAdded() {
		System.setProperty("snmp.write.community", "public");
		try {
			Mdot1agCfmMdEntry md = new Mdot1agCfmMdEntry();
			md.setSnmpIndex("6");

			assertThrows(UncheckedIOException.class, () -> card.addSOAMMd(md));

			assertTrue(card.getDot1agCfgMdEntrys().isEmpty());
		} finally {
			System.clearProperty("snmp.write.community");
		}
	}

	@Test
	void deleteSOAMMdDestroysTheRowAndDropsIt() throws Exception {
		Mdot1agCfmMdEntry md = new Mdot1agCfmMdEntry();
		md.setSnmpIndex("4");
		card.addSOAMMd(md);

		assertTrue(card.deleteSOAMMd(md));

		// The status at index 4 reads back as 6, the destroy value.
		assertEquals("6", onDevice(CFM + "5.2.1.8.4"));
		assertTrue(card.getDot1agCfgMdEntrys().isEmpty());
	}

	@Test
	void deleteMepAISClientDestroysTheRowAndDropsIt() throws Exception {
		MionSoamExtMepAisClientEntry client = new MionSoamExtMepAisClientEntry();
		card.addMepAISClient(client, "3.1.7.2");

		assertTrue(card.deleteMepAISClient(client));

		assertEquals("6", onDevice(EXT + "9.1.2.3.1.7.2"));
		assertTrue(card.getMepAISClients().isEmpty());
	}

	@Test
	void addSOAMMaBuildsTheFourRowsInOrder() throws Exception {
		Mdot1agCfmMaNetEntry ma = new Mdot1agCfmMaNetEntry();
		ma.setSnmpIndex("3.1");
		ma.setAgCfmMaNetName("ma1");
		MionSoamExtMaNetEntry maExt = new MionSoamExtMaNetEntry();
		maExt.setSnmpIndex("3.1");
		maExt.setSoamExtMaNetMegId("meg-a");
		Mdot1agCfmMaCompEntry comp = new Mdot1agCfmMaCompEntry(card);
		comp.setSnmpIndex("1.3.1");
		comp.setAgCfmMaCompPrimaryVlanId(100);
		MionSoamExtMaEntry compExt = new MionSoamExtMaEntry();
		compExt.setSnmpIndex("1.3.1");
		compExt.setSoamExtMaPortList("1,2");

		assertTrue(card.addSOAMMa(ma, maExt, comp, compExt));

		// The MA row and its extension are created and activated before the component row. That
		// row is indexed "1." plus the MA index 3.1, and its extension follows.
		assertSets("6.1.1.5.3.1 = 5", "6.1.1.3.3.1 = ma1", "ext.1.1.2.3.1 = meg-a", "6.1.1.5.3.1 = 1",
				"6.2.1.6.1.3.1 = 5", "6.2.1.2.1.3.1 = 100", "ext.2.1.1.1.3.1 = 1,2", "6.2.1.6.1.3.1 = 1");
		assertEquals("1", onDevice(CFM + "6.2.1.6.1.3.1"));
		assertEquals(1, card.getDot1agCfmMaComps().size());
	}

	@Test
	void addSOAMMaWithAnEntryMissingSendsNothing() throws Exception {
		Mdot1agCfmMaNetEntry ma = new Mdot1agCfmMaNetEntry();
		ma.setSnmpIndex("3.2");
		ma.setAgCfmMaNetName("ma2");

		// compExt is null, so addSOAMMa returns false before any SET is sent.
		assertFalse(card.addSOAMMa(ma, new MionSoamExtMaNetEntry(), new Mdot1agCfmMaCompEntry(card), null));

		assertEquals("noSuchInstance", onDevice(CFM + "6.1.1.3.3.2"));
		assertTrue(setsSent().isEmpty());
		assertTrue(card.getDot1agCfgMaEntrys().isEmpty());
	}

	@Test
	void deleteSOAMMaDestroysTheComponentRowThenTheMaRow() throws Exception {
		Mdot1agCfmMaNetEntry ma = new Mdot1agCfmMaNetEntry();
		ma.setSnmpIndex("5.2");
		ma.setParent(card);
		card.getDot1agCfgMaEntrys().add(ma);

		assertTrue(card.deleteSOAMMa(ma));

		// Component row 1.5.2 is destroyed before MA row 5.2.
		assertSets("6.2.1.6.1.5.2 = 6", "6.1.1.5.5.2 = 6");
		assertTrue(card.getDot1agCfgMaEntrys().isEmpty());
	}

	@Test
	void addSOAMMepOfMegIndexesTheMepUnderTheMeg() throws Exception {
		Mdot1agCfmMepEntry mep = new Mdot1agCfmMepEntry();
		mep.setAgCfmMepIfIndex(1050100);

		card.addSOAMMepOfMeg(mep, "4", "7");

		// The MEP row's index is 0.4.7: a 0, then the MEG index 4 and MEP index 7 passed in.
		assertSets("7.1.1.45.0.4.7 = 5", "7.1.1.2.0.4.7 = 1050100", "7.1.1.45.0.4.7 = 1");
		assertEquals("1", onDevice(CFM + "7.1.1.45.0.4.7"));
	}

	@Test
	void addSOAMMegWithAnIndexThatIsNoNumberFailsAfterCreateAndWait() throws Exception {
		MionSoamExtMegEntry meg = new MionSoamExtMegEntry();
		meg.setSoamExtMegName("meg");

		assertThrows(NumberFormatException.class, () -> card.addSOAMMeg(meg, "2.1"));

		assertEquals("5", onDevice(EXT + "3.1.4.2.1"));
		assertEquals("noSuchInstance", onDevice(EXT + "3.1.2.2.1"));
		assertTrue(card.getSoamExtMegEntrys().isEmpty());
	}

	@Test
	void editMepDMSendsTheStatusBeforeTheFields() throws Exception {
		MionSoamExtMepDmExtension dm = new MionSoamExtMepDmExtension();
		dm.setParent(card);
		dm.setSnmpIndex("3.1.7");
		dm.setSoamExtMepDmExtensionDestMepId(9);

		assertTrue(card.editMepDM(dm));

		// Status 5 goes out before destination MEP ID 9, and no activating SET follows.
		assertSets("ext.4.1.1.3.1.7 = 5", "ext.4.1.2.3.1.7 = 9");
		assertEquals("9", onDevice(EXT + "4.1.2.3.1.7"));
	}
}
