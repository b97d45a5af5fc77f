package com.tn.ion.focalpoint.mo.util;

/**
 * The physical-index scheme of a chassis: chassis c is c*1000000; the card or power supply in slot
 * s is c*1000000 + s*10000, the slot itself that plus 99; port p of a card is the card plus p*100;
 * sensor or fan k (1..98) of a card is the card plus k.
 */
public class IonPhysicalIndexParser
{
	private static final int CHASSIS = 1000000;
	private static final int SLOT = 10000;
	private static final int PORT = 100;

	private final int index;

	public IonPhysicalIndexParser(String physicalIndex)
	{
		this.index = Integer.parseInt(physicalIndex.trim());
	}

	public int getChassisId()
	{
		return index / CHASSIS;
	}

	public int getSlotId()
	{
		return index / SLOT % 100;
	}

	public static int getCardPhysicalIndex(int chassisId, int slotId)
	{
		return chassisId * CHASSIS + slotId * SLOT;
	}

	public static int getPortIndex(int cardPhysicalIndex, int portId)
	{
		return cardPhysicalIndex + portId * PORT;
	}
}
