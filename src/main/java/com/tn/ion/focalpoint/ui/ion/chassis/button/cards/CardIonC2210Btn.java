/*
 * Wraps a CardIonC2210BtnH for this slot; CardIonUprightBtn redraws that horizontal button and
 * turns its image on each update.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;

/**
 * Upright C2210 card of the 19-slot chassis.
 */
public class CardIonC2210Btn extends CardIonUprightBtn
{
	private static final long serialVersionUID = 1L;

	public CardIonC2210Btn(IonSlotUIInfo slotInfo)
	{
		super(slotInfo, new CardIonC2210BtnH(slotInfo));
	}
}
