package com.tn.refactoring.mo;

/**
 * A port of a card.
 */
public class MOPort extends MO
{
	public MOPort(String ip, String physicalIndex, String physicalName, String physicalModel, String label, int parentRelPos)
	{
		super(ip, physicalIndex, physicalName, physicalModel, label, parentRelPos);
	}

	/** The port number, from 1. */
	public int getPortNumber()
	{
		return getParentRelPos();
	}
}
