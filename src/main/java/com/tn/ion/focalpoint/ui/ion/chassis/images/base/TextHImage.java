package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * A label in white on the card color, exactly as wide as its text (at least 1 px). The image is
 * rebuilt by updateImage, so after setText the width changes only then.
 */
public class TextHImage extends AbstractImage
{
	private final Font font;
	private String text;
	private BufferedImage buffImage;

	public TextHImage(String text)
	{
		this(text, FONT_8_PLAIN);
	}

	/**
	 * @param size font size in points, drawn bold (card type labels)
	 */
	public TextHImage(String text, int size)
	{
		this(text, FONT_8_BOLD.deriveFont((float) size));
	}

	private TextHImage(String text, Font font)
	{
		this.font = font;
		this.text = text;
		updateImage();
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public Image getImage()
	{
		return buffImage;
	}

	public void updateImage()
	{
		String label = (text == null) ? "" : text;
		Graphics2D g2d = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
		FontMetrics fm = g2d.getFontMetrics(font);
		g2d.dispose();

		buffImage = new BufferedImage(Math.max(1, fm.stringWidth(label)), fm.getAscent() + fm.getDescent(),
				BufferedImage.TYPE_INT_RGB);
		g2d = buffImage.createGraphics();
		g2d.setColor(BASE_COLOR);
		g2d.fillRect(0, 0, buffImage.getWidth(), buffImage.getHeight());
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2d.setColor(Color.WHITE);
		g2d.setFont(font);
		g2d.drawString(label, 0, fm.getAscent());
		g2d.dispose();
	}
}
