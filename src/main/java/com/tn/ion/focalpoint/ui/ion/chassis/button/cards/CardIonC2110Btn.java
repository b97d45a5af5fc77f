/*
 * Builds a CardIonC2110BtnH for the same slot and hands it to CardIonUprightBtn, which shows its
 * image turned upright.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;

/**
 * Upright C2110 card of the 19-slot chassis.
 */
public class CardIonC2110Btn extends CardIonUprightBtn
{
	private static final long serialVersionUID = 1L;

	public CardIonC2110Btn(IonSlotUIInfo slotInfo)
	{
		super(slotInfo, new CardIonC2110BtnH(slotInfo));
	}
}
