/*
 * Discovers the chassis tree through the TopologyManager singleton while a DeviceStandIn answers
 * from a data file. It then checks slots, cards, ports, power supplies and fans by number. Each
 * test starts its own device and points snmp.port at it, and AfterEach stops it. The last test
 * shows that a power change made on the device is seen only once the tree is older than
 * TopologyManager.POLLING_PERIOD.
 */
package com.tn.refactoring.topology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOFan;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.mo.MOPowerSupply;
import com.tn.refactoring.mo.MOSlot;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import stubs.DeviceStandIn;

class TopologyManagerTest
{
	private DeviceStandIn standIn;

	/**
	 * Starts the device from the named file, points snmp.port at its port and returns the first
	 * chassis found at 127.0.0.1.
	 */
	private MOChassis discover(String data) throws Exception
	{
		standIn = DeviceStandIn.start(data, 0);
		System.setProperty("snmp.port", String.valueOf(standIn.getPort()));
		return TopologyManager.getInstance().getChassis("127.0.0.1").get(0);
	}

	@AfterEach
	void stop()
	{
		standIn.stop();
	}

	/** The slots of a chassis by number. */
	private static Map<Integer, MOSlot> slots(MOChassis chassis)
	{
		// Every child of a chassis is cast to MOSlot. A later slot with the same number replaces
		// an earlier one in the map.
		Map<Integer, MOSlot> slots = new HashMap<Integer, MOSlot>();
		for (MO each : chassis.getChildren())
			slots.put(((MOSlot) each).getSlotNumber(), (MOSlot) each);
		return slots;
	}

	private static MOCard card(MOSlot slot)
	{
		// Returns the slot's first child as its card, or null for a slot without children.
		return slot.getChildrenSize() == 0 ? null : (MOCard) slot.getChildren().get(0);
	}

	@Test
	void nineteenSlotChassis() throws Exception
	{
		MOChassis chassis = discover("chassis19.txt");
		assertEquals("ION219", chassis.getPhysicalModel());
		Map<Integer, MOSlot> slots = slots(chassis);
		// The map holds 21 slots. Numbers beyond 19 appear too, such as slot 22, which holds a
		// power supply.
		assertEquals(21, slots.size());
		assertEquals(CardTypeEnum.AGENTCARD, card(slots.get(1)).getTypeEnum());
		assertEquals(CardTypeEnum.C3221, card(slots.get(9)).getTypeEnum());
		assertEquals(CardTypeEnum.C6110, card(slots.get(14)).getTypeEnum());
		// Slot 14 holds a C6110 while slot 15 has no card of its own.
		assertEquals(14, card(slots.get(14)).getSlotNumber());
		assertNull(card(slots.get(15)), "the double-wide card's second slot holds no card of its own");
		assertEquals(3, card(slots.get(8)).getChildrenSize());
		// Card 8 has three children, and the one at list position 1 is port 2.
		assertEquals(2, ((MOPort) card(slots.get(8)).getChildren().get(1)).getPortNumber());
		// Slot 18 is powered and slot 19 is not, and the unpowered slot shows no card.
		assertTrue(slots.get(18).isPowerON());
		assertFalse(slots.get(19).isPowerON());
		assertNull(card(slots.get(19)));

		MOPowerSupply al = (MOPowerSupply) card(slots.get(22));
		assertTrue(al.isAL());
		assertEquals(CardTypeEnum.POWERSUPPLY, al.getTypeEnum());
		assertFalse(((MOPowerSupply) card(slots.get(18))).isAL());
		assertEquals(2, ((MOFan) al.getChildren().get(4)).getFanNumber());
		// Looking up 1220003 by index returns a child of the very same power-supply object held in
		// the tree, checked with ==.
		assertTrue(TopologyManager.getInstance().getMO("127.0.0.1", "1220003").getParent() == al);
	}

	@Test
	void ion106() throws Exception
	{
		Map<Integer, MOSlot> slots = slots(discover("ion106.txt"));
		assertEquals(8, slots.size());
		assertEquals(CardTypeEnum.C4110, card(slots.get(1)).getTypeEnum());
		assertEquals(CardTypeEnum.C6111, card(slots.get(4)).getTypeEnum());
		assertNull(card(slots.get(3)));
		assertNull(card(slots.get(6)));
		assertEquals("IONPS-A-R1", card(slots.get(22)).getPhysicalName());
	}

	/** A slot powered off loses its card once the tree is older than the polling period; powered on, it is back. */
	@Test
	void powerChangeShowsAfterPollingPeriod() throws Exception
	{
		discover("chassis19.txt");
		TopologyManager topology = TopologyManager.getInstance();
		assertTrue(topology.getMO("127.0.0.1", "1030000") instanceof MOCard);
		// Writes power status 2 to row 1000000.3. Until the tree ages past the polling period,
		// 1030000 is still found as an MOCard in the existing tree.
		SnmpClientService.getInstance().getSnmpExecuter("127.0.0.1").setTableCell(MibTableDef.ionChassisSlotPowerStatus, new JavaValue("2"), "1000000.3", null);
		assertTrue(topology.getMO("127.0.0.1", "1030000") instanceof MOCard, "answered from the tree until it is old");

		// After the polling period plus 200 ms the tree is read again: the card is gone, and the
		// MO at 1030099 is an MOSlot reporting power off.
		Thread.sleep(TopologyManager.POLLING_PERIOD + 200);
		assertNull(topology.getMO("127.0.0.1", "1030000"));
		assertFalse(((MOSlot) topology.getMO("127.0.0.1", "1030099")).isPowerON());

		// Writing 1 and waiting another period brings the card back.
		SnmpClientService.getInstance().getSnmpExecuter("127.0.0.1").setTableCell(MibTableDef.ionChassisSlotPowerStatus, new JavaValue("1"), "1000000.3", null);
		Thread.sleep(TopologyManager.POLLING_PERIOD + 200);
		assertTrue(topology.getMO("127.0.0.1", "1030000") instanceof MOCard);
	}
}
