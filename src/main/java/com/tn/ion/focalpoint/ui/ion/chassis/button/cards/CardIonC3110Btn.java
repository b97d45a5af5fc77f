/*
 * Hands a CardIonC3110BtnH built on the same slot info to CardIonUprightBtn, which turns that
 * button's image upright.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;

/**
 * Upright C3110 card of the 19-slot chassis.
 */
public class CardIonC3110Btn extends CardIonUprightBtn
{
	private static final long serialVersionUID = 1L;

	public CardIonC3110Btn(IonSlotUIInfo slotInfo)
	{
		super(slotInfo, new CardIonC3110BtnH(slotInfo));
	}
}
