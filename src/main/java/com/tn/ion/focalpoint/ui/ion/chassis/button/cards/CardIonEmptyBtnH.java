/*
 * Shows an empty card slot as a button with a fixed-size image. The constructor renders the image
 * once through _createBitMap and pins the preferred, minimum and maximum size to the icon's
 * dimensions. updateUIValues re-renders the same image into the existing icon. Slot index and
 * orientation are only stored and returned here; they take no part in drawing.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardEmptyImageH;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;

import java.awt.Dimension;

import javax.swing.ImageIcon;

public class CardIonEmptyBtnH extends IonCardAbstractBtn {

	private int				slotIndex;
	private int				orientation;

	private ImageIcon		_icon;
	private CardEmptyImageH	cardImage;

	/**
	 * Constructor.
	 * 
	 * @param slotIndex
	 * @param orientation
	 */
	public CardIonEmptyBtnH(int slotIndex, int orientation) {

		this.slotIndex = slotIndex;
		this.orientation = orientation;

		// Must run before sizing, because the size is read from the icon it creates.
		_createBitMap();
		if (_icon != null) {
			Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
			setPreferredSize(d);
			setMaximumSize(d);
			setMinimumSize(d);
		}

		setLayout(null);
	}

	@Override
	public void updateUIValues() {
		_updateBitMap();
	}

	/**
	 * Create a BufferedImage.
	 */
	protected void _createBitMap() {

		if (cardImage == null) {
			cardImage = new CardEmptyImageH();
		}
		cardImage.updateImage();
		_icon = new TransformImageIcon(cardImage.getImage());
		setIcon(_icon);
	}

	/**
	 * Update the bitmap.
	 */
	protected void _updateBitMap() {

		// no need to update this button UI, just update the image.
		cardImage.updateImage();
		// Requires _createBitMap to have run, since cardImage and _icon are created there; the
		// same icon object is reused, so the button keeps its setIcon reference and only needs a
		// repaint.
		_icon.setImage(cardImage.getImage());

		repaint();
	}

	@Override
	public void updateToolTipText(int rx, int ry) {
		// Do nothing.
	}

	public int getSlotIndex() {
		return slotIndex;
	}

	public void setSlotIndex(int slotIndex) {
		this.slotIndex = slotIndex;
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
}
