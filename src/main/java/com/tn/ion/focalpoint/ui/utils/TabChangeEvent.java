package com.tn.ion.focalpoint.ui.utils;

import java.util.EventObject;

/**
 * A coming tab switch, with the index of the tab being selected.
 */
public class TabChangeEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	private final int targetIndex;

	public TabChangeEvent(Object source, int targetIndex)
	{
		super(source);
		this.targetIndex = targetIndex;
	}

	public int getTargetIndex()
	{
		return targetIndex;
	}
}
