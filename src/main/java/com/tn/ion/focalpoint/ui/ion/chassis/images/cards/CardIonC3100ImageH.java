/*
 * Draws the front panel of a C3100 card: a power LED, two SFP ports that each have a port label
 * and a link LED, and the card-type label. updateImage reads the two link states stored by the
 * setters, colours each link LED through getLactColor, and draws everything onto the inherited g2d
 * at fixed positions. Callers must set the link states before calling updateImage, because the
 * colours are taken at that moment. No duplex LED is drawn on this card.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedRecImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;

import java.awt.Color;

public class CardIonC3100ImageH extends CardImageH {

	private final TextVImage imgPwrTxt = new TextVImage("PWR");
	private final LedCircleImage imgPwrLed = new LedCircleImage();
	private final TextHImage imgPort1SfpTxt = new TextHImage("SFP");
	private final PortSFPImageH imgPort1SFP = new PortSFPImageH();
	private final TextHImage imgPort1NumTxt = new TextHImage("PORT 1");
	private final LedRecImage imgPort1LinkLed = new LedRecImage(90);
	private final TextHImage imgPort1LinkTxt = new TextHImage("LINK");
	private final TextHImage imgPort2SfpTxt = new TextHImage("SFP");
	private final PortSFPImageH imgPort2SFP = new PortSFPImageH();
	private final TextHImage imgPort2NumTxt = new TextHImage("PORT 2");
	private final LedRecImage imgPort2LinkLed = new LedRecImage(90);
	private final TextHImage imgPort2LinkTxt = new TextHImage("LINK");
	private final TextHImage imgTxtCardType = new TextHImage("C3100", 10);
	
	private String cardPhysicalName = "C3100";
	
	private IonAbstractDetailUI.UpDownEnum port1Lact;
	private IonAbstractDetailUI.UpDownEnum port2Lact;
	
	public CardIonC3100ImageH(String cardPhysicalName)
	{
		// A null argument keeps the default name of C3100.
		if (cardPhysicalName != null) {
			this.cardPhysicalName = cardPhysicalName;
		}
	}
	
	public void setPort1Lact(IonAbstractDetailUI.UpDownEnum portLact)
	{
		this.port1Lact = portLact;
	}
	
	public void setPort2Lact(IonAbstractDetailUI.UpDownEnum portLact)
	{
		this.port2Lact = portLact;
	}
	
	@Override
	public void updateImage()
	{
		// The inherited drawing step runs first, so the LEDs, ports and labels below are drawn
		// after it.
		super.updateImage();

		// The power LED is green whenever the image is drawn.
		imgPwrLed.setColor(Color.GREEN);
		imgPort1LinkLed.setColor(getLactColor(1));
		imgPort2LinkLed.setColor(getLactColor(2));
		
		drawImage(g2d, imgPwrLed, 50, 23);
		drawImage(g2d, imgPwrTxt, 50, 40);
		drawImage(g2d, imgPort1SfpTxt, 92, 10);
		drawImage(g2d, imgPort1SFP, 75, 24);
		drawImage(g2d, imgPort1NumTxt, 68, 66);
		drawImage(g2d, imgPort1LinkLed, 105, 66);
		drawImage(g2d, imgPort1LinkTxt, 124, 66);
		drawImage(g2d, imgPort2SfpTxt, 206, 10);
		drawImage(g2d, imgPort2SFP, 185, 24);
		drawImage(g2d, imgPort2NumTxt, 172, 66);
		drawImage(g2d, imgPort2LinkLed, 210, 66);
		drawImage(g2d, imgPort2LinkTxt, 230, 66);
		imgTxtCardType.updateImage();
		drawImage(g2d, imgTxtCardType, 10, 7);
	}
	
	@Override
	protected Color getLactColor(int portNumber){
		// Green only when the matching port is UP. DOWN, null, or a port number other than 1 or 2
		// gives grey; calling equals on the constant keeps a null state from throwing.
		if(portNumber==1)
		{
			if(IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact))
			{
				return Color.GREEN;
			}
		}
		else if(portNumber==2)
		{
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
		// Every port gets grey here, and updateImage never asks for a duplex colour.
		return Color.GRAY;
	}

	public static void main(String[] args) {
		// Opens a test frame with the single plain C3100 variant.
		new TestCardImageFrameH(CardIonC3100ImageH.class.getSimpleName(), new CardImageH[] {
				new CardIonC3100ImageH("C3100")
		});
	}
}
