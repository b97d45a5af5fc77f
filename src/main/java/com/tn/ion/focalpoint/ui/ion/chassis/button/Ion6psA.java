/*
 * Draws a card button from one fixed base image with a single green indicator, and sets a tooltip
 * from the mouse position. The constructor builds a buffered copy of the base image, wraps it in
 * an icon, sizes the button to that icon, and paints the indicator. Each updateUIValues repaints
 * the same picture, because no slot state is read here.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class Ion6psA extends IonCardAbstractBtn
{

	private BufferedImage _buffImage;
	private Image _baseImage;
	private ImageIcon _icon;
	
	//////////////////////////////////////////////////////////////
	// File Names for the Card Image
	private String _baseImagefile = "ION6paA.gif";
	
	//////////////////////////////////////////////////////////////
	// Constructor
	public Ion6psA(
		IonSlotUIInfo slotInfo
		)
	{
		
		super(slotInfo);
		
		// Must run before sizing, because it sets _icon, _baseImage and _buffImage, which the rest
		// of the class uses.
		this._createBitMap();

		if (_icon != null)
		{
			Dimension d = new Dimension (_icon.getIconWidth(), _icon.getIconHeight());
			this.setPreferredSize(d);
			this.setMaximumSize(d);
			this.setMinimumSize(d);
		}
		
		// With a null layout the button keeps the fixed icon size set above.
		this.setLayout(null);
		this._updateBitMap();
	}

	public void updateUIValues()
	{
		this._updateBitMap();
	}
	
	/**
	 * Chooses the horizontal or vertical cached variant of the base image with isCardHorizontal,
	 * then builds the drawing buffer from it.
	 */
	private void _createBitMap()
	{
		//////////////////////////////////////////////////////////////
		// Get images
		
    	if(isCardHorizontal()) {
    		_baseImage = Utils.getHorizCachedImage(_baseImagefile);
    	}else {
    		_baseImage = Utils.getCachedImage(_baseImagefile);
    	}
		
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);

		_icon = new TransformImageIcon(_buffImage);

		this.setIcon(_icon);

	}

	/**
	 * Redraws the base image first so the indicator is painted over a fresh background, then
	 * pushes the buffer into the icon and repaints.
	 */
	private void _updateBitMap()
	{
		//////////////////////////////////////////////////////////////
		// Get images
		Image green;
		Image greenRect;
		if(isCardHorizontal())
		{
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
    		@SuppressWarnings("unused")
			Image grayRect = Utils.getHorizCachedImage("grayrect.gif");
    		greenRect = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE); 
    		@SuppressWarnings("unused")
			Image yellowRect = Utils.getHorizCachedImage("yellowrect.gif");
		}else {
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
    		@SuppressWarnings("unused")
			Image grayRect = Utils.getCachedImage("grayrect.gif");
    		greenRect = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE); 
    		@SuppressWarnings("unused")
			Image yellowRect = Utils.getCachedImage("yellowrect.gif");
		}
		
		//////////////////////////////////////////////////////////////
		// The base image goes first
		if (_baseImage != null)
		{
			drawImage(_buffImage, _baseImage, 0, 0);
		}
		
		//////////////////////////////////////////////////////////////
		// Put the right LEDs images
		if (green != null)
		{	
			// The indicator sits at offset 5,125 in the buffer.
			drawImage(_buffImage, greenRect, 5, 125);
		}
		
		//////////////////////////////////////////////////////////////
		// Set the composite image into the display
		_icon.setImage(_buffImage);
		this.repaint();
	}

	/**
	 * Horizontal cards are shown rotated, so mouse coordinates are mapped back to the unrotated
	 * image: x = height − ry, y = rx. Example: a buffer height of 200 and a mouse position of
	 * (140,190) give x=10 and y=140, which falls inside the power LED box.
	 */
	public void updateToolTipText(int rx, int ry)
	{
		String tooltip = null;
		int x;
		int y;
	
		if(isCardHorizontal())
		{
			x = _buffImage.getHeight() - ry;
			y = rx;
		} else
		{
			x = rx;
			y = ry;
		}
	
		// The bounds are inclusive: x from 8 to 20 and y from 135 to 150.
		if ( x >= 8 && x <= 20 && y >= 135 && y <= 150)
			tooltip = Utils.getResourceString("GUI_CPSMM100_TOOLTIP_LED_POWER");
		
		
		//////////////////////////////////////////////////////////////
		// Provide default tooltip
		if(tooltip == null)
		{
			tooltip= Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
		}
		
		setToolTipText(tooltip);		
	}

}
