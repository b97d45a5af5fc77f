/*
 * Draws a horizontal C4110 card: a power LED with a vertical caption, and two SFP cages, each with
 * a "PORT n" label and a LINK LED, plus the model label. Setters store link state, and updateImage
 * colors the two LINK LEDs through getLactColor before drawing everything at fixed offsets. The
 * power LED is always green.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedRecImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;

import java.awt.Color;

/**
 * Horizontal layout C4110 card.
 * 
 **/
public class CardIonC4110ImageH extends CardImageH {
	// PWR
	private final TextVImage imgPwrTxt = new TextVImage("PWR");
	private final LedCircleImage imgPwrLed = new LedCircleImage();
	// PORT1
	private final TextHImage imgPort1Txt = new TextHImage("SFP/SFP+");
	private final PortSFPImageH imgPort1SFP = new PortSFPImageH();
	private final TextHImage imgPort1NumTxt = new TextHImage("PORT 1");
	private final LedRecImage imgPort1LinkLed = new LedRecImage(90);
	private final TextHImage imgPort1LinkTxt = new TextHImage("LINK");

	// PORT2
	private final PortSFPImageH imgPort2SFP = new PortSFPImageH();
	private final TextHImage imgPort2NumTxt = new TextHImage("PORT 2");
	private final LedRecImage imgPort2LinkLed = new LedRecImage(90);
	private final TextHImage imgPort2LinkTxt = new TextHImage("LINK");

	// card type
	private final TextHImage imgTxtCardType = new TextHImage("C4110", 10);

	// name based on actual hardware version
	private String cardPhysicalName = "C4110";
	/**
	 * These fields are null until set, which the color method treats as not UP.
	 */
	private IonAbstractDetailUI.UpDownEnum port1Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed;
	private IonAbstractDetailUI.UpDownEnum port2Lact;

	/**
	 * @param cardPhysicalName cardPhysicalName
	 */
	public CardIonC4110ImageH(String cardPhysicalName) {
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
	 * @return color for L(ACT)
	 */
	@Override
	protected Color getLactColor(int portNumber) {
		// UP alone turns a port green; unlike the vertical card, no speed is checked. A null state
		// or a port number other than 1 or 2 gives gray.
		Color color = Color.GRAY;
		if (portNumber == 1) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact)) {
				color = Color.GREEN;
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
		// The duplex color is gray for every port.
		return Color.GRAY;
	}

	/**
	 * update
	 */
	@Override
	public void updateImage() {
		super.updateImage();

		// 3 LED
		imgPwrLed.setColor(Color.GREEN);
		// LED colors are set before drawing, so each redraw reflects the latest setter values.
		imgPort1LinkLed.setColor(getLactColor(1));
		imgPort2LinkLed.setColor(getLactColor(2));

		// Port 1's group spans x 88 to 145. Port 2's group repeats it about 104 to 105 pixels to
		// the right.
		drawImage(g2d, imgPwrLed, 60, 22);
		drawImage(g2d, imgPwrTxt, 60, 38);
		drawImage(g2d, imgPort1Txt, 105, 5);
		drawImage(g2d, imgPort1SFP, 100, 20);
		drawImage(g2d, imgPort1NumTxt, 88, 66);
		drawImage(g2d, imgPort1LinkLed, 125, 66);
		drawImage(g2d, imgPort1LinkTxt, 145, 66);

		// The same "SFP/SFP+" text image is drawn again above the second cage, so both cages get
		// the caption.
		drawImage(g2d, imgPort1Txt, 210, 5);
		drawImage(g2d, imgPort2SFP, 205, 20);
		drawImage(g2d, imgPort2NumTxt, 192, 66);
		drawImage(g2d, imgPort2LinkLed, 230, 66);
		drawImage(g2d, imgPort2LinkTxt, 250, 66);

		imgTxtCardType.updateImage();
		// The model label is refreshed before it is drawn at the top left.
		drawImage(g2d, imgTxtCardType, 10, 7);
	}

	public static void main(String[] args) {
		// Opens a test frame with one card using the default name.
		new TestCardImageFrameH(CardIonC4110ImageH.class.getSimpleName(), new CardImageH[] { new CardIonC4110ImageH("C4110") });
	}

}
