package com.tn.refactoring.mo;

/**
 * A fan of a power supply.
 */
public class MOFan extends MO
{
	public MOFan(String ip, String physicalIndex, String physicalName, String physicalModel, String label, int parentRelPos)
	{
		super(ip, physicalIndex, physicalName, physicalModel, label, parentRelPos);
	}

	/** 1 for the first fan, 2 for the second. */
	public int getFanNumber()
	{
		return getParentRelPos();
	}
}
