/*
 * Draws the front panel of a two-port card: an RJ45 port, a fiber port drawn as SFP or SC, LACT
 * and PWR LEDs, and a model label. Callers push link, speed and duplex state through the setters
 * and then call updateImage. That method turns the stored state into LED colors through
 * getLactColor and getDuplexColor, then draws each sub-image at fixed pixel offsets. The physical
 * name given to the constructor decides which fiber connector is drawn.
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

public class CardIonC3110ImageH extends CardImageH {

	private final TextVImage imgLactTxt = new TextVImage("LACT");
	private final LedCircleImage imgLactLed = new LedCircleImage();
	private final TextVImage imgPwrTxt = new TextVImage("PWR");
	private final LedCircleImage imgPwrLed = new LedCircleImage();
	
	private final TextHImage imgPort1Rj45Txt = new TextHImage("1000");
	private final PortRJ45ImageH imgPort1Rj45 = new PortRJ45ImageH(90);
	
	private final TextHImage imgPort2Txt = new TextHImage("1000");
	private final PortSCImageH imgPort2SC = new PortSCImageH();
	private final PortSFPImageH imgPort2SFP = new PortSFPImageH();
	
	private final TextHImage imgTxtCardType = new TextHImage("C3110", 10);
	
	/**
	 * Default used when the constructor gets null; it holds no "-1040", so that case draws the SC
	 * connector.
	 */
	private String cardPhysicalName = "C3110";
	

	/**
	 * Port state stays null until a setter runs; the color methods call equals on the constant, so
	 * null reads as not up and yields gray instead of throwing.
	 */
	private TNEthernetDuplexEnum port1Duplex;
	private TNEthernetSpeedEnum port1Speed;
	private UpDownEnum port1Lact;
	private TNEthernetDuplexEnum port2Duplex;
	private TNEthernetSpeedEnum port2Speed;
	private UpDownEnum port2Lact;


	public CardIonC3110ImageH(String cardPhysicalName) {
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

		
		drawImage(g2d, imgLactTxt, 50, 15);

		drawImage(g2d, imgLactLed, 65, 18);

		drawImage(g2d, imgPwrTxt, 50, 50);
		
		drawImage(g2d, imgPwrLed, 65, 46);
		
		
		// Both connectors sit at 100,20; only the "1000" label's x shifts, 120 over the SFP and
		// 135 over the SC.
		if (isSfp()) {
			drawImage(g2d, imgPort2Txt, 120, 10);
			drawImage(g2d, imgPort2SFP, 100, 20);
		} else {
			drawImage(g2d, imgPort2Txt, 135, 10);
			drawImage(g2d, imgPort2SC, 100, 20);
		}

		
		drawImage(g2d, imgPort1Rj45Txt, 245, 66);
		drawImage(g2d, imgPort1Rj45, 230, 12);
		
		imgTxtCardType.updateImage();
		drawImage(g2d, imgTxtCardType, 10, 7);
	}

	/**
	 * Plain substring test: "C3110-1040" gives true and "C3110-1014" gives false.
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
	 * Builds one card per connector branch in the test frame: "-1014" draws SC and "-1040" draws
	 * SFP.
	 */
	public static void main(String[] args) {
		new TestCardImageFrameH(CardIonC3110ImageH.class.getSimpleName(), new CardImageH[]{
				new CardIonC3110ImageH("C3110-1014"),
				new CardIonC3110ImageH("C3110-1040"),
				});
	}

}
