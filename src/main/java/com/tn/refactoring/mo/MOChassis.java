package com.tn.refactoring.mo;

/**
 * A chassis; its model ("ION106" or another) decides the layout of its slots.
 */
public class MOChassis extends MO
{
	public MOChassis(String ip, String physicalIndex, String physicalName, String physicalModel, String label, int parentRelPos)
	{
		super(ip, physicalIndex, physicalName, physicalModel, label, parentRelPos);
	}
}
