package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.images.AbstractImage;
import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;

import java.awt.Dimension;

import javax.swing.ImageIcon;

/**
 * A card button sized to its card image; on every update the subclass passes the slot's port
 * values to the image, which is then redrawn.
 */
abstract class CardIonImageBtn<T extends AbstractImage> extends IonCardAbstractBtn
{
	private static final long serialVersionUID = 1L;

	protected final T image;
	private final ImageIcon icon;

	CardIonImageBtn(IonSlotUIInfo slotInfo, T image)
	{
		super(slotInfo);
		this.image = image;
		image.updateImage();
		icon = new TransformImageIcon(image.getImage());
		setIcon(icon);
		Dimension d = new Dimension(icon.getIconWidth(), icon.getIconHeight());
		setPreferredSize(d);
		setMaximumSize(d);
		setMinimumSize(d);
		setLayout(null);
		updateUIValues();
	}

	/** Passes the slot's port values to the image. */
	protected abstract void setPortValues();

	@Override
	public void updateUIValues()
	{
		setPortValues();
		image.updateImage();
		icon.setImage(image.getImage());
		repaint();
	}

	@Override
	public void updateToolTipText(int rx, int ry)
	{
	}

	/** The physical name of the slot's card, which picks the card's variant. */
	static String name(IonSlotUIInfo slotInfo)
	{
		return slotInfo.getCardMO().getPhysicalName();
	}
}
