/*
 * Wraps a CardIonC323xBtnH for this slot so CardIonUprightBtn can show its card image turned a
 * quarter clockwise.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;

/**
 * Upright C323x card of the 19-slot chassis.
 */
public class CardIonC323xBtn extends CardIonUprightBtn
{
	private static final long serialVersionUID = 1L;

	public CardIonC323xBtn(IonSlotUIInfo slotInfo)
	{
		super(slotInfo, new CardIonC323xBtnH(slotInfo));
	}
}
