/*
 * Builds a CardIonMMButtonH for the slot and hands it to CardIonUprightBtn, which rotates its
 * image on each update.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;

/**
 * Upright management card of the 19-slot chassis.
 */
public class CardIonMMButton extends CardIonUprightBtn
{
	private static final long serialVersionUID = 1L;

	public CardIonMMButton(IonSlotUIInfo slotInfo)
	{
		super(slotInfo, new CardIonMMButtonH(slotInfo));
	}
}
