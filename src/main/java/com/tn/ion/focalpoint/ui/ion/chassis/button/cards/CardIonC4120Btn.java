/*
 * Gives CardIonUprightBtn a CardIonC4120BtnH for this slot; that horizontal button reads its own
 * port values on each update.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;

/**
 * Upright C4120 card of the 19-slot chassis.
 */
public class CardIonC4120Btn extends CardIonUprightBtn
{
	private static final long serialVersionUID = 1L;

	public CardIonC4120Btn(IonSlotUIInfo slotInfo)
	{
		super(slotInfo, new CardIonC4120BtnH(slotInfo));
	}
}
