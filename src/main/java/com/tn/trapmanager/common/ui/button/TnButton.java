/*
 * Adds nothing to JButton beyond a constructor that takes the label.
 */
package com.tn.trapmanager.common.ui.button;

import javax.swing.JButton;

/**
 * The program's push button.
 */
public class TnButton extends JButton
{
	private static final long serialVersionUID = 1L;

	public TnButton(String text)
	{
		super(text);
	}
}
