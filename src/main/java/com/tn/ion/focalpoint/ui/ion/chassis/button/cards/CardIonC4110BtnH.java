package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC4110ImageH;

/**
 * Card button for the C4110 image; port 1 shows link activity, duplex and speed, port 2 its link.
 */
public class CardIonC4110BtnH extends CardIonImageBtn<CardIonC4110ImageH>
{
	private static final long serialVersionUID = 1L;

	public CardIonC4110BtnH(IonSlotUIInfo slotInfo)
	{
		super(slotInfo, new CardIonC4110ImageH(name(slotInfo)));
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
