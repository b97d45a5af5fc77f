/*
 * Builds a CardIonC322xBtnH on the same slot; its port values reach the screen only through
 * CardIonUprightBtn's rotated image.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;

/**
 * Upright C322x card of the 19-slot chassis.
 */
public class CardIonC322xBtn extends CardIonUprightBtn
{
	private static final long serialVersionUID = 1L;

	public CardIonC322xBtn(IonSlotUIInfo slotInfo)
	{
		super(slotInfo, new CardIonC322xBtnH(slotInfo));
	}
}
