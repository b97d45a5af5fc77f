/*
 * Shows a C2110 card as a button whose icon is a rendered card image driven by the slot's port
 * state. The constructor builds the image once, sizes the button to it, adds the base class's edit
 * and alert panels, then pushes the current values. Later updateUIValues calls redraw the same
 * image object into the same icon. Tooltip handling maps view coordinates back into unrotated
 * image space when the card is horizontal.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC2110ImageH;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;

public class CardIonC2110BtnH extends IonCardAbstractBtn
{
	public CardIonC2110BtnH(IonSlotUIInfo slotInfo)
	{
		// The base constructor runs first so slotInfo is ready for initButton.
		super(slotInfo);

		initButton();
	}

	@SuppressWarnings("nls")
	private void initButton()
	{
		// create icon image
		_createBitMap();
		if (_icon != null)
		{
			// The same size is set as preferred, minimum and maximum, so layouts neither stretch
			// nor shrink the button.
			Dimension d = new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
			// size the button to the card image
			setPreferredSize(d);
			setMaximumSize(d);
			setMinimumSize(d);
		}

		setLayout(null);

		addEditPanel();
		addAlertPanel();
		// Called last because _updateBitMap needs the _icon that _createBitMap made.
		updateUIValues();
	}


	@Override
	public void updateUIValues()
	{
		// update icon image 
		_updateBitMap();
	}

	// Create bitmap image for button
	private void _createBitMap()
	{
		if (cardImage == null)
		{
			// Built once and reused; a card object must be present, as getCardMO is dereferenced
			// directly.
			String model = slotInfo.getCardMO().getPhysicalName();

			cardImage = new CardIonC2110ImageH(model);
		}

		cardImage.updateImage();


		_icon = new TransformImageIcon(cardImage.getImage());
		setIcon(_icon);
	}


	private void _updateBitMap()
	{
		// Link state for ports 1 and 2 is set before updateImage so the redraw uses it.
		cardImage.setPort1Lact(slotInfo.getPortOperStatus(1));
		cardImage.setPort2Lact(slotInfo.getPortOperStatus(2));
		cardImage.updateImage();

		// The icon object is kept and only its image swapped, then repaint shows it.
		_icon.setImage(cardImage.getImage());

		repaint();
	}


	@Override
	public Image getCardBaseImage()
	{
		// Null until _createBitMap has built the image.
		return cardImage == null ? null : cardImage.getImage();

	}

	@Override
	public void updateToolTipText(int rx, int ry)
	{
		String tooltip = null;

		// x and y is the real coordinates in unrotated image
		int x, y;
		if (isCardHorizontal())
		{
			// For a horizontal card, x is counted back from the image height and y is taken from
			// rx; height 100, rx 10, ry 30 give x 70, y 10.
			x = cardImage.getHeight() - ry;
			y = rx;
		}
		else
		{
			x = rx;
			y = ry;
		}

		if (tooltip != null)
			setToolTipText(tooltip);
	}


	// ImageIcon
	private ImageIcon _icon;


	// image render
	private CardIonC2110ImageH cardImage;
}
