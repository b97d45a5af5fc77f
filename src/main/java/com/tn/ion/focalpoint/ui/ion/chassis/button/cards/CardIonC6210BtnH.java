/*
 * Feeds a CardIonC6210ImageH, picked by the card's physical name, before each redraw by
 * CardIonImageBtn.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC6210ImageH;

/**
 * Card button for the C6210 image; ports 1 and 2 show their link.
 */
public class CardIonC6210BtnH extends CardIonImageBtn<CardIonC6210ImageH>
{
	private static final long serialVersionUID = 1L;

	public CardIonC6210BtnH(IonSlotUIInfo slotInfo)
	{
		super(slotInfo, new CardIonC6210ImageH(name(slotInfo)));
	}

	@Override
	protected void setPortValues()
	{
		// Only each port's operational status is passed; the image receives no duplex or speed.
		image.setPort1Lact(slotInfo.getPortOperStatus(1));
		image.setPort2Lact(slotInfo.getPortOperStatus(2));
	}
}
