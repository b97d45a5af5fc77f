/*
 * Passes a new CardIonC2220BtnH for the slot to CardIonUprightBtn, which displays its card image
 * rotated a quarter turn.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;

/**
 * Upright C2220 card of the 19-slot chassis.
 */
public class CardIonC2220Btn extends CardIonUprightBtn
{
	private static final long serialVersionUID = 1L;

	public CardIonC2220Btn(IonSlotUIInfo slotInfo)
	{
		super(slotInfo, new CardIonC2220BtnH(slotInfo));
	}
}
