/*
 * Draws the front panel of a two-port card with an RJ45 port, a fiber port drawn as SFP or SC,
 * LACT and PWR LEDs, and a model label. Setters store per-port link, speed and duplex state.
 * updateImage then derives the LED colors from that state and draws every sub-image at fixed
 * offsets, in a layout that differs from the C3110 card. The "-1040" suffix in the physical name
 * selects the SFP cage.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI.UpDownEnum;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45ImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetDuplexEnum;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetSpeedEnum;

import java.awt.Color;

public class CardIonC3210ImageH extends CardImageH {

	private final TextVImage imgLactTxt = new TextVImage("LACT");
	private final LedCircleImage imgLactLed = new LedCircleImage();
	private final TextVImage imgPwrTxt = new TextVImage("PWR");
	private final LedCircleImage imgPwrLed = new LedCircleImage();
	
	private final TextHImage imgPort1Rj45Txt = new TextHImage("10/100/1000");
	private final PortRJ45ImageH imgPort1Rj45 = new PortRJ45ImageH(90);
	
	private final TextHImage imgPort2Txt = new TextHImage("1000");
	private final PortSCImageH imgPort2SC = new PortSCImageH();
	private final PortSFPImageH imgPort2SFP = new PortSFPImageH();
	
	private final TextHImage imgTxtCardType = new TextHImage("C3210", 10);
	
	/**
	 * Fallback when the constructor receives null; without "-1040" it selects the SC image.
	 */
	private String cardPhysicalName = "C3210";
	

	/**
	 * These fields are null until set; equals on the enum constant makes null behave as down, so
	 * the LEDs show gray.
	 */
	private TNEthernetDuplexEnum port1Duplex;
	private TNEthernetSpeedEnum port1Speed;
	private UpDownEnum port1Lact;
	private TNEthernetDuplexEnum port2Duplex;
	private TNEthernetSpeedEnum port2Speed;
	private UpDownEnum port2Lact;


	public CardIonC3210ImageH(String cardPhysicalName) {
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
	
	@Override
	public void updateImage(){
		super.updateImage();
		
		imgPort1Rj45.setLedLactColor(getLactColor(1));
		imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));
		
		imgLactLed.setColor(getLactColor(2));
		imgPwrLed.setColor(Color.GREEN);

		
		drawImage(g2d, imgLactTxt, 50, 40);

		drawImage(g2d, imgLactLed, 64, 40);

		drawImage(g2d, imgPwrTxt, 50, 10);
		
		drawImage(g2d, imgPwrLed, 64, 14);
		
		// The label stays below the cage at y 66, shifting from x 120 to 135 for SC. The SFP is
		// drawn at y 26 and the SC at y 18.
		if (isSfp()) {
			drawImage(g2d, imgPort2Txt, 120, 66);
			drawImage(g2d, imgPort2SFP, 100, 26);
		} else {
			drawImage(g2d, imgPort2Txt, 135, 66);
			drawImage(g2d, imgPort2SC, 100, 18);
		}

		
		drawImage(g2d, imgPort1Rj45Txt, 210, 4);
		drawImage(g2d, imgPort1Rj45, 210, 20);
		
		imgTxtCardType.updateImage();
		drawImage(g2d, imgTxtCardType, 10, 7);
	}

	/**
	 * "C3210-1040" yields true and "C3210-1014" yields false.
	 */
	private boolean isSfp() {
		return this.cardPhysicalName.contains("-1040");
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
		} 
		
		return color;
	}

	/**
	 * Opens the test frame with an SC variant ("-1014") and an SFP variant ("-1040").
	 */
	public static void main(String[] args) {
		new TestCardImageFrameH(CardIonC3210ImageH.class.getSimpleName(), new CardImageH[]{
				new CardIonC3210ImageH("C3210-1014"),
				new CardIonC3210ImageH("C3210-1040"),
				});
	}

}
