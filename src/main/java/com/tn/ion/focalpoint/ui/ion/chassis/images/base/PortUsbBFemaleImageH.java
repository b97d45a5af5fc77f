/*
 * Paints the horizontal USB B female port resource onto a fixed 44 by 44 image, using one Graphics
 * created with the object.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class PortUsbBFemaleImageH extends AbstractImage
{
    private final int w = 44;
    private final int h = 44;
    private final BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    private final Graphics2D g2d = buffImage.createGraphics();

    public Image getImage()
    {
        return buffImage;
    }

    public void updateImage()
    {
        // Filling the full square before drawing means each call replaces the previous picture
        // rather than layering over it.
        g2d.setColor(BASE_COLOR);
        g2d.fillRect(0, 0, w, h);
        Image imagePort = getImage(IMAGE_PORT_USB_B_FEMALE_H);
        g2d.drawImage(imagePort, 0, 0, null);
    }
}
