package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI.UpDownEnum;
import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class CardImageTest
{
	/** Renders twice: LedRecImage takes a color only once some LED has loaded its images. */
	private static BufferedImage render(AbstractImage card)
	{
		card.updateImage();
		card.updateImage();
		return (BufferedImage) card.getImage();
	}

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

	/** Job 20: card images draw their face, ports and labels, and a link LED follows the port. */
	@Test
	void cardImagesShowPortLinkOnTheirLed()
	{
		CardIonC4110Image upright = new CardIonC4110Image("C4110");
		upright.setPort2Lact(UpDownEnum.UP);
		assertDrawn(render(upright), 80, 320);
		// The L/A LED (10x10 circle at 25,65) follows port 2.
		assertEquals(Color.GREEN.getRGB(), render(upright).getRGB(30, 70));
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

	@Test
	void textWidthFollowsItsTextAfterUpdate()
	{
		TextHImage text = new TextHImage("L");
		int narrow = text.getWidth();
		text.setText("10/100/1000");
		assertEquals(narrow, text.getWidth());
		text.updateImage();
		assertTrue(text.getWidth() > 3 * narrow, narrow + " -> " + text.getWidth());
	}
}
