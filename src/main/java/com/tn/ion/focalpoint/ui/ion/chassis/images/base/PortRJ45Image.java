package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * An upright 49x49 RJ45 port with its duplex LED top left and its LACT LED top right, both 8x14.
 */
public class PortRJ45Image extends AbstractImage
{
	private final int w = 49;
	private final int h = 49;
	private final BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D g2d = buffImage.createGraphics();
	private final LedRecImage imgDuplexLed = new LedRecImage();
	private final LedRecImage imgLactLed = new LedRecImage();

	private Color ledLactColor = Color.GRAY;
	private Color ledDuplexColor = Color.GRAY;

	public Image getImage()
	{
		return buffImage;
	}

	public void setLedLactColor(Color color)
	{
		ledLactColor = color;
	}

	public void setLedDuplexColor(Color color)
	{
		ledDuplexColor = color;
	}

	public void updateImage()
	{
		g2d.setColor(BASE_COLOR);
		g2d.fillRect(0, 0, w, h);
		g2d.drawImage(getImage(IMAGE_PORT_RJ45), 0, 0, null);
		// As in LedRecImage, a color it has not loaded yet leaves the LED GRAY.
		imgDuplexLed.setColor(ledDuplexColor);
		drawImage(g2d, imgDuplexLed, 4, 2);
		imgLactLed.setColor(ledLactColor);
		drawImage(g2d, imgLactLed, 37, 2);
	}
}
