/*
 * Draws the front panel of the C3220 and C3221 cards: an RJ45 port, a USB port, a PWR LED, and one
 * or two fiber ports with L and D LEDs. Setters store link, speed and duplex for up to three
 * ports. updateImage maps that state to LED colors and draws a layout chosen from the physical
 * name. A "3221-" name gets two SFP cages; otherwise "-1040" gives one SFP and anything else one
 * SC. The model label text is chosen on every call.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI.UpDownEnum;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedRecImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45ImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortUsbBFemaleImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetDuplexEnum;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetSpeedEnum;

import java.awt.Color;

public class CardIonC322xImageH extends CardImageH {

	private final TextHImage imgPwrTxt = new TextHImage("PWR");
	/**
	 * The rectangular LEDs and RJ45 image are built with 90, the same argument used for every
	 * LedRecImage here.
	 */
	private final LedRecImage imgPwrLed = new LedRecImage(90);
	
	private final TextHImage imgPort1Rj45Txt = new TextHImage("10/100/1000");
	private final PortRJ45ImageH imgPort1Rj45 = new PortRJ45ImageH(90);
	
	
	/**
	 * The L and D LEDs show port 2's link from getLactColor and its duplex from getDuplexColor.
	 */
	private final TextHImage imgPort2LTxt = new TextHImage("L");
	private final LedRecImage imgPort2LLed = new LedRecImage(90);
	private final TextHImage imgPort2DTxt = new TextHImage("D");
	private final LedRecImage imgPort2DLed = new LedRecImage(90);
	private final PortSCImageH imgPort2SC = new PortSCImageH();
	private final TextHImage imgPort2Txt = new TextHImage("100/1000");
	private final PortSFPImageH imgPort2SFP = new PortSFPImageH();
	
	/**
	 * The port 3 images are only colored and drawn on the C3221 path.
	 */
	private final TextHImage imgPort3LTxt = new TextHImage("L");
	private final LedRecImage imgPort3LLed = new LedRecImage(90);
	private final TextHImage imgPort3DTxt = new TextHImage("D");
	private final LedRecImage imgPort3DLed = new LedRecImage(90);
	private final TextHImage imgPort3Txt = new TextHImage("100/1000");
	private final PortSFPImageH imgPort3SFP = new PortSFPImageH();
	
	private final TextHImage imgPortUsbTxt = new TextHImage("USB");
	private final PortUsbBFemaleImageH imgPortUsb = new PortUsbBFemaleImageH();
	
	private final TextHImage imgTxtCardType = new TextHImage("C322x", 10);
	
	/**
	 * Fallback when the constructor gets null; it contains neither "3221-" nor "-1040", so that
	 * case takes the SC layout and is labeled C3220.
	 */
	private String cardPhysicalName = "C322x";
	
	/**
	 * All port state starts null; the color methods treat null as not UP, so unset ports draw
	 * gray.
	 */
	private TNEthernetDuplexEnum port1Duplex;
	private TNEthernetSpeedEnum port1Speed;
	private UpDownEnum port1Lact;
	private TNEthernetDuplexEnum port2Duplex;
	private TNEthernetSpeedEnum port2Speed;
	private UpDownEnum port2Lact;
	private TNEthernetDuplexEnum port3Duplex;
	private TNEthernetSpeedEnum port3Speed;
	private UpDownEnum port3Lact;


	public CardIonC322xImageH(String cardPhysicalName) {
		super();
		
		if (cardPhysicalName != null) {
			this.cardPhysicalName = cardPhysicalName;
		}
	}
	

	public void setPort1Lact(UpDownEnum port1Lact){
		this.port1Lact = port1Lact;
	}
	public void setPort1Duplex(TNEthernetDuplexEnum port1Duplex){
		this.port1Duplex = port1Duplex;
	}
	public void setPort1Speed(TNEthernetSpeedEnum port1Speed){
		this.port1Speed = port1Speed;
	}
	public void setPort2Lact(UpDownEnum port2Lact){
		this.port2Lact = port2Lact;
	}
	public void setPort2Duplex(TNEthernetDuplexEnum port2Duplex){
		this.port2Duplex = port2Duplex;
	}
	public void setPort2Speed(TNEthernetSpeedEnum port2Speed){
		this.port2Speed = port2Speed;
	}
	public void setPort3Lact(UpDownEnum port3Lact){
		this.port3Lact = port3Lact;
	}
	public void setPort3Duplex(TNEthernetDuplexEnum port3Duplex){
		this.port3Duplex = port3Duplex;
	}
	public void setPort3Speed(TNEthernetSpeedEnum port3Speed){
		this.port3Speed = port3Speed;
	}
	
	@Override
	public void updateImage(){
		super.updateImage();
		
		imgPort1Rj45.setLedLactColor(getLactColor(1));
		imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));
		
		imgPort2LLed.setColor(getLactColor(2));
		imgPort2DLed.setColor(getDuplexColor(2));
		imgPwrLed.setColor(Color.GREEN);
		

		if (is3221()) {
			imgPort3LLed.setColor(getLactColor(3));
			imgPort3DLed.setColor(getDuplexColor(3));
			
			drawImage(g2d, imgPort3LLed, 54, 60);
			drawImage(g2d, imgPort3LTxt, 70, 60);
			drawImage(g2d, imgPort3DTxt, 82, 60);
			drawImage(g2d, imgPort3DLed, 92, 60);
			drawImage(g2d, imgPort3Txt, 60, 4);
			drawImage(g2d, imgPort3SFP, 50, 20);
			
			drawImage(g2d, imgPort2LLed, 122, 60);
			drawImage(g2d, imgPort2LTxt, 138, 60);
			drawImage(g2d, imgPort2DTxt, 150, 60);
			drawImage(g2d, imgPort2DLed, 162, 60);
			drawImage(g2d, imgPort2Txt, 127, 4);
			drawImage(g2d, imgPort2SFP, 120, 20);
		} else if (isSfp()){
			drawImage(g2d, imgPort2LLed, 52, 62);
			drawImage(g2d, imgPort2LTxt, 66, 62);
			drawImage(g2d, imgPort2DTxt, 82, 62);
			drawImage(g2d, imgPort2DLed, 90, 62);
			drawImage(g2d, imgPort2Txt, 58, 4);
			drawImage(g2d, imgPort2SFP, 50, 20);
		} else {
			
			// This label change persists on the field; it is harmless because cardPhysicalName
			// never changes after construction, so every call takes this branch again.
			imgPort2Txt.setText("1000");
			
			drawImage(g2d, imgPort2LLed, 70, 60);
			drawImage(g2d, imgPort2LTxt, 95, 60);
			drawImage(g2d, imgPort2DTxt, 118, 60);
			drawImage(g2d, imgPort2DLed, 138, 60);
			drawImage(g2d, imgPort2Txt, 100, 2);
			drawImage(g2d, imgPort2SC, 65, 15);
		}
		
		// PWR, the RJ45 port and USB are drawn the same way on every path, to the right of the
		// fiber area.
		drawImage(g2d, imgPwrLed, 200, 65);
		
		drawImage(g2d, imgPwrTxt, 215, 65);
		
		drawImage(g2d, imgPort1Rj45Txt, 190, 3);
		drawImage(g2d, imgPort1Rj45, 190, 15);
		
		
		drawImage(g2d, imgPortUsbTxt, 265, 65);
		drawImage(g2d, imgPortUsb, 250, 18);
		
		// The label is replaced on each call, so the constructor's "C322x" text is never the one
		// drawn. For example, "C3221-1040" shows C3221, while "C3220-1014" and the null default
		// show C3220.
		if (is3221()) {
			imgTxtCardType.setText("C3221");
		} else {
			imgTxtCardType.setText("C3220");
		}
		imgTxtCardType.updateImage();
		drawImage(g2d, imgTxtCardType, 10, 7);
	}

	/**
	 * "-1040" marks an SFP variant; "C3220-1014" gives false, so that name takes the SC branch.
	 */
	private boolean isSfp() {
		return this.cardPhysicalName.contains("-1040");
	}

	private boolean is3221() {
		// "C3221-1040" matches because of the trailing hyphen; "C3220-1040" does not.
		return this.cardPhysicalName.contains("3221-");
	}

	@Override
	protected Color getLactColor(int portNumber) {
		Color color = Color.GRAY;
		

		if (portNumber == 1) {
			if (UpDownEnum.UP.equals(port1Lact)) {
				if (TNEthernetSpeedEnum.gbps_1.equals(port1Speed)) {
					color = Color.GREEN;
				} else if (TNEthernetSpeedEnum.mbps_100.equals(port1Speed)) {
					color = Color.ORANGE;				
				}
			}
		} else if (portNumber == 2) {
			if (UpDownEnum.UP.equals(port2Lact)) {
				color = Color.GREEN;
			}
		} else if (portNumber == 3) {
			if (UpDownEnum.UP.equals(port3Lact)) {
				color = Color.GREEN;
			}
		} 
		
		return color;
	}
	
	
	@Override
	protected Color getDuplexColor(int portNumber) {
		Color color = Color.GRAY;
		
		if (portNumber == 1) {
			if (UpDownEnum.UP.equals(port1Lact)) {
				if (TNEthernetDuplexEnum.full_duplex.equals(port1Duplex)) {
					color = Color.GREEN;
				} else if (TNEthernetDuplexEnum.half_duplex.equals(port1Duplex)) {
					color = Color.ORANGE;				
				}
			}
		} else if (portNumber == 2) {
			if (UpDownEnum.UP.equals(port2Lact)) {
				if (TNEthernetDuplexEnum.full_duplex.equals(port2Duplex)) {
					color = Color.GREEN;
				} else if (TNEthernetDuplexEnum.half_duplex.equals(port2Duplex)) {
					color = Color.ORANGE;				
				}
			}
		} else if (portNumber == 3) {
			if (UpDownEnum.UP.equals(port3Lact)) {
				if (TNEthernetDuplexEnum.full_duplex.equals(port3Duplex)) {
					color = Color.GREEN;
				} else if (TNEthernetDuplexEnum.half_duplex.equals(port3Duplex)) {
					color = Color.ORANGE;				
				}
			}
		} 
		
		return color;
	}

	/**
	 * Covers all three layouts in the test frame: SC ("C3220-1014"), single SFP ("C3220-1040") and
	 * dual SFP ("C3221-1040").
	 */
	public static void main(String[] args) {
		new TestCardImageFrameH(CardIonC322xImageH.class.getSimpleName(), new CardImageH[]{
				new CardIonC322xImageH("C3220-1014"),
				new CardIonC322xImageH("C3220-1040"),
				new CardIonC322xImageH("C3221-1040"),
				});
	}

}
