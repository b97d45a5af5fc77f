/*
 * Copies each port's operational status, Ethernet duplex and speed from the slot into a
 * CardIonC323xImageH; CardIonImageBtn calls this before every redraw, including the first one in
 * its constructor.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC323xImageH;

/**
 * Card button for the C323x image; ports 1 to 3 each show link activity, duplex and speed.
 */
public class CardIonC323xBtnH extends CardIonImageBtn<CardIonC323xImageH>
{
	private static final long serialVersionUID = 1L;

	public CardIonC323xBtnH(IonSlotUIInfo slotInfo)
	{
		super(slotInfo, new CardIonC323xImageH(name(slotInfo)));
	}

	@Override
	protected void setPortValues()
	{
		// Arguments 1 to 3 are slot port numbers and match the Port1 to Port3 setters.
		image.setPort1Lact(slotInfo.getPortOperStatus(1));
		image.setPort1Duplex(slotInfo.getPortEthDuplex(1));
		image.setPort1Speed(slotInfo.getPortEthSpeed(1));
		image.setPort2Lact(slotInfo.getPortOperStatus(2));
		image.setPort2Duplex(slotInfo.getPortEthDuplex(2));
		image.setPort2Speed(slotInfo.getPortEthSpeed(2));
		image.setPort3Lact(slotInfo.getPortOperStatus(3));
		image.setPort3Duplex(slotInfo.getPortEthDuplex(3));
		image.setPort3Speed(slotInfo.getPortEthSpeed(3));
	}
}
