/*
 * Draws the face of a horizontal C323x card: a power LED, an RJ45 port, one or two optical ports
 * with link and duplex LEDs, a USB port and a model label, each placed at fixed pixel offsets.
 * Callers push port state through the setters and then call updateImage, which turns that stored
 * state into LED colors through getLactColor and getDuplexColor before drawing. The physical name,
 * fixed at construction, picks the layout: "3231-" gives two SFP ports, otherwise "-1040" gives
 * one SFP port, and anything else gives one SC port. Colors are read only at draw time, so setters
 * must run before updateImage for a change to show.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedRecImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45ImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortUsbBFemaleImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;

import java.awt.Color;

/**
 * Horizontal layout C323x card.
 * 
 **/
public class CardIonC323xImageH extends CardImageH {
	// power
	private final TextHImage imgPwrTxt = new TextHImage("PWR");
	private final LedRecImage imgPwrLed = new LedRecImage(90);

	// port1 RJ45 10/100/1000
	private final TextHImage imgPort1Rj45Txt = new TextHImage("10/100/1000");
	private final PortRJ45ImageH imgPort1Rj45 = new PortRJ45ImageH(90);

	// port2
	private final TextHImage imgPort2LTxt = new TextHImage("L");
	private final LedRecImage imgPort2LLed = new LedRecImage(90);
	private final TextHImage imgPort2DTxt = new TextHImage("D");
	private final LedRecImage imgPort2DLed = new LedRecImage(90);
	// port2 SC
	private final PortSCImageH imgPort2SC = new PortSCImageH();
	//port2 SFP
	private final TextHImage imgPort2Txt = new TextHImage("100/1000");
	private final PortSFPImageH imgPort2SFP = new PortSFPImageH();

	// port3
	private final TextHImage imgPort3LTxt = new TextHImage("L");
	private final LedRecImage imgPort3LLed = new LedRecImage(90);
	private final TextHImage imgPort3DTxt = new TextHImage("D");
	private final LedRecImage imgPort3DLed = new LedRecImage(90);
	private final TextHImage imgPort3Txt = new TextHImage("100/1000");
	// port3 SFP
	private final PortSFPImageH imgPort3SFP = new PortSFPImageH();

	// port4 USB B female
	private final TextHImage imgPortUsbTxt = new TextHImage("USB");
	private final PortUsbBFemaleImageH imgPortUsb = new PortUsbBFemaleImageH();

	// card type
	private final TextHImage imgTxtCardType = new TextHImage("C323x", 10);

	// name based on actual hardware version
	private String cardPhysicalName = "C323x";
	/**
	 * Port state stays null until its setter runs. The color methods call constant.equals(field),
	 * so a null field never matches and its LED stays gray instead of throwing.
	 */
	private IonAbstractDetailUI.UpDownEnum port1Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed;
	private IonAbstractDetailUI.UpDownEnum port2Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port2Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port2Speed;
	private IonAbstractDetailUI.UpDownEnum port3Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port3Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port3Speed;

	/**
	 * @param cardPhysicalName cardPhysicalName
	 */
	public CardIonC323xImageH(String cardPhysicalName) {
		super();
		// A null name keeps the default "C323x", which contains neither "3231-" nor "-1040", so
		// the default draws the single SC port layout labeled C3230.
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
	 * @param port2Duplex port2Duplex
	 */
	public void setPort2Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum port2Duplex) {
		this.port2Duplex = port2Duplex;
	}

	/**
	 * @param port2Speed port2Speed
	 */
	public void setPort2Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum port2Speed) {
		this.port2Speed = port2Speed;
	}

	/**
	 * @param port3Lact port3Lact
	 */
	public void setPort3Lact(IonAbstractDetailUI.UpDownEnum port3Lact) {
		this.port3Lact = port3Lact;
	}

	/**
	 * @param port3Duplex port3Duplex
	 */
	public void setPort3Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum port3Duplex) {
		this.port3Duplex = port3Duplex;
	}

	/**
	 * @param port3Speed port3Speed
	 */
	public void setPort3Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum port3Speed) {
		this.port3Speed = port3Speed;
	}

	// ======================================================================
	// HORIZONTAL: MAIN
	// ======================================================================

	/**
	 * update
	 */
	@Override
	public void updateImage() {
		// The base drawing runs before any part of this card, so every part below is drawn after
		// it.
		super.updateImage();

		// port1 LACT DUPLEX
		imgPort1Rj45.setLedLactColor(getLactColor(1));
		imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));

		// port2 layout
		imgPort2LLed.setColor(getLactColor(2));
		// Port 2 LED colors are set before the branch because all three layouts draw these two
		// LEDs.
		imgPort2DLed.setColor(getDuplexColor(2));

		// power
		imgPwrLed.setColor(Color.GREEN);

		// port2|3 layout
		if (is3231()) {
			// port3 layout, 3 left of 2(sfp)
			imgPort3LLed.setColor(getLactColor(3));
			// Port 3 colors are set only in this branch, since only the two-SFP layout draws port
			// 3.
			imgPort3DLed.setColor(getDuplexColor(3));
			// Port 3 takes the left slot (x 56 to 100), the same place port 2 uses in the
			// single-port layouts, so port 2 shifts right by about 60 to 64 pixels below.
			drawImage(g2d, imgPort3LLed, 58, 66);
			drawImage(g2d, imgPort3LTxt, 76, 63);
			drawImage(g2d, imgPort3DTxt, 90, 63);
			drawImage(g2d, imgPort3DLed, 100, 66);
			drawImage(g2d, imgPort3Txt, 66, 6);
			drawImage(g2d, imgPort3SFP, 56, 24);

			drawImage(g2d, imgPort2LLed, 122, 66);
			drawImage(g2d, imgPort2LTxt, 138, 63);
			drawImage(g2d, imgPort2DTxt, 150, 63);
			drawImage(g2d, imgPort2DLed, 160, 66);
			drawImage(g2d, imgPort2Txt, 125, 6);
			drawImage(g2d, imgPort2SFP, 120, 24);
		} else {
			// Here port 2 is the only optical port and sits in the left slot. Its cage is an SFP
			// for "-1040" names and an SC otherwise.
			if (isSfp()) {
				// 2(sfp) layout, 2 left
				drawImage(g2d, imgPort2LLed, 58, 66);
				drawImage(g2d, imgPort2LTxt, 76, 63);
				drawImage(g2d, imgPort2DTxt, 90, 63);
				drawImage(g2d, imgPort2DLed, 100, 66);
				// The "100/1000" label starts at x 68. The SC branch starts its shorter "1000"
				// label at x 88.
				drawImage(g2d, imgPort2Txt, 68, 6);
				drawImage(g2d, imgPort2SFP, 56, 24);
			} else {
				// 2 layout, 2 left
				imgPort2Txt.setText("1000");
				// The port 2 label was changed to "1000" just above. The name cannot change after
				// construction, so each redraw of this instance takes this same branch and the
				// label never needs to go back to "100/1000".
				drawImage(g2d, imgPort2LLed, 58, 66);
				drawImage(g2d, imgPort2LTxt, 76, 63);
				drawImage(g2d, imgPort2DTxt, 90, 63);
				drawImage(g2d, imgPort2DLed, 100, 66);
				drawImage(g2d, imgPort2Txt, 88, 6);
				// The SC cage is drawn at y 20, four pixels higher than the SFP cages.
				drawImage(g2d, imgPort2SC, 56, 20);
			}
		}

		// power layout
		drawImage(g2d, imgPwrLed, 200, 68);
		// Power, RJ45 and USB are drawn at the same positions in every layout.
		drawImage(g2d, imgPwrTxt, 218, 66);

		// port1 RJ45 layout
		drawImage(g2d, imgPort1Rj45Txt, 190, 4);
		drawImage(g2d, imgPort1Rj45, 190, 18);

		// port4 USB layout
		drawImage(g2d, imgPortUsbTxt, 260, 66);
		drawImage(g2d, imgPortUsb, 250, 18);

		// The label follows the name on each redraw: "C3231-1040" gives "C3231", while
		// "C3230-1014" and the default "C323x" give "C3230".
		if (is3231()) {
			imgTxtCardType.setText("C3231");
		} else {
			imgTxtCardType.setText("C3230");
		}
		// The text image is refreshed after setText and before it is drawn.
		imgTxtCardType.updateImage();
		drawImage(g2d, imgTxtCardType, 10, 7);
	}

	/**
	 * @return is SFP
	 */
	private boolean isSfp() {
		// The check is a case-sensitive substring match: "C3230-1040" and "C3231-1040" both match,
		// while "C3230-1014" does not.
		return cardPhysicalName.contains("-1040");
	}

	/**
	 * @return is 3231
	 */
	private boolean is3231() {
		// The trailing dash is part of the match, so "C3231-1040" matches, but a bare "C3231" with
		// no suffix does not and falls to the other layouts.
		return cardPhysicalName.contains("3231-");
	}

	/**
	 * @return color for L(ACT)
	 */
	@Override
	protected Color getLactColor(int portNumber) {
		// Port 1 lights green when UP at 1 Gbps and orange when UP at 100 Mbps. It stays gray when
		// UP at any other speed or a null speed. Ports 2 and 3 go green on UP alone. Any other
		// port number returns gray.
		Color color = Color.GRAY;
		if (portNumber == 1) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact)) {
				if (IonAbstractPortDetailUI.TNEthernetSpeedEnum.gbps_1.equals(port1Speed)) {
					color = Color.GREEN;
				} else if (IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100.equals(port1Speed)) {
					color = Color.ORANGE;
				}
			}
		} else if (portNumber == 2) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact)) {
				color = Color.GREEN;
			}
		} else if (portNumber == 3) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port3Lact)) {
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
		// A port that is UP shows green for full duplex and orange for half duplex. Gray covers a
		// port that is not UP, a null or other duplex value, and any port number outside 1 to 3.
		// For example, port 3 UP with a null duplex returns gray.
		Color color = Color.GRAY;
		if (portNumber == 1) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact)) {
				if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex.equals(port1Duplex)) {
					color = Color.GREEN;
				} else if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex.equals(port1Duplex)) {
					color = Color.ORANGE;
				}
			}
		} else if (portNumber == 2) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact)) {
				if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex.equals(port2Duplex)) {
					color = Color.GREEN;
				} else if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex.equals(port2Duplex)) {
					color = Color.ORANGE;
				}
			}
		} else if (portNumber == 3) {
			if (IonAbstractDetailUI.UpDownEnum.UP.equals(port3Lact)) {
				if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex.equals(port3Duplex)) {
					color = Color.GREEN;
				} else if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex.equals(port3Duplex)) {
					color = Color.ORANGE;
				}
			}
		}
		return color;
	}

	public static void main(String[] args) {
		// The three sample names cover the SC layout, the single-SFP layout and the two-SFP layout
		// in one test frame.
		new TestCardImageFrameH(CardIonC323xImageH.class.getSimpleName(),
				new CardImageH[] {
						new CardIonC323xImageH("C3230-1014"),
						new CardIonC323xImageH("C3230-1040"),
						new CardIonC323xImageH("C3231-1040") });
	}

}
