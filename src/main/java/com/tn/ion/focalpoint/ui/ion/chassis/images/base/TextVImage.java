/*
 * Keeps a TextHImage and a rotated copy of it; setText only changes the wrapped text, so the new
 * label shows after updateImage rebuilds and turns it.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.base;

import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Image;

/**
 * A TextHImage turned 90 degrees clockwise, so it reads from top to bottom.
 */
public class TextVImage extends AbstractImage
{
	private final TextHImage textImage;
	private Image image;

	public TextVImage(String text)
	{
		this(new TextHImage(text));
	}

	public TextVImage(String text, int size)
	{
		this(new TextHImage(text, size));
	}

	private TextVImage(TextHImage textImage)
	{
		this.textImage = textImage;
		// Built here so getImage never returns null before the first explicit updateImage.
		updateImage();
	}

	public void setText(String text)
	{
		textImage.setText(text);
	}

	public Image getImage()
	{
		return image;
	}

	public void updateImage()
	{
		textImage.updateImage();
		image = getRotateImage(textImage.getImage(), 90);
	}
}
