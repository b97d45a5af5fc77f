package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;

/**
 * Upright part of a double-wide C611x card of the 19-slot chassis: part 1 in the card's slot,
 * part 2 in the next one.
 */
public class CardIonC611xBtn extends CardIonUprightBtn
{
	private static final long serialVersionUID = 1L;

	public CardIonC611xBtn(IonSlotUIInfo slotInfo, int part)
	{
		super(slotInfo, new CardIonC611xBtnH(slotInfo, part));
	}
}
