/*
 * Draws the front panel of a C2210 card: a column of power, link-activity and duplex LEDs, a
 * copper RJ45 port, a second port whose connector picture depends on the card's physical name, and
 * the card-type label. Callers store port state through the six setters and then call updateImage.
 * updateImage reads those fields at that moment, turns them into LED colours through getLactColor
 * and getDuplexColor, and draws every element onto the inherited g2d at fixed positions. Port 1
 * state lights the LEDs inside the RJ45 picture, while port 2 state lights the separate LACT and
 * FD LEDs.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45ImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSTImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;

import java.awt.Color;

public class CardIonC2210ImageH extends CardImageH {

	private final TextVImage imgFdTxt = new TextVImage("FD");
	private final LedCircleImage imgFdLed = new LedCircleImage();
	private final TextVImage imgLactTxt = new TextVImage("LACT");
	private final LedCircleImage imgLactLed = new LedCircleImage();
	private final TextVImage imgPwrTxt = new TextVImage("PWR");
	private final LedCircleImage imgPwrLed = new LedCircleImage();
	private final TextHImage imgPort1Rj45Txt = new TextHImage("10/100");
	private final PortRJ45ImageH imgPort1Rj45 = new PortRJ45ImageH(90);
	private final TextHImage imgPort2Txt = new TextHImage("100");
	private final PortSCImageH imgPort2SC = new PortSCImageH();
	private final PortSTImageH imgPort2ST = new PortSTImageH();
	private final PortSFPImageH imgPort2SFP = new PortSFPImageH();
	private final TextHImage imgTxtCardType = new TextHImage("C2210", 10);
	
	/**
	 * Defaults to the bare model name, which contains neither suffix tested by isSfp or isSt, so
	 * the second port is drawn as SC unless the constructor passes a suffixed name.
	 */
	private String cardPhysicalName = "C2210";
	
	/**
	 * Port 1 link state, read by both colour methods; any value other than UP, including null
	 * before a setter runs, gives grey.
	 */
	private IonAbstractDetailUI.UpDownEnum port1Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed;
	
	private IonAbstractDetailUI.UpDownEnum port2Lact;
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port2Duplex;
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port2Speed;
	
	public CardIonC2210ImageH(String cardPhysicalName)
	{
		// A null argument keeps the default name, so the name checks never call contains on null.
		if (cardPhysicalName != null) {
			this.cardPhysicalName = cardPhysicalName;
		}
	}
	
	/**
	 * Setters only store the value; nothing changes on screen until updateImage is next called.
	 */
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
		// The power LED is green whenever the image is drawn; no stored state affects it.
		imgPwrLed.setColor(Color.GREEN);
		// The LACT and FD LEDs show port 2, not the RJ45 port, whose own LEDs are set just above.
		imgLactLed.setColor(getLactColor(2));
		imgFdLed.setColor(getDuplexColor(2));
		drawImage(g2d, imgFdTxt, 50, 58);
		drawImage(g2d, imgFdLed, 65, 55);
		drawImage(g2d, imgLactTxt, 50, 30);
		drawImage(g2d, imgLactLed, 65, 33);		
		drawImage(g2d, imgPwrTxt, 50, 5);
		drawImage(g2d, imgPwrLed, 65, 10);
		// Picks the port 2 connector: a name containing -1040 gives SFP, otherwise -1011 gives ST,
		// otherwise SC. For example, C2210-1014 matches neither and draws SC.
		if (isSfp()) {
			drawImage(g2d, imgPort2Txt, 120, 62);
			drawImage(g2d, imgPort2SFP, 100, 18);
		} else {
			drawImage(g2d, imgPort2Txt, 120, 62);
			if (isSt()) {
				drawImage(g2d, imgPort2ST, 100, 18);
			} else {
				drawImage(g2d, imgPort2SC, 100, 18);
			}
		}
		drawImage(g2d, imgPort1Rj45Txt, 240, 65);
		drawImage(g2d, imgPort1Rj45, 230, 15);
		imgTxtCardType.updateImage();
		drawImage(g2d, imgTxtCardType, 10, 7);
	}

	private boolean isSfp() {
		return cardPhysicalName.contains("-1040");
	}
	
	private boolean isSt() {
		return cardPhysicalName.contains("-1011");
	}
	
	@SuppressWarnings("unused")
	private boolean isLc() {
		return cardPhysicalName.contains("-1019") 
				|| cardPhysicalName.contains("-1039");
	}
	
	@Override
	protected Color getLactColor(int portNumber){
		
		// Port 1 UP at 100 Mbps gives green, and UP at 10 Mbps gives orange. A port that is not
		// UP, any other speed, a null field, or a port number other than 1 or 2 falls through to
		// grey. Calling equals on the constant keeps null fields from throwing.
		if(portNumber==1)
		{
			if(IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact))
			{
				if(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100.equals(port1Speed))
				{
					return Color.GREEN;
				}
				else if(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_10.equals(port1Speed))
				{
					return Color.ORANGE;
				}
			}
		}
		else if(portNumber==2)
		{
			if(IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact))
			{
				if(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100.equals(port2Speed))
				{
					return Color.GREEN;
				}
				else if(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_10.equals(port2Speed))
				{
					return Color.ORANGE;
				}
			}
		}
		return Color.GRAY;
	}
	
	@Override
	protected Color getDuplexColor(int portNumber)
	{
		// Same pattern as the link colour, keyed on duplex: full is green and half is orange. A
		// link that is not UP, a null duplex or any other value gives grey.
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
	
	/**
	 * Shows three variants in a TestCardImageFrameH, one for each connector branch: ST, SC reached
	 * by falling through, and SFP.
	 */
	public static void main(String[] args) {
		new TestCardImageFrameH(CardIonC2210ImageH.class.getSimpleName(), new CardImageH[] {
				new CardIonC2210ImageH("C2210-1011"),
				new CardIonC2210ImageH("C2210-1014"),
				new CardIonC2210ImageH("C2210-1040")
		});
	}
}
