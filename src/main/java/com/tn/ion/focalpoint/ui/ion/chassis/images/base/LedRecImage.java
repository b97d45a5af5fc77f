/*
 * Renders a small rectangular status LED into its own image: a BASE_COLOR background with the
 * resource picture for the current color drawn on top. The color-to-picture map is static and
 * shared by every instance, and each updateImage call refills it with the horizontal set when
 * angle is 90 or the vertical set otherwise. setColor accepts only colors present as map keys, and
 * fills the map first if it is still empty. getImage returns null until updateImage has run.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;

public class LedRecImage extends AbstractImage
{
    /**
     * Shared by all instances. Its keys are the five colors ORANGE, YELLOW, GREEN, GRAY and RED.
     */
    private static final HashMap<Color, Image> color_image_map = new HashMap<Color, Image>();

    BufferedImage buffImage;

    private Color color;

    private int w, h;

    private int angle;

    public LedRecImage()
    {
        this.color = Color.GRAY;
        this.w = 14;
        this.h = 14;
        this.angle = 0;
    }

    public LedRecImage(int angle)
    {
        this();
        this.angle = angle;
    }

    public void setColor(Color color)
    {
        if (color == null)
        {
            return;
        }

        // Only colors loaded as keys are accepted. The map is empty until some instance has run
        // updateImage, so the first call loads it.
        if (color_image_map.isEmpty())
        {
            updateImage();
        }
        if (color_image_map.containsKey(color))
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
        // Only exactly 90 selects the horizontal pictures and a 14 by 8 canvas. 0, 180 or any
        // other value gives 8 by 14.
        final boolean isAngle90 = (angle == 90);

        if (isAngle90)
        {
            color_image_map.put(Color.ORANGE, getImage(IMAGE_LED_REC_ORANGE_H));
            color_image_map.put(Color.YELLOW, getImage(IMAGE_LED_REC_YELLOW_H));
            color_image_map.put(Color.GREEN, getImage(IMAGE_LED_REC_GREEN_H));
            color_image_map.put(Color.GRAY, getImage(IMAGE_LED_REC_GRAY_H));
            color_image_map.put(Color.RED, getImage(IMAGE_LED_REC_RED_H));
            w = 14;
            h = 8;
        }
        else
        {
            color_image_map.put(Color.ORANGE, getImage(IMAGE_LED_REC_ORANGE));
            color_image_map.put(Color.YELLOW, getImage(IMAGE_LED_REC_YELLOW));
            color_image_map.put(Color.GREEN, getImage(IMAGE_LED_REC_GREEN));
            color_image_map.put(Color.GRAY, getImage(IMAGE_LED_REC_GRAY));
            color_image_map.put(Color.RED, getImage(IMAGE_LED_REC_RED));
            w = 8;
            h = 14;
        }

        buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = buffImage.createGraphics();
        g2d.setColor(BASE_COLOR);
        g2d.fillRect(0, 0, w, h);
        // color is only ever GRAY or a color that passed the key check, so the lookup finds a
        // picture once the map is filled.
        Image image = color_image_map.get(color);
        g2d.drawImage(image, 0, 0, null);
        g2d.dispose();
    }
}
