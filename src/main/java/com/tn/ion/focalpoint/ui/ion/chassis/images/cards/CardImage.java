package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * An upright 80x320 card face, the twin of CardImageH. Subclasses call super.updateImage first,
 * then draw their parts into g2d on top of it.
 */
public abstract class CardImage extends AbstractImage
{
	protected final int w = 80;
	protected final int h = 320;
	protected final BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
	protected final Graphics2D g2d = buffImage.createGraphics();

	protected CardImage()
	{
	}

	public final Image getImage()
	{
		return buffImage;
	}

	/**
	 * Clears the face and draws the screw at (24, 10), where CardImageH's (10, 24) lands when
	 * turned upright.
	 */
	public void updateImage()
	{
		g2d.setColor(BASE_COLOR);
		g2d.fillRect(0, 0, w, h);
		g2d.drawImage(getImage(IMAGE_SCREW), 24, 10, null);
	}

	/**
	 * Use the color corresponding to the Port LACT.
	 * 
	 * @param portNumber
	 *            starts at 1
	 */
	protected Color getLactColor(int portNumber)
	{
		return Color.GRAY;
	}

	/**
	 * Defaults to GRAY. Subclasses override this and getLactColor per port.
	 */
	protected Color getDuplexColor(int portNumber)
	{
		return Color.GRAY;
	}
}
