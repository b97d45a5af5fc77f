/*
 * Base for 320 by 80 card face images. Subclasses share the protected canvas and Graphics. They
 * call super.updateImage to clear the face to BASE_COLOR and place the screw, then draw their own
 * parts on top.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public abstract class CardImageH extends AbstractImage
{
    protected final int w = 320;
    protected final int h = 80;
    protected final BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    protected final Graphics2D g2d = buffImage.createGraphics();
    /**
     * Set only by the constructors, and the no-argument constructor keeps the screw.
     */
    private boolean hasScrew = true;

    private String modelString;

    protected CardImageH()
    {
        this(true);
    }

    protected CardImageH(boolean hasScrew)
    {
        this.hasScrew = hasScrew;
    }

    public final Image getImage()
    {
        return buffImage;
    }

    public void updateImage()
    {
        g2d.setBackground(BASE_COLOR);
        g2d.clearRect(0, 0, w, h);

        if (hasScrew)
        {
            Image screwImage = getImage(IMAGE_SCREW);
            screwImage.getWidth(null);

            // The screw is drawn at x 10, y 24 on the freshly cleared face.
            g2d.drawImage(screwImage, 10, 24, null);
        }
    }

    /**
     * Use the color corresponding to the Port LACT.
     * 
     * @param portNumber
     *            starts at 1
     */
    protected Color getLactColor(int portNumber)
    {
        // Default for cards without port state: every port reads GRAY. Subclasses override both
        // color lookups to show real state.
        return Color.GRAY;
    }

    protected Color getDuplexColor(int portNumber)
    {
        return Color.GRAY;
    }
}
