package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;

import java.awt.Image;

/**
 * An upright card of the 19-slot chassis: the image of the card's horizontal button turned a
 * quarter clockwise, so the part above in the ION106 lies to the right here.
 */
abstract class CardIonUprightBtn extends CardIonImageBtn<AbstractImage>
{
	private static final long serialVersionUID = 1L;

	CardIonUprightBtn(IonSlotUIInfo slotInfo, final IonCardAbstractBtn horizontal)
	{
		super(slotInfo, new AbstractImage() {
			private Image image;

			public Image getImage()
			{
				return image;
			}

			public void updateImage()
			{
				horizontal.updateUIValues();
				image = getRotateImage(horizontal.getCardBaseImage(), 90);
			}
		});
	}

	/** The horizontal button reads the port values itself. */
	@Override
	protected void setPortValues()
	{
	}
}
