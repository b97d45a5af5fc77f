package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardEmptyImageH;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;

import java.awt.Dimension;
import java.awt.Image;

/**
 * Button of a card of a type the program does not draw: the bare card face, upright outside the
 * ION106.
 */
public class IonCardUnknownBtn extends IonCardAbstractBtn
{
	private static final long serialVersionUID = 1L;

	public IonCardUnknownBtn(IonSlotUIInfo slotInfo)
	{
		super(slotInfo);
		CardEmptyImageH face = new CardEmptyImageH();
		face.updateImage();
		Image image = isCardHorizontal() ? face.getImage() : face.getRotateImage(face.getImage(), 90);
		TransformImageIcon icon = new TransformImageIcon(image);
		setIcon(icon);
		Dimension d = new Dimension(icon.getIconWidth(), icon.getIconHeight());
		setPreferredSize(d);
		setMaximumSize(d);
		setMinimumSize(d);
	}

	@Override
	public void updateUIValues()
	{
	}

	@Override
	public void updateToolTipText(int rx, int ry)
	{
	}
}
