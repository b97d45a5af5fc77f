package com.tn.refactoring.mo;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the managed-object tree of one device, built from its entPhysicalTable: chassis,
 * slots, cards and power supplies, ports, sensors and fans.
 */
public class MO
{
	private final String ip;
	private final String physicalIndex;
	private final String physicalName;
	private final String physicalModel;
	private final String label;
	private final int parentRelPos;
	private MO parent;
	private final List<MO> children = new ArrayList<MO>();

	public MO(String ip, String physicalIndex, String physicalName, String physicalModel, String label, int parentRelPos)
	{
		this.ip = ip;
		this.physicalIndex = physicalIndex;
		this.physicalName = physicalName;
		this.physicalModel = physicalModel;
		this.label = label;
		this.parentRelPos = parentRelPos;
	}

	public String getIP()
	{
		return ip;
	}

	public String getPhysicalIndex()
	{
		return physicalIndex;
	}

	/** entPhysicalName. */
	public String getPhysicalName()
	{
		return physicalName;
	}

	/** entPhysicalModelName. */
	public String getPhysicalModel()
	{
		return physicalModel;
	}

	/** entPhysicalDescr. */
	public String getLabel()
	{
		return label;
	}

	/** entPhysicalParentRelPos: the slot, port, fan or sensor number. */
	protected int getParentRelPos()
	{
		return parentRelPos;
	}

	public MO getParent()
	{
		return parent;
	}

	public List<MO> getChildren()
	{
		return children;
	}

	public int getChildrenSize()
	{
		return children.size();
	}

	public void addChild(MO child)
	{
		child.parent = this;
		children.add(child);
	}

	@Override
	public String toString()
	{
		return physicalName;
	}
}
