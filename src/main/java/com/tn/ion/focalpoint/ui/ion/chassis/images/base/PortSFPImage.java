/*
 * Draws the IMAGE_PORT_SFP picture at the origin over the card color in a reused 40x58 buffer;
 * getImage shows a black buffer until updateImage has run once.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * An upright 40x58 SFP port (the PortSFPImageH picture turned).
 */
public class PortSFPImage extends AbstractImage
{
	private final int w = 40;
	private final int h = 58;
	private final BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D g2d = buffImage.createGraphics();

	public Image getImage()
	{
		return buffImage;
	}

	public void updateImage()
	{
		// Clearing first keeps uncovered pixels in BASE_COLOR on each redraw.
		g2d.setColor(BASE_COLOR);
		g2d.fillRect(0, 0, w, h);
		g2d.drawImage(getImage(IMAGE_PORT_SFP), 0, 0, null);
	}
}
