package com.tn.ion.focalpoint.ui.utils;

import com.tn.trapmanager.common.ui.panel.TnBorderedPanel;

/**
 * The titled panel of the detail views: TnBorderedPanel under the name the views use.
 */
public class BorderedPanel extends TnBorderedPanel
{
	private static final long serialVersionUID = 1L;

	public BorderedPanel(String title)
	{
		super(title);
	}
}
