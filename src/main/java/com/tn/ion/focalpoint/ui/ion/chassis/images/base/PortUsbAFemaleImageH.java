/*
 * Paints the horizontal USB A female port resource onto a 17 by 44 image, through a single
 * Graphics kept for the object's life.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class PortUsbAFemaleImageH extends AbstractImage
{
    private final int w = 17;
    private final int h = 44;
    private BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    private Graphics2D g2d = buffImage.createGraphics();

    public Image getImage()
    {
        return buffImage;
    }

    public void updateImage()
    {
        // clearRect fills with the background color set here, which gives BASE_COLOR without
        // changing the Graphics paint color.
        g2d.setBackground(BASE_COLOR);
        g2d.clearRect(0, 0, w, h);
        Image imagePort = getImage(IMAGE_PORT_USB_A_FEMALE_H);
        g2d.drawImage(imagePort, 0, 0, null);
    }
}
