/*
 * Draws a two-port card as a button. The constructor builds the card image once, labelled with the
 * card's label, and fixes the button size to that image. Each updateUIValues call copies link
 * state, duplex and speed for ports 1 and 2 from slotInfo into the image. It then re-renders the
 * image into the existing icon and repaints. getCardBaseImage exposes the rendered image, or null
 * before it exists.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonMMImageH;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;

public class CardIonMMButtonH extends IonCardAbstractBtn {

	/** Normal Card Icon. */
	private ImageIcon	_icon;
	/** Card Image. */
	private CardIonMMImageH	cardImageH;

	/**
	 * Constructor.
	 * 
	 * @param slotInfo
	 */
	public CardIonMMButtonH(IonSlotUIInfo slotInfo) {
		super(slotInfo);
		_createBitMap();
		if (_icon != null) {
			Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
			setPreferredSize(d);
			setMaximumSize(d);
			setMinimumSize(d);
		}

		setLayout(null);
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
		if (cardImageH == null) {
			// The label is read only when the image is first created, so a later label change on
			// the card is not picked up by updates.
			cardImageH = new CardIonMMImageH(slotInfo.getCardMO().getLabel());
		}
		cardImageH.updateImage();
		_icon = new TransformImageIcon(cardImageH.getImage());
		setIcon(_icon);
	}

	/**
	 * Update the bitmap.
	 */
	private void _updateBitMap() {
		// Port numbers passed to slotInfo are 1-based, and each port needs all three setters
		// before updateImage renders it.
		cardImageH.setPort1Lact(slotInfo.getPortOperStatus(1));
		cardImageH.setPort1Duplex(slotInfo.getPortEthDuplex(1));
		cardImageH.setPort1Speed(slotInfo.getPortEthSpeed(1));

		cardImageH.setPort2Lact(slotInfo.getPortOperStatus(2));
		cardImageH.setPort2Duplex(slotInfo.getPortEthDuplex(2));
		cardImageH.setPort2Speed(slotInfo.getPortEthSpeed(2));

		cardImageH.updateImage();
		_icon.setImage(cardImageH.getImage());

		repaint();
	}

	@Override
	public Image getCardBaseImage() {
		return cardImageH == null ? null : cardImageH.getImage();
	}

	/**
	 * Computes the card-relative coordinates; no tooltip is set.
	 * 
	 * @param rx
	 * @param ry
	 */
	@Override
	public void updateToolTipText(int rx, int ry) {
		
		String tooltip = null;
		if (isCardHorizontal()) {
			// For a horizontal card the pointer position is turned back into the upright card
			// frame: with image height 200 and ry 30, x becomes 170 and y takes rx.
			int x = cardImageH.getHeight() - ry;
			int y = rx;
		} else {
			int x = rx;
			int y = ry;
		}
	}
}
