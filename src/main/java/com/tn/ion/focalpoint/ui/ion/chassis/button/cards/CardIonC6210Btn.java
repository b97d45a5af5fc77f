/*
 * Creates a CardIonC6210BtnH on this slot and lets CardIonUprightBtn show its image rotated a
 * quarter clockwise.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;

/**
 * Upright C6210 card of the 19-slot chassis.
 */
public class CardIonC6210Btn extends CardIonUprightBtn
{
	private static final long serialVersionUID = 1L;

	public CardIonC6210Btn(IonSlotUIInfo slotInfo)
	{
		super(slotInfo, new CardIonC6210BtnH(slotInfo));
	}
}
