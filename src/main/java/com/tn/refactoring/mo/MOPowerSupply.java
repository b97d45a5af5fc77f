package com.tn.refactoring.mo;

/**
 * A power supply in a slot; its children are its sensors and fans.
 */
public class MOPowerSupply extends MOCard
{
	public MOPowerSupply(String ip, String physicalIndex, String physicalName, String physicalModel, String label, int parentRelPos)
	{
		super(ip, physicalIndex, physicalName, physicalModel, label, parentRelPos);
	}

	/** Whether this is one unit of an IONPS-AL pair. */
	public boolean isAL()
	{
		return getPhysicalName() != null && getPhysicalName().startsWith("IONPS-AL");
	}
}
