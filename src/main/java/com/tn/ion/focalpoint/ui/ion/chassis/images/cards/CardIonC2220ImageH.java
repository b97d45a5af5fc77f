/*
 * Draws the front panel of a C2220 card: a port 2 fibre connector with its own L and D LEDs, a
 * power LED, a 10/100/1000 RJ45 port, a USB connector and the card-type label. State arrives
 * through the setters and is read only when updateImage runs. updateImage converts that state to
 * colours through getLactColor and getDuplexColor, then draws each element onto the inherited g2d
 * at fixed positions. The suffix in the physical name picks the port 2 connector and also shifts
 * where its label and picture are drawn.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedRecImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45ImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSTImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortUsbBFemaleImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;

import java.awt.Color;

public class CardIonC2220ImageH extends CardImageH {

	private final TextHImage imgPwrTxt = new TextHImage("P");
	private final LedRecImage imgPwrLed = new LedRecImage(90);
	private final TextHImage imgPort1Rj45Txt = new TextHImage("10/100/1000");
	private final PortRJ45ImageH imgPort1Rj45 = new PortRJ45ImageH(90);
	private final TextHImage imgPort2Txt = new TextHImage("100");
	private final TextHImage imgPort2LTxt = new TextHImage("L");
	private final LedRecImage imgPort2LLed = new LedRecImage(90);
	private final TextHImage imgPort2DTxt = new TextHImage("D");
	private final LedRecImage imgPort2DLed = new LedRecImage(90);
	private final PortSCImageH imgPort2SC = new PortSCImageH();
	private final PortSTImageH imgPort2ST = new PortSTImageH();
	private final PortSFPImageH imgPort2SFP = new PortSFPImageH();
	private final TextHImage imgPortUsbTxt = new TextHImage("USB");
	private final PortUsbBFemaleImageH imgPortUsb = new PortUsbBFemaleImageH();
	private final TextHImage imgTxtCardType = new TextHImage("C2220", 10);
	
	/**
	 * Defaults to the bare model name, which matches neither suffix check, so port 2 is drawn as
	 * SC unless the constructor passes a suffixed name.
	 */
	private String cardPhysicalName = "C2220";
	
	private IonAbstractDetailUI.UpDownEnum port1Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed;
	
	private IonAbstractDetailUI.UpDownEnum port2Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port2Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port2Speed;
	
	public CardIonC2220ImageH(String cardPhysicalName)
	{
		// A null argument keeps the default name, so isSfp and isST never call contains on null.
		if (cardPhysicalName != null) {
			this.cardPhysicalName = cardPhysicalName;
		}
	}
	
	public void setPort1Lact(IonAbstractDetailUI.UpDownEnum port1Lact)
	{
		this.port1Lact = port1Lact;
	}
	
	public void setPort1Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex)
	{
		this.port1Duplex = port1Duplex;
	}
	
	public void setPort1Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed)
	{
		this.port1Speed = port1Speed;
	}
	
	public void setPort2Lact(IonAbstractDetailUI.UpDownEnum port2Lact)
	{
		this.port2Lact = port2Lact;
	}
	
	public void setPort2Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum port2Duplex)
	{
		this.port2Duplex = port2Duplex;
	}
	
	public void setPort2Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum port2Speed)
	{
		this.port2Speed = port2Speed;
	}
	
	@Override
	public void updateImage()
	{
		// The inherited drawing step runs first, so every element below is drawn after it.
		super.updateImage();

		imgPort1Rj45.setLedLactColor(getLactColor(1));
		imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));
		// Port 2's L and D LEDs are drawn beside its connector, while port 1's colours go into the
		// RJ45 picture's own LEDs.
		imgPort2LLed.setColor(getLactColor(2));
		imgPort2DLed.setColor(getDuplexColor(2));
		imgPwrLed.setColor(Color.GREEN);
		
		drawImage(g2d, imgPort2LLed, 80, 68);
		drawImage(g2d, imgPort2LTxt, 95, 66);
		drawImage(g2d, imgPort2DTxt, 110, 66);
		drawImage(g2d, imgPort2DLed, 118, 68);
		// A name with -1040 draws the 100 label at 100, 12 and the SFP cage at 80, 24. A name with
		// -1011 draws ST at 62, 20, and any other name draws SC at 65, 20; both of those put the
		// label at 100, 8. For example, C2220-1014 takes the SC branch.
		if (isSfp()) {
			drawImage(g2d, imgPort2Txt, 100, 12);
			drawImage(g2d, imgPort2SFP, 80, 24);
		} else {
			if (isST()) {
				drawImage(g2d, imgPort2Txt, 100, 8);
				
				drawImage(g2d, imgPort2ST, 62, 20);
			} else {
				drawImage(g2d, imgPort2Txt, 100, 8);
				drawImage(g2d, imgPort2SC, 65, 20);
			}
		}
		drawImage(g2d, imgPwrLed, 175, 66);
		drawImage(g2d, imgPwrTxt, 168, 66);
		drawImage(g2d, imgPort1Rj45Txt, 195, 66);
		drawImage(g2d, imgPort1Rj45, 180, 15);
		drawImage(g2d, imgPortUsbTxt, 263, 66);
		// The USB connector carries no state and is drawn the same for every variant.
		drawImage(g2d, imgPortUsb, 250, 24);
		
		imgTxtCardType.updateImage();
		drawImage(g2d, imgTxtCardType, 10, 7);
	}
	
	private boolean isSfp() {
		return cardPhysicalName.contains("-1040");
	}
	
	private boolean isST() {
		return cardPhysicalName.contains("-1011");
	}
	
	@Override
	protected Color getLactColor(int portNumber){
		
		// Port 1 UP at 1 Gbps gives green, and UP at 100 Mbps gives orange. A 10 Mbps link, a null
		// speed, or a port that is not UP gives grey.
		if(portNumber==1)
		{
			if(IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact))
			{
				if(IonAbstractPortDetailUI.TNEthernetSpeedEnum.gbps_1.equals(port1Speed))
				{
					return Color.GREEN;
				}
				else if(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100.equals(port1Speed))
				{
					return Color.ORANGE;
				}
			}
		}
		else if(portNumber==2)
		{
			// Port 2's link LED is green whenever the link is UP, whatever its speed.
			if(IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact))
			{
				return Color.GREEN;
			}
		}
		return Color.GRAY;
	}
	
	@Override
	protected Color getDuplexColor(int portNumber)
	{
		// Full duplex on an UP link is green and half duplex is orange. Everything else gives
		// grey, including a null duplex, a down link, or a port number other than 1 or 2.
		if(portNumber==1)
		{
			if(IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact))
			{
				if(IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex.equals(port1Duplex))
				{
					return Color.GREEN;
				}
				else if(IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex.equals(port1Duplex))
				{
					return Color.ORANGE;
				}
			}
		}
		else if(portNumber==2)
		{
			if(IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact))
			{
				if(IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex.equals(port2Duplex))
				{
					return Color.GREEN;
				}
				else if(IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex.equals(port2Duplex))
				{
					return Color.ORANGE;
				}
			}
		}
		return Color.GRAY;
	}
	
	public static void main(String[] args) {
		// Shows the ST, SC and SFP variants side by side in a test frame, one for each connector
		// branch.
		new TestCardImageFrameH(CardIonC2220ImageH.class.getSimpleName(), new CardImageH[] {
				new CardIonC2220ImageH("C2220-1011"),
				new CardIonC2220ImageH("C2220-1014"),
				new CardIonC2220ImageH("C2220-1040")
		});
	}
}
