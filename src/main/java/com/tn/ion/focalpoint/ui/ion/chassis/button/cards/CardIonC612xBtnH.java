package com.tn.ion.focalpoint.ui.ion.chassis.button.cards;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC612xLeftImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.cards.CardIonC612xRightImageH;

/**
 * One part of a double-wide C6120 / C6121 card: part 1 the fiber side (the fiber links and active
 * line of port 1) with the RJ45 port 2, part 2 the four E1/T1 ports (ports 3 to 6).
 */
public class CardIonC612xBtnH extends CardIonImageBtn<CardImageH>
{
	private static final long serialVersionUID = 1L;

	public CardIonC612xBtnH(IonSlotUIInfo slotInfo, int part)
	{
		super(slotInfo, part == 2 ? new CardIonC612xRightImageH(name(slotInfo)) : new CardIonC612xLeftImageH(name(slotInfo)));
	}

	@Override
	protected void setPortValues()
	{
		if (image instanceof CardIonC612xLeftImageH) {
			CardIonC612xLeftImageH left = (CardIonC612xLeftImageH) image;
			left.setPortFbr1Lact(slotInfo.getFiberPrimaryLinkStatus(1));
			left.setPortFbr2Lact(slotInfo.getFiberSecondLinkStatus(1));
			left.setPortActiveFiber(slotInfo.getFiberActiveLine(1));
			left.setPortRj45Lact(slotInfo.getPortOperStatus(2));
			left.setPortRj45Duplex(slotInfo.getPortEthDuplex(2));
			left.setPortRj45Speed(slotInfo.getPortEthSpeed(2));
		} else {
			CardIonC612xRightImageH right = (CardIonC612xRightImageH) image;
			right.setE1t1Port1Lact(slotInfo.getPortOperStatus(3));
			right.setE1t1Port2Lact(slotInfo.getPortOperStatus(4));
			right.setE1t1Port3Lact(slotInfo.getPortOperStatus(5));
			right.setE1t1Port4Lact(slotInfo.getPortOperStatus(6));
		}
	}
}
