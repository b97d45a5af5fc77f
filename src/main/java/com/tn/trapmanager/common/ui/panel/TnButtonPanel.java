/*
 * A JPanel whose FlowLayout puts buttons at the leading edge: left in left-to-right orientation,
 * right otherwise.
 */
package com.tn.trapmanager.common.ui.panel;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * A row of buttons, leading-aligned.
 */
public class TnButtonPanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	public TnButtonPanel()
	{
		super(new FlowLayout(FlowLayout.LEADING));
	}
}
