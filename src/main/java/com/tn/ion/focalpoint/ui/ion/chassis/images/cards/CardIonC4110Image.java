/*
 * Draws a vertical C4110 card: an SFP+ caption, an L/A LED, a power LED, two SFP cages with a
 * vertical "10GE SFP+" label and the model name near the bottom. Setters store port state, and
 * updateImage derives LED colors from it and then draws each part at fixed offsets. Only the L/A
 * LED depends on stored state; the power LED is always green.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;

import java.awt.Color;

/**
 * C4110 card.
 * 
 **/
public class CardIonC4110Image extends CardImage {
	// 1
	// SFP+
	private final TextHImage imgSFPTxt = new TextHImage("SFP+");
	// L/A
	private final TextHImage imgLATxt = new TextHImage("L/A");
	private final LedCircleImage imgLALed = new LedCircleImage();

	// PWR
	private final TextHImage imgPwrTxt = new TextHImage("PWR");
	private final LedCircleImage imgPwrLed = new LedCircleImage();

	// 2
	private final TextVImage imgPort1Txt = new TextVImage("10GE SFP+");
	private final PortSFPImage imgPort1SFP = new PortSFPImage();

	// 5
	private final PortSFPImage imgPort2SFP = new PortSFPImage();

	// card type
	private final TextHImage imgTxtCardType = new TextHImage("C4110", 10);

	// name based on actual hardware version
	private String cardPhysicalName = "C4110";
	private IonAbstractDetailUI.UpDownEnum port1Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed;
	/**
	 * State fields stay null until set, and a null field compares unequal to UP, so it yields
	 * gray.
	 */
	private IonAbstractDetailUI.UpDownEnum port2Lact;

	/**
	 * @param cardPhysicalName cardPhysicalName
	 */
	public CardIonC4110Image(String cardPhysicalName) {
		super();
		// A null name keeps the default "C4110".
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

		// LEDs
		imgPwrLed.setColor(Color.GREEN);
		// The L/A LED shows port 2's link, so it goes green only when port2Lact is UP.
		imgLALed.setColor(getLactColor(2));

		drawImage(g2d, imgSFPTxt, 15, 50);
		drawImage(g2d, imgLATxt, 5, 65);
		drawImage(g2d, imgLALed, 25, 65);
		drawImage(g2d, imgPwrLed, 42, 65);
		drawImage(g2d, imgPwrTxt, 55, 65);
		drawImage(g2d, imgPort1Txt, 65, 105);
		// (80 - width) / 2 centers the image in an 80-pixel span. For example, a 40-pixel cage
		// lands at x 20.
		drawImage(g2d, imgPort2SFP, (80 - imgPort2SFP.getWidth()) / 2, 100);

		imgTxtCardType.updateImage();
		// The label is refreshed, then centered the same way, at y 304.
		drawImage(g2d, imgTxtCardType, (80 - imgTxtCardType.getWidth()) / 2, 304);

		// port1 SFP
		drawImage(g2d, imgPort1Txt, 65, 230);
		// The x value is the same expression used for the port 2 cage, so both cages share one
		// horizontal position.
		drawImage(g2d, imgPort1SFP, (80 - imgPort2SFP.getWidth()) / 2, 230);
	}

	/**
	 * @return color for L(ACT)
	 */
	@Override
	protected Color getLactColor(int portNumber) {
		// Port 1 goes green only when UP at 10 Gbps. Any other or null speed leaves it gray. Port
		// 2 goes green on UP alone, and other port numbers stay gray.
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
		// The duplex color is gray for every port, whatever state is stored.
		return Color.GRAY;
	}

	public static void main(String[] args) {
		// Opens a test frame showing one card built with the default name.
		new TestCardImageFrame(CardIonC4110Image.class.getSimpleName(), new CardImage[] { new CardIonC4110Image("C4110") });
	}

}
