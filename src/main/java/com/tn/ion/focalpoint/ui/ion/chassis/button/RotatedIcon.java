package com.tn.ion.focalpoint.ui.ion.chassis.button;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/**
 * An icon turned a quarter: DOWN turns it clockwise, so a text reads from top to bottom.
 */
public class RotatedIcon implements Icon
{
	public enum Rotate
	{
		DOWN
	}

	private final Icon icon;

	public RotatedIcon(Icon icon, Rotate rotate)
	{
		this.icon = icon;
	}

	public int getIconWidth()
	{
		return icon.getIconHeight();
	}

	public int getIconHeight()
	{
		return icon.getIconWidth();
	}

	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(x + getIconWidth(), y);
		g2.rotate(Math.PI / 2);
		icon.paintIcon(c, g2, 0, 0);
		g2.dispose();
	}
}
