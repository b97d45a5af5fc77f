/*
 * Draws the C4110 from an upright CardIonC4110Image directly, without turning a horizontal
 * button's image as CardIonUprightBtn does.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC4110Image;

/**
 * Upright C4110 card of the 19-slot chassis, from its own upright image.
 */
public class CardIonC4110Btn extends CardIonImageBtn<CardIonC4110Image>
{
	private static final long serialVersionUID = 1L;

	public CardIonC4110Btn(IonSlotUIInfo slotInfo)
	{
		super(slotInfo, new CardIonC4110Image(name(slotInfo)));
	}

	@Override
	protected void setPortValues()
	{
		// Port 1 gets status, duplex and speed; port 2 only its operational status.
		image.setPort1Lact(slotInfo.getPortOperStatus(1));
		image.setPort1Duplex(slotInfo.getPortEthDuplex(1));
		image.setPort1Speed(slotInfo.getPortEthSpeed(1));
		image.setPort2Lact(slotInfo.getPortOperStatus(2));
	}
}
