package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC4120ImageH;

/**
 * Card button for the C4120 image; port 1 shows link activity, duplex and speed, port 2 its link.
 */
public class CardIonC4120BtnH extends CardIonImageBtn<CardIonC4120ImageH>
{
	private static final long serialVersionUID = 1L;

	public CardIonC4120BtnH(IonSlotUIInfo slotInfo)
	{
		super(slotInfo, new CardIonC4120ImageH(name(slotInfo)));
	}

	@Override
	protected void setPortValues()
	{
		image.setPort1Lact(slotInfo.getPortOperStatus(1));
		image.setPort1Duplex(slotInfo.getPortEthDuplex(1));
		image.setPort1Speed(slotInfo.getPortEthSpeed(1));
		image.setPort2Lact(slotInfo.getPortOperStatus(2));
	}
}
