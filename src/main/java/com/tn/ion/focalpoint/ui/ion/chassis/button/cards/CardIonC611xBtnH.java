package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC611xLeftImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC611xRightImageH;

/**
 * One part of a double-wide C6110 / C6111 card: part 1 the fiber side (the fiber links and active
 * line of port 1), part 2 the four E1/T1 ports (ports 2 to 5).
 */
public class CardIonC611xBtnH extends CardIonImageBtn<CardImageH>
{
	private static final long serialVersionUID = 1L;

	public CardIonC611xBtnH(IonSlotUIInfo slotInfo, int part)
	{
		super(slotInfo, part == 2 ? new CardIonC611xRightImageH(name(slotInfo)) : new CardIonC611xLeftImageH(name(slotInfo)));
	}

	@Override
	protected void setPortValues()
	{
		if (image instanceof CardIonC611xLeftImageH) {
			CardIonC611xLeftImageH left = (CardIonC611xLeftImageH) image;
			left.setPortFbr1Lact(slotInfo.getFiberPrimaryLinkStatus(1));
			left.setPortFbr2Lact(slotInfo.getFiberSecondLinkStatus(1));
			left.setPortActiveFiber(slotInfo.getFiberActiveLine(1));
		} else {
			CardIonC611xRightImageH right = (CardIonC611xRightImageH) image;
			right.setE1t1Port1Lact(slotInfo.getPortOperStatus(2));
			right.setE1t1Port2Lact(slotInfo.getPortOperStatus(3));
			right.setE1t1Port3Lact(slotInfo.getPortOperStatus(4));
			right.setE1t1Port4Lact(slotInfo.getPortOperStatus(5));
		}
	}
}
