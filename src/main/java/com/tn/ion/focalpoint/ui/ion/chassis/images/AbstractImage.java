/*
 * Base for card and element images: subclasses supply getImage and updateImage, and callers read
 * size and draw through them. When the class is initialised, every IMAGE_ path constant is loaded
 * from the classpath into one shared static map, which getImage(String) reads. drawImage lets a
 * composite image refresh and paint a child image at a position. getRotateImage gives 90 and 180
 * degree rotations of any loaded image.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.HashMap;

import javax.swing.ImageIcon;

public abstract class AbstractImage {

	protected static final Color									BASE_COLOR			= Color.BLACK;

	protected static final Font										FONT_8_PLAIN		= new Font("Arial", Font.PLAIN, 8);
	protected static final Font										FONT_8_BOLD			= new Font("Arial", Font.BOLD, 8);

	protected static final String									IMAGE_SCREW						= "/elements/screw.png";
	protected static final String									IMAGE_SWITCH_H					= "/elements/card_switch_h.png";
	protected static final String									IMAGE_SWITCH_V					= "/elements/card_switch_v.png";

	protected static final String									IMAGE_LED_REC_ORANGE			= "/elements/led_rect_orange.gif";
	protected static final String									IMAGE_LED_REC_ORANGE_H			= "/elements/led_rect_orange_H.gif";
	protected static final String									IMAGE_LED_REC_YELLOW			= "/elements/led_rect_yellow.gif";									
	protected static final String									IMAGE_LED_REC_YELLOW_H			= "/elements/led_rect_yellow_H.gif";
	
	protected static final String									IMAGE_LED_REC_GRAY				= "/elements/led_rect_gray.gif";
	protected static final String									IMAGE_LED_REC_GRAY_H			= "/elements/led_rect_gray_H.gif";
	protected static final String									IMAGE_LED_REC_RED				= "/elements/led_rect_red.gif";
	protected static final String									IMAGE_LED_REC_RED_H				= "/elements/led_rect_red_H.gif";
	protected static final String									IMAGE_LED_REC_GREEN				= "/elements/led_rect_green.gif";
	protected static final String									IMAGE_LED_REC_GREEN_H			= "/elements/led_rect_green_H.gif";

	protected static final String									IMAGE_PORT_RJ45					= "/elements/port_rj45.png";
	protected static final String									IMAGE_PORT_RJ45_H				= "/elements/port_rj45_H.png";

	protected static final String									IMAGE_PORT_SC					= "/elements/port_sc.gif";
	protected static final String									IMAGE_PORT_SC_H					= "/elements/port_sc_H.gif";

	protected static final String									IMAGE_PORT_ST					= "/elements/port_st.gif";
	protected static final String									IMAGE_PORT_ST_H 				= "/elements/port_st_H.gif";

	protected static final String									IMAGE_PORT_SFP					= "/elements/port_sfp.png";
	protected static final String									IMAGE_PORT_SFP_H 				= "/elements/port_sfp_H.png";
	
	protected static final String 									IMAGE_PORT_USB_A_FEMALE			="/elements/port_usb_a_female.png";
	protected static final String 									IMAGE_PORT_USB_A_FEMALE_H       ="/elements/port_usb_a_female_H.png";
	protected static final String 									IMAGE_PORT_USB_B_FEMALE 		="/elements/port_usb_b_female.png";
	protected static final String 									IMAGE_PORT_USB_B_FEMALE_H 		="/elements/port_usb_b_female_H.png";
	protected static final String 									IMAGE_PORT_USB_MINI_FEMALE 		="/elements/port_usb_mini_female.png";
	protected static final String 									IMAGE_PORT_USB_MINI_FEMALE_H 	="/elements/port_usb_mini_female-h.png";					

	/**
	 * Keyed by the constant's value, e.g. "/elements/screw.png"; filled only by the static block,
	 * so lookups of any other path, or of a resource that failed to load, return null.
	 */
	protected static final HashMap<String, Image> path_image_map = new HashMap<String, Image>();

	// Preload every image referenced by an IMAGE_ constant, keyed by its path.
	static {

		try {
			ClassLoader classLoader = AbstractImage.class.getClassLoader();

			// Only fields declared on this class are scanned, so IMAGE_ constants added in
			// subclasses are not preloaded.
			Field fields[] = AbstractImage.class.getDeclaredFields();

			for (Field each : fields) {

				String fieldName = each.getName();

				if (fieldName.startsWith("IMAGE_")) {

					String path = each.get(null).toString();

					// The resource name gets an "images" prefix and is resolved from the classpath
					// root, e.g. "images/elements/screw.png".
					URL imageUrl = classLoader.getResource("images" + path);

					// The inner catch keeps one missing or broken resource from stopping the rest
					// from loading.
					try {
						ImageIcon icon = new ImageIcon(imageUrl);
						path_image_map.put(path, icon.getImage());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

		} catch (Exception e) {
			// Reflection failures land here and leave the map holding whatever was loaded before
			// the failure.
			e.printStackTrace();
		}

	}

	protected static final Image getImage(String name) {
		return path_image_map.get(name);
	}

	protected AbstractImage() {

	}

	public int getWidth() {
		// Returns 0 while the subclass has no image yet.
		return getImage() == null ? 0 : getImage().getWidth(null);
	}

	public int getHeight() {
		return getImage() == null ? 0 : getImage().getHeight(null);
	}

	public final Image getRotateImage(Image image, int angle) {

		// A negative angle returns the input unchanged. Otherwise the angle is taken modulo 360,
		// e.g. 450 becomes 90. Only 90 and 180 produce a new image; 0, 270 and other angles return
		// the original.
		if (angle < 0) {
			return image;
		} else {
			angle = (360 + angle) % 360;

			int w = image.getWidth(null);
			int h = image.getHeight(null);

			// The image must already be loaded, since a width or height of -1 cannot size the
			// buffer. The copy is opaque RGB, so transparent pixels come out black.
			BufferedImage buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			Graphics2D g2d = buffImage.createGraphics();
			g2d.drawImage(image, 0, 0, null);
			g2d.dispose();

			if (angle == 90) {
				BufferedImage buffImage2 = new BufferedImage(h, w, BufferedImage.TYPE_INT_RGB);
				for (int i = 0; i < w; i++) {
					for (int j = 0; j < h; j++) {
						// Clockwise turn: with w 3 and h 2, pixel (0,0) moves to (1,0), the
						// top-right of the 2-by-3 result.
						buffImage2.setRGB(h - 1 - j, i, buffImage.getRGB(i, j));
					}
				}
				return buffImage2;
			} else if (angle == 180) {

				BufferedImage buffImage2 = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
				for (int i = 0; i < w; i++) {
					for (int j = 0; j < h; j++) {
						// Point reflection through the centre: with w 3 and h 2, pixel (0,0) moves
						// to (2,1).
						buffImage2.setRGB(w - 1 - i, h - 1 - j, buffImage.getRGB(i, j));
					}
				}
				return buffImage2;

			} else {
				return image;
			}
		}
	}

	public abstract Image getImage();

	/**
	 * update the image
	 * 
	 */
	abstract public void updateImage();

	/**
	 * draw the image
	 * 
	 * @param g
	 * @param image
	 * @param x
	 * @param y
	 */
	protected final void drawImage(Graphics g, AbstractImage image, int x, int y) {

		// The child is re-rendered first so the drawn pixels match its current state; x and y
		// place its top-left corner.
		image.updateImage();
		g.drawImage(image.getImage(), x, y, null);
	}

}
