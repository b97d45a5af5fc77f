/*
 * Draws a horizontal C4120 card: on the left, vertical SFP+, L/A and PWR captions with their LEDs
 * next to a 10GE SFP+ cage, and on the right, a 10G RJ45 port, plus the model label. updateImage
 * sets the RJ45's link and duplex LEDs from port 1 state and the L/A LED from port 2 state, then
 * draws each part at fixed offsets. Setters must run before updateImage for the new state to show.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45ImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;

import java.awt.Color;

/**
 * C4120 card.
 * 
 **/
public class CardIonC4120ImageH extends CardImageH {
	// 1
	// SFP+
	private final TextVImage imgSFPTxt = new TextVImage("SFP+");
	// L/A
	private final TextVImage imgLATxt = new TextVImage("L/A");
	private final LedCircleImage imgLALed = new LedCircleImage();

	// PWR
	private final TextVImage imgPwrTxt = new TextVImage("PWR");
	private final LedCircleImage imgPwrLed = new LedCircleImage();

	// port1 RJ45 10Gbps
	private final TextHImage imgPort1Rj45Txt = new TextHImage("10G");
	private final PortRJ45ImageH imgPort1Rj45 = new PortRJ45ImageH(90);

	// port2 SFP
	private final TextHImage imgPort2Txt = new TextHImage("10GE SFP+");
	private final PortSFPImageH imgPort2SFP = new PortSFPImageH();

	// card type
	private final TextHImage imgTxtCardType = new TextHImage("C4120", 10);

	// name based on actual hardware version
	private String cardPhysicalName = "C4120";
	/**
	 * These fields stay null until set. A null field never equals UP or the 10 Gbps constant, so
	 * its LED stays gray.
	 */
	private IonAbstractDetailUI.UpDownEnum port1Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed;
	private IonAbstractDetailUI.UpDownEnum port2Lact;

	/**
	 * @param cardPhysicalName cardPhysicalName
	 */
	public CardIonC4120ImageH(String cardPhysicalName) {
		super();
		// A null name keeps the default "C4120".
		if (cardPhysicalName != null) {
			this.cardPhysicalName = cardPhysicalName;
		}
	}

	/**
	 * @param port1Lact port1Lact
	 */
	public void setPort1Lact(IonAbstractDetailUI.UpDownEnum port1Lact) {
		this.port1Lact = port1Lact;
	}

	/**
	 * @param port1Duplex port1Duplex
	 */
	public void setPort1Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex) {
		this.port1Duplex = port1Duplex;
	}

	/**
	 * @param port1Speed port1Speed
	 */
	public void setPort1Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed) {
		this.port1Speed = port1Speed;
	}

	/**
	 * @param port2Lact port2Lact
	 */
	public void setPort2Lact(IonAbstractDetailUI.UpDownEnum port2Lact) {
		this.port2Lact = port2Lact;
	}

	/**
	 * update
	 */
	@Override
	public void updateImage() {
		super.updateImage();

		// port1 LACT DUPLEX
		imgPort1Rj45.setLedLactColor(getLactColor(1));
		// getDuplexColor always returns gray here, so the RJ45 duplex LED is gray whatever port
		// 1's state.
		imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));

		// LEDs
		imgPwrLed.setColor(Color.GREEN);
		// The L/A LED next to the SFP+ cage shows port 2's link.
		imgLALed.setColor(getLactColor(2));

		// The LEDs and captions are stacked in a narrow column at x 50 to 65, between the model
		// label and the SFP cage at x 100.
		drawImage(g2d, imgSFPTxt, 50, 48);
		drawImage(g2d, imgLATxt, 65, 60);
		drawImage(g2d, imgLALed, 65, 45);
		drawImage(g2d, imgPwrLed, 65, 28);
		drawImage(g2d, imgPwrTxt, 65, 4);
		drawImage(g2d, imgPort2Txt, 105, 4);
		drawImage(g2d, imgPort2SFP, 100, 24);

		// port1 RJ45 layout
		drawImage(g2d, imgPort1Rj45Txt, 242, 4);
		// The RJ45 caption is placed 17 pixels right of the jack's left edge.
		drawImage(g2d, imgPort1Rj45, 225, 20);

		imgTxtCardType.updateImage();
		drawImage(g2d, imgTxtCardType, 10, 7);
	}

	/**
	 * @return color for L(ACT)
	 */
	@Override
	protected Color getLactColor(int portNumber) {
		// Port 1 goes green only when UP at 10 Gbps; UP at any other speed stays gray. Port 2 goes
		// green on UP alone.
		Color color = Color.GRAY;
		if (portNumber == 1) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact)) {
				if (IonAbstractPortDetailUI.TNEthernetSpeedEnum.gbps_10.equals(port1Speed)) {
					color = Color.GREEN;
				}
			}
		} else if (portNumber == 2) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact)) {
				color = Color.GREEN;
			}
		}
		return color;
	}

	/**
	 * @param portNumber to get color for
	 * @return color for DUPLEX
	 */
	@Override
	protected Color getDuplexColor(int portNumber) {
		// The duplex color is gray for every port number.
		return Color.GRAY;
	}

	public static void main(String[] args) {
		// Opens a test frame with one card using the default name.
		new TestCardImageFrameH(CardIonC4120ImageH.class.getSimpleName(), new CardImageH[] { new CardIonC4120ImageH("C4120") });
	}

}
