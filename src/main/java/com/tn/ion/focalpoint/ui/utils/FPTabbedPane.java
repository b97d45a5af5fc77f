package com.tn.ion.focalpoint.ui.utils;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * A tabbed pane whose listeners are told before a tab is selected, with its index, and may veto
 * the switch.
 */
public class FPTabbedPane extends JTabbedPane
{
	private static final long serialVersionUID = 1L;

	private final List<TabWillChangeListener> listeners = new ArrayList<TabWillChangeListener>();

	public void addTabWillChangeListener(TabWillChangeListener listener)
	{
		listeners.add(listener);
	}

	/** Adds a tab that shows the panel in a scroll pane. */
	public void addTabWithScrollPane(String title, JPanel panel)
	{
		addTab(title, new JScrollPane(panel));
	}

	@Override
	public void setSelectedIndex(int index)
	{
		try {
			for (TabWillChangeListener listener : listeners)
				listener.tabWillChange(new TabChangeEvent(this, index));
		} catch (TabChangeVetoException e) {
			return;
		}
		super.setSelectedIndex(index);
	}
}
