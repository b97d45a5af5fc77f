/*
 * Draws a vertical IONPS6-A card face from text labels, link and power LEDs, an SFP port and an
 * RJ45 port at fixed positions, several of them centered in an 80-pixel span. Port states are
 * stored through the setters and read only in updateImage, which gets the LED colors from
 * getLactColor and getDuplexColor before drawing. The round L/A LED shows port 2's link color,
 * while port 1's color goes to the RJ45 port's own LEDs.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45Image;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;

import java.awt.Color;

/**
 * 
 * The <code>CardIonps6AImage</code> represents the image of an IONPS6-A type card.
 *
 */
public class CardIonps6AImage extends CardImage {
	 private final TextHImage imgSFPTxt = new TextHImage("Sam");
	 private final TextHImage imgLATxt = new TextHImage("L/A");
	 private final LedCircleImage imgLALed = new LedCircleImage();	 
	 private final TextHImage imgPwrTxt = new TextHImage("PWR");
	 private final LedCircleImage imgPwrLed = new LedCircleImage();
	 private final TextVImage imgPort1Rj45Txt = new TextVImage("10G");
	 private final PortRJ45Image imgPort1Rj45 = new PortRJ45Image();
	 private final TextVImage imgPort2Txt = new TextVImage("PS6-A");
	 private final PortSFPImage imgPort2SFP = new PortSFPImage();
	 private final TextHImage imgTxtCardType = new TextHImage("IONPS6-A",10);

	 
	 /**
	  * Kept as the default unless the constructor receives a non-null name.
	  */
	 private String cardPhysicalName = "PS6A";

	private IonAbstractDetailUI.UpDownEnum port1Lact; //Port 1 lact

	private IonAbstractPortDetailUI.TNEthernetDuplexEnum port1Duplex; //Port 1 Duplex

	private IonAbstractPortDetailUI.TNEthernetSpeedEnum port1Speed; //Port 1 Speed

	private IonAbstractDetailUI.UpDownEnum port2Lact; //Port 2 lact
	

	public CardIonps6AImage(String cardPhysicalName) {
		super();
		if( cardPhysicalName != null)
			this.cardPhysicalName = cardPhysicalName;
	}
	
	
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

	/**
	 * updates the image with the appropriate text, pictures and led states.
	 * 
	 * 
	 */
	@Override
	public void updateImage() {
		
		super.updateImage();
		imgPort1Rj45.setLedLactColor(getLactColor(1));
		imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));
		imgPwrLed.setColor(Color.GREEN);
		// The L/A LED follows port 2's link state through the same color method used for port 1.
		imgLALed.setColor(getLactColor(2));
		
		
		drawImage(g2d, imgSFPTxt, 15, 50);
		
		drawImage(g2d, imgLATxt, 5, 65);
		
		drawImage(g2d, imgLALed, 25, 65);
		
		drawImage(g2d, imgPwrLed, 42, 65);

		drawImage(g2d, imgPwrTxt, 55, 65);
		
        
		drawImage(g2d, imgPort2Txt, 65, 105);
		
        // (80 - width) / 2 centers the image in an 80-pixel span. A 30-pixel-wide port lands at x
        // 25, and integer division floors an odd remainder.
        drawImage(g2d, imgPort2SFP, (80-imgPort2SFP.getWidth())/2, 100);

        
		drawImage(g2d, imgPort1Rj45Txt, 65, 245);

		drawImage(g2d, imgPort1Rj45, (80-imgPort1Rj45.getWidth())/2, 230);


		// The card-type text is refreshed before its width is read for centering.
		imgTxtCardType.updateImage();
		drawImage(g2d, imgTxtCardType,(80-imgTxtCardType.getWidth())/2, 304);
		
		
		
	} //end updateImage()
	 

	/**
	 * Port 1 is green only when it is up at 10 Gbps; any other speed, a down link or a null state
	 * gives gray. Port 2 is green when up and gray otherwise, with no speed check. Any other port
	 * number gives gray.
	 */
	@Override
	protected Color getLactColor(int portNumber){
		if(portNumber == 1){				
			if(IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact))
			{
				if(IonAbstractPortDetailUI.TNEthernetSpeedEnum.gbps_10.equals(port1Speed))
				{
					return Color.GREEN;
				}
			}
			
			return Color.GRAY;
		}
		else if (portNumber == 2){				
			if(IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact))
			{
				return Color.GREEN;
			}
			else
			{
				return Color.GRAY;
			}
		}
				
		return Color.GRAY;
	}
	
	/**
	 * Every port gets gray whatever the stored state, so port 1's RJ45 duplex LED is always gray.
	 */
	@Override
	protected Color getDuplexColor(int portNumber){
		return Color.GRAY;
	}


  //Test the image 
  public static void main( String[] args) 
  {
    // Shows a single card in the vertical test frame so the drawing can be checked by eye.
    new TestCardImageFrame( CardIonps6AImage.class.getSimpleName(),new CardImage[]{ new CardIonps6AImage("PS6A")});
  }





}
