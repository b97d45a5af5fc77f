package com.tn.ion.focalpoint.ui.utils;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * An image icon that can be drawn scaled to a given size; it keeps that size when its image is
 * swapped.
 */
public class TransformImageIcon extends ImageIcon
{
	private static final long serialVersionUID = 1L;

	/** The drawn size; -1 for the image's own size. */
	private int width = -1;
	private int height = -1;

	public TransformImageIcon(Image image)
	{
		super(image);
	}

	/** Draws the image at this size from now on. */
	public void scaleTo(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	@Override
	public int getIconWidth()
	{
		return width < 0 ? super.getIconWidth() : width;
	}

	@Override
	public int getIconHeight()
	{
		return height < 0 ? super.getIconHeight() : height;
	}

	@Override
	public synchronized void paintIcon(Component c, Graphics g, int x, int y)
	{
		g.drawImage(getImage(), x, y, getIconWidth(), getIconHeight(), c);
	}
}
