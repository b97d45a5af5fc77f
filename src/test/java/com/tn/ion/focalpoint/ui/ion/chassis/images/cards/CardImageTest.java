/*
 * Renders card and LED images off screen and checks their size and that most of each is drawn. It
 * also checks the colour of single pixels inside LEDs that follow a port's link, duplex or a set
 * colour. An image is drawn only when updateImage runs, so render calls it before every read and
 * each setter is followed by a new render. Further tests cover the static LED image cache,
 * 180-degree rotation, a redraw replacing earlier pixels, and a text image's width changing only
 * on update.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI.UpDownEnum;
import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedRecImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetDuplexEnum;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetSpeedEnum;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CardImageTest
{
	/**
	 * Calls updateImage first so that state set since the last draw shows. The cast assumes
	 * getImage returns a BufferedImage.
	 */
	private static BufferedImage render(AbstractImage card)
	{
		card.updateImage();
		return (BufferedImage) card.getImage();
	}

	/**
	 * Checks the size, then counts pixels whose RGB bits, with alpha masked off, are not black.
	 * More than a tenth must be lit, so an 80x320 card needs over 2560.
	 */
	private static void assertDrawn(BufferedImage img, int w, int h)
	{
		assertEquals(w, img.getWidth());
		assertEquals(h, img.getHeight());
		int lit = 0;
		for (int x = 0; x < w; x++)
		{
			for (int y = 0; y < h; y++)
			{
				lit += (img.getRGB(x, y) & 0xffffff) != 0 ? 1 : 0;
			}
		}
		assertTrue(lit > w * h / 10, "only " + lit + " pixels drawn");
	}

	/** Card images draw their face, ports and labels, and a link LED follows the port. */
	@Test
	void cardImagesShowPortLinkOnTheirLed()
	{
		CardIonC4110Image upright = new CardIonC4110Image("C4110");
		upright.setPort2Lact(UpDownEnum.UP);
		assertDrawn(render(upright), 80, 320);
		// The L/A LED (10x10 circle at 25,65) follows port 2.
		assertEquals(Color.GREEN.getRGB(), render(upright).getRGB(30, 70));
		// The same image is drawn again after the change, so the LED must turn grey on a later
		// render, not only on the first.
		upright.setPort2Lact(UpDownEnum.DOWN);
		assertEquals(Color.GRAY.getRGB(), render(upright).getRGB(30, 70));

		CardIonC4110ImageH horizontal = new CardIonC4110ImageH("C4110");
		horizontal.setPort1Lact(UpDownEnum.UP);
		assertDrawn(render(horizontal), 320, 80);
		// Port 1's LINK LED is led_rect_green_H.gif / led_rect_gray_H.gif at 125,66.
		assertEquals(Color.GREEN.getRGB(), render(horizontal).getRGB(131, 69));
		horizontal.setPort1Lact(UpDownEnum.DOWN);
		assertEquals(Color.GRAY.getRGB(), render(horizontal).getRGB(131, 69));
	}

	/** Each LED shows its own port's state, from the first LED drawn in the run on. */
	@Test
	void ledsShowTheirOwnPortState() throws Exception
	{
		// The LED colour cache is a static map, so it is emptied by reflection to make this LED
		// the first one drawn since the cache was cleared. get(null) reads the static field.
		Field loaded = LedRecImage.class.getDeclaredField("color_image_map");
		loaded.setAccessible(true);
		((Map<?, ?>) loaded.get(null)).clear();
		LedRecImage led = new LedRecImage();
		led.setColor(Color.GREEN);
		assertEquals(Color.GREEN.getRGB(), render(led).getRGB(4, 7));

		// Only port 1 is set up, so the second LINK LED, at 210,66, is expected to stay grey.
		CardIonC3100ImageH c3100 = new CardIonC3100ImageH("C3100");
		c3100.setPort1Lact(UpDownEnum.UP);
		// LINK LEDs (14x8) at 105,66 and 210,66.
		assertEquals(Color.GREEN.getRGB(), render(c3100).getRGB(110, 69));
		assertEquals(Color.GRAY.getRGB(), render(c3100).getRGB(215, 69));

		// The LACT LED sits 34,2 inside each port, so port 1's starts at 214,20 and the sample
		// 220,24 lies inside it. Port 2's LED is never set; it is sampled at 285,24 and reads
		// orange.
		CardIonMMImageH mm = new CardIonMMImageH("IONMM");
		mm.setPort1Lact(UpDownEnum.UP);
		mm.setPort1Speed(TNEthernetSpeedEnum.mbps_100);
		mm.setPort1Duplex(TNEthernetDuplexEnum.full_duplex);
		// Port 1 at 180,18 and port 2 at 245,18; each LACT LED at 34,2 in its port.
		assertEquals(Color.GREEN.getRGB(), render(mm).getRGB(220, 24));
		assertEquals(Color.ORANGE.getRGB(), render(mm).getRGB(285, 24));

		CardIonC2210ImageH c2210 = new CardIonC2210ImageH("C2210");
		c2210.setPort2Lact(UpDownEnum.UP);
		// Half duplex on port 2 must show orange on its FD LED.
		c2210.setPort2Duplex(TNEthernetDuplexEnum.half_duplex);
		// Port 2's FD LED (10x10 circle at 65,55).
		assertEquals(Color.ORANGE.getRGB(), render(c2210).getRGB(70, 60));
	}

	@Test
	void imagesTurnAndRedrawCleanly()
	{
		// A 2x2 image with only its top-left pixel white. Turned by 180 degrees, that pixel must
		// end at the bottom-right, 1,1.
		BufferedImage dot = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		dot.setRGB(0, 0, Color.WHITE.getRGB());
		BufferedImage turned = (BufferedImage) new LedRecImage().getRotateImage(dot, 180);
		assertEquals(Color.WHITE.getRGB(), turned.getRGB(1, 1));

		CardIonC3100ImageH card = new CardIonC3100ImageH("C3100");
		// A pixel painted white on one render must be black on the next, so updateImage draws over
		// whatever an earlier render left.
		render(card).setRGB(315, 78, Color.WHITE.getRGB());
		assertEquals(Color.BLACK.getRGB(), render(card).getRGB(315, 78));
	}

	@Test
	void textWidthFollowsItsTextAfterUpdate()
	{
		// setText alone leaves the width measured for L. Only updateImage measures the new text,
		// which must then be more than three times as wide.
		TextHImage text = new TextHImage("L");
		int narrow = text.getWidth();
		text.setText("10/100/1000");
		assertEquals(narrow, text.getWidth());
		text.updateImage();
		assertTrue(text.getWidth() > 3 * narrow, narrow + " -> " + text.getWidth());
	}
}
