package com.tn.ion.focalpoint.ui.utils;

/**
 * Told before an FPTabbedPane switches tabs; it may veto the switch.
 */
public interface TabWillChangeListener
{
	void tabWillChange(TabChangeEvent e) throws TabChangeVetoException;
}
