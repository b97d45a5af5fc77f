/*
 * Paints the horizontal mini USB female port resource onto a fixed 30 by 24 image, using a single
 * Graphics reused across updates.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class PortUsbMiniFemaleImageH extends AbstractImage
{
    private final int w = 30;
    private final int h = 24;
    private final BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    private final Graphics2D g2d = buffImage.createGraphics();

    public Image getImage()
    {
        return buffImage;
    }

    @Override
    public void updateImage()
    {
        // Repainting the full canvas with BASE_COLOR first means repeated calls replace the
        // drawing instead of accumulating it.
        g2d.setColor(BASE_COLOR);
        g2d.fillRect(0, 0, w, h);
        Image imagePort = getImage(IMAGE_PORT_USB_MINI_FEMALE_H);
        g2d.drawImage(imagePort, 0, 0, null);
    }
}
