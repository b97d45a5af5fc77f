/*
 * Turns a CardIonEmptyBtnH upright; with no card, slot info is null and the horizontal button gets
 * slot index and orientation.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardEmptyBtn;

/**
 * Upright empty slot of the 19-slot chassis.
 */
public class CardIonEmptyBtn extends CardIonUprightBtn implements IonCardEmptyBtn
{
	private static final long serialVersionUID = 1L;

	public CardIonEmptyBtn(int slotIndex, int orientation)
	{
		super(null, new CardIonEmptyBtnH(slotIndex, orientation));
	}
}
