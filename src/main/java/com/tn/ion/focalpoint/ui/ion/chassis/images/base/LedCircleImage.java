package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * A round 10x10 LED filled with its color, GRAY until a color is set.
 */
public class LedCircleImage extends AbstractImage
{
	private final int w = 10;
	private final int h = 10;
	private final BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D g2d = buffImage.createGraphics();

	private Color color = Color.GRAY;

	/**
	 * A null color keeps the current one.
	 */
	public void setColor(Color color)
	{
		if (color != null)
		{
			this.color = color;
		}
	}

	public Image getImage()
	{
		return buffImage;
	}

	public void updateImage()
	{
		g2d.setColor(BASE_COLOR);
		g2d.fillRect(0, 0, w, h);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setColor(color);
		g2d.fillOval(0, 0, w, h);
	}
}
