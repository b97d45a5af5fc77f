/*
 * Draws a horizontal card face from fixed text labels, a reset LED, two USB connectors, a power
 * LED and RJ45 ports with link and duplex LEDs, each placed at fixed coordinates. Callers store
 * each port's link state, duplex and speed through the setters. Those values are read only when
 * updateImage runs: it asks getLactColor and getDuplexColor for the LED colors, then draws each
 * element. A change made through a setter therefore shows only after the next updateImage call.
 * The main method shows one card in a test frame.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedRecImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45ImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortUsbAFemaleImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortUsbBFemaleImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;

import java.awt.Color;

public class CardIonMMImageH extends CardImageH {
	 private final TextVImage imgTxtReset = new TextVImage("Reset");
	 private final TextVImage imgTxtUsbHost = new TextVImage("USB-HOST");
	 private final TextHImage imgTxtUsbDevice = new TextHImage("USB-DEVICE");
	 private final TextHImage imgTxtPWR = new TextHImage("PWR");
	 private final TextHImage imgTxtRj451 = new TextHImage("10/100");
	 private final LedCircleImage imgResetLed = new LedCircleImage();	 
	 private final PortUsbAFemaleImageH imgUsbHost = new PortUsbAFemaleImageH();
	 private final PortUsbBFemaleImageH imgUsbDevice = new PortUsbBFemaleImageH();

	 private final LedRecImage imgPWRLed = new LedRecImage(90);
	 private final PortRJ45ImageH imgPort1Rj45 = new PortRJ45ImageH(90);
	 private final TextVImage imgTxtRj452 = new TextVImage("10/100");
	 private final PortRJ45ImageH imgPort2Rj45 = new PortRJ45ImageH(90);

	 private final TextHImage imgTxtIonMM = new TextHImage("IONMM",10);
	 
	 /**
	  * Replaced in the constructor only when a non-null name is given, so null keeps the default
	  * "IONMM".
	  */
	 private String cardPhysicalName = "IONMM";

	/**
	 * Port state fields start null, and until they are set the color methods give their not-up
	 * results.
	 */
	private IonAbstractDetailUI.UpDownEnum port1Lact; //Port 1 lact
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex; //Port 1 Duplex
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed; //Port 1 Speed
	private IonAbstractDetailUI.UpDownEnum port2Lact; //Port 2 lact
	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port2Duplex; //Port 2 Duplex
	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port2Speed; //Port 2 Speed


	public CardIonMMImageH(String cardPhysicalName) {
		super();
		if( cardPhysicalName != null)
			this.cardPhysicalName = cardPhysicalName;
	}
	
	
	/**
	 * Only stores the value; nothing is redrawn until updateImage is called.
	 */
	public void setPort1Lact(IonAbstractDetailUI.UpDownEnum port1Lact) {
		this.port1Lact = port1Lact;
	}

	public void setPort1Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex) {
		this.port1Duplex = port1Duplex;
	}

	public void setPort1Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed) {
		this.port1Speed = port1Speed;
	}

	public void setPort2Lact(IonAbstractDetailUI.UpDownEnum port2Lact) {
		this.port2Lact = port2Lact;
	}

	public void setPort2Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum port2Duplex) {
		this.port2Duplex = port2Duplex;
	}

	public void setPort2Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum port2Speed) {
		this.port2Speed = port2Speed;
	}



	/**
	 * updates the image with the appropriate text, pictures and led states.
	 * 
	 * 
	 */
	@Override
	public void updateImage() {
		
		// The base class update runs first. The port LED colors are then set before the ports are
		// drawn, so the drawn ports carry the current state rather than the previous one.
		super.updateImage();
		imgPort1Rj45.setLedLactColor(getLactColor(1));
		imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));
		imgPort2Rj45.setLedLactColor(getLactColor(2));
		imgPort2Rj45.setLedDuplexColor(getDuplexColor(2));
		// The power LED is green whatever state is stored.
		imgPWRLed.setColor(Color.GREEN);
		
		
		// Some text images are refreshed with updateImage just before they are drawn; the others
		// are drawn as built.
		imgTxtReset.updateImage();
		drawImage(g2d, imgTxtReset, 50, 25);

		drawImage(g2d, imgResetLed, 64, 30);


		imgTxtUsbHost.updateImage();
		drawImage(g2d, imgTxtUsbHost, 77, 20);

		
		drawImage(g2d, imgUsbHost, 90, 20);
		
		
		drawImage(g2d, imgTxtPWR, 100, 65);

		drawImage(g2d, imgPWRLed, 130, 68);
		

		drawImage(g2d, imgTxtUsbDevice, 115, 5);		

		drawImage(g2d, imgUsbDevice, 120, 18);
		
		
		drawImage(g2d, imgPort2Rj45, 180, 18);
		
		drawImage(g2d, imgTxtRj451, 190, 4);
		

		drawImage(g2d, imgPort1Rj45, 180, 18);

		drawImage(g2d, imgPort2Rj45, 245, 18);		

		drawImage(g2d, imgTxtRj451, 255, 4);
		



		imgTxtIonMM.updateImage();
		drawImage(g2d, imgTxtIonMM, 10, 7);
		
		
		
	} //end updateImage()
	 

	/**
	 * Gives the link LED color. Port 1 or 2 that is up at 100 Mbps gives green. Up at 10 Mbps,
	 * down, null or any other speed all give orange, so only green tells the speeds apart. Any
	 * port number other than 1 or 2 gives gray. Example: port2Lact UP with port2Speed null skips
	 * both speed tests and returns orange from the fallback.
	 */
	@Override
	protected Color getLactColor(int portNumber){
		if(portNumber == 1){				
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
			
			return Color.ORANGE;
		}
		else if (portNumber == 2)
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
				
			return Color.ORANGE;
		}
		else{
			return Color.GRAY;
		}
	}

	/**
	 * Gives the duplex LED color. An up port gives green for full duplex and orange for half
	 * duplex. A port that is down or null, a null or other duplex value, or a port number other
	 * than 1 or 2 falls through to the single gray return at the end.
	 */
	@Override
	protected Color getDuplexColor(int portNumber){
		if(portNumber == 1){				
			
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
		else if (portNumber == 2)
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


  //Test the image 
  public static void main( String[] args) 
  {
	// Opens the test frame with one card so the drawing can be checked by eye.
	new TestCardImageFrameH( CardIonMMImageH.class.getSimpleName(),new CardImageH[]{ new CardIonMMImageH("IONMM")});

  }



}
