/*
 * Draws a power or supply card as a button of fixed 100 by 200 size, independent of the rendered
 * image's own dimensions. initButton creates the image, sets the size and layout, and adds the
 * edit and alert panels. It then calls updateUIValues, so the first paint already reflects port
 * state. Updates copy port 1 link state, duplex and speed, and only port 2 link state, into the
 * image before re-rendering it into the same icon.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonps6AImage;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;

public class CardIonps6ABtn extends IonCardAbstractBtn {
	
	private static final long	serialVersionUID	= 8660462600893698496L;
	/** Normal Card Icon. */
	private ImageIcon			_icon;
	/** Card Image. */
	private CardIonps6AImage	cardImage;

	/**
	 * Constructor.
	 * 
	 * @param slotInfo
	 */
	public CardIonps6ABtn(IonSlotUIInfo slotInfo) {
		super(slotInfo);
		initButton();

	}

	/**
	 * These constant sizes, not the icon's real size, drive the button's preferred, minimum and
	 * maximum size in initButton.
	 */
	public int getIconWidth() {
		return 100;
	}

	public int getIconHeight() {
		return 200;
	}

	private void initButton() {

		_createBitMap();
		if (_icon != null) {
			Dimension d = new Dimension(getIconWidth(), getIconHeight());
			setPreferredSize(d);
			setMaximumSize(d);
			setMinimumSize(d);
		}

		setLayout(null);
		addEditPanel();
		addAlertPanel();
		// Must stay last: _updateBitMap dereferences cardImage and _icon, which _createBitMap sets
		// up above.
		updateUIValues();
	}

	/**
	 * Update UI values
	 */
	@Override
	public void updateUIValues() {

		_updateBitMap();
	}

	/**
	 * Create a BufferedImage.
	 */
	private void _createBitMap() {
		if (cardImage == null) {
			// The image is keyed by the card's physical name, read once at creation.
			cardImage = new CardIonps6AImage(slotInfo.getCardMO().getPhysicalName());
		}
		cardImage.updateImage();
		_icon = new TransformImageIcon(cardImage.getImage());
		setIcon(_icon);
	}

	/**
	 * Update the bitmap.
	 */
	private void _updateBitMap() {

		cardImage.setPort1Lact(slotInfo.getPortOperStatus(1));
		cardImage.setPort1Duplex(slotInfo.getPortEthDuplex(1));
		cardImage.setPort1Speed(slotInfo.getPortEthSpeed(1));
		cardImage.setPort2Lact(slotInfo.getPortOperStatus(2));

		cardImage.updateImage();
		_icon.setImage(cardImage.getImage());

		repaint();
	}

	@Override
	public Image getCardBaseImage() {
		return cardImage == null ? null : cardImage.getImage();
	}

	/**
	 * Update the card tooltip for the given position.
	 * 
	 * @param rx
	 * @param ry
	 */
	@Override
	public void updateToolTipText(int rx, int ry) {
		
		String tooltip = null;
		if (isCardHorizontal()) {
			// Horizontal cards map the pointer into the upright card frame, e.g. height 200 and ry
			// 50 give x 150, with y equal to rx.
			int x = cardImage.getHeight() - ry;
			int y = rx;
		} else {
			int x = rx;
			int y = ry;
		}

		if (tooltip != null)
			setToolTipText(tooltip);
	}

}
