/*
 * Composes a 49 by 49 RJ45 port picture, optionally with two rectangular LEDs along its top edge,
 * and keeps the result in the image returned by getImage. updateImage paints into a scratch image
 * first. It then copies that image pixel by pixel into buffImage, mirroring it left to right when
 * angle is 180. LED colors passed to the two setters take effect only on the next updateImage
 * call.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class PortRJ45ImageH extends AbstractImage
{
    private final int w = 49;
    private final int h = 49;
    /**
     * Created once and never replaced, so a caller holding the returned Image sees every later
     * update.
     */
    private final BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);

    private Color ledLactColor = Color.GRAY;
    private Color ledDuplexColor = Color.GRAY;
    private boolean hasLED = true;

    private int angle = 0;

    public PortRJ45ImageH()
    {
        this(true);
    }

    public PortRJ45ImageH(int angle)
    {
        this(true);
        this.angle = angle;
    }

    public PortRJ45ImageH(boolean hasLED)
    {
        this(hasLED, 0);
    }

    public PortRJ45ImageH(boolean hasLED, int angle)
    {
        this.hasLED = hasLED;
        this.angle = angle;
    }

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
        final BufferedImage portImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        final Graphics2D portG2d = portImage.createGraphics();
        portG2d.setColor(BASE_COLOR);
        portG2d.fillRect(0, 0, w, h);
        // The LEDs get the port's angle, so they are drawn horizontal at 90 and vertical at any
        // other angle.
        LedRecImage imgLeftLed = new LedRecImage(angle);
        LedRecImage imgRightLed = new LedRecImage(angle);

        Image imagePort = getImage(IMAGE_PORT_RJ45_H);
        portG2d.drawImage(imagePort, 0, 0, null);

        final boolean isAngle180 = (angle == 180);

        if (hasLED)
        {
            imgLeftLed.setColor(ledDuplexColor);
            imgLeftLed.updateImage();
            // The duplex LED sits at x 4 and the link activity LED at x 34, both 2 pixels from the
            // top. With hasLED false only the port picture is drawn.
            portG2d.drawImage(imgLeftLed.getImage(), 4, 2, imgLeftLed.getWidth(), imgLeftLed.getHeight(),
                    null);
            imgRightLed.setColor(ledLactColor);
            imgRightLed.updateImage();
            portG2d.drawImage(imgRightLed.getImage(), 34, 2, imgRightLed.getWidth(), imgRightLed
                    .getHeight(), null);
        }
        portG2d.dispose();

        if (isAngle180)
        {
            for (int i = 0; i < w; i++)
            {
                for (int j = 0; j < h; j++)
                {
                    // Column i lands at w - i - 1, so with w of 49 column 0 goes to 48 and column
                    // 48 goes to 0. Rows stay in place.
                    buffImage.setRGB((w - i - 1), j, portImage.getRGB(i, j));
                }
            }
        }
        else
        {
            for (int i = 0; i < w; i++)
            {
                for (int j = 0; j < h; j++)
                {
                    buffImage.setRGB(i, j, portImage.getRGB(i, j));
                }
            }
        }
    }
}
