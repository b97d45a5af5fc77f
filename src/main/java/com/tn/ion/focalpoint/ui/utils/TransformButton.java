package com.tn.ion.focalpoint.ui.utils;

import java.awt.Dimension;

import javax.swing.JButton;

/**
 * A button that can be resized as a whole: its size and, for a TransformImageIcon, its icon.
 */
public class TransformButton extends JButton
{
	private static final long serialVersionUID = 1L;

	/** Gives the button (and its scalable icon) this size. */
	public void scaleTo(double width, double height)
	{
		Dimension d = new Dimension((int) width, (int) height);
		if (getIcon() instanceof TransformImageIcon) {
			((TransformImageIcon) getIcon()).scaleTo(d.width, d.height);
		}
		setPreferredSize(d);
		setMinimumSize(d);
		setMaximumSize(d);
		revalidate();
		repaint();
	}
}
