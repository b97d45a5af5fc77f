package com.tn.refactoring.mo;

/**
 * A slot of a chassis; its child, if any, is the card or power supply in it.
 */
public class MOSlot extends MO
{
	private final boolean powerON;

	public MOSlot(String ip, String physicalIndex, String physicalName, String physicalModel, String label, int parentRelPos, boolean powerON)
	{
		super(ip, physicalIndex, physicalName, physicalModel, label, parentRelPos);
		this.powerON = powerON;
	}

	/** The slot number, from 1. */
	public int getSlotNumber()
	{
		return getParentRelPos();
	}

	/** Whether ionChassisSlotPowerStatus reports the slot powered on. */
	public boolean isPowerON()
	{
		return powerON;
	}
}
