/*
 * Builds a CardIonC6010BtnH for the same slot and passes it to CardIonUprightBtn for display
 * turned upright.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;

/**
 * Upright C6010 card of the 19-slot chassis.
 */
public class CardIonC6010Btn extends CardIonUprightBtn
{
	private static final long serialVersionUID = 1L;

	public CardIonC6010Btn(IonSlotUIInfo slotInfo)
	{
		super(slotInfo, new CardIonC6010BtnH(slotInfo));
	}
}
