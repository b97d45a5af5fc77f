/*
 * Draws the C6010 card face. Each updateImage call first runs the base update and colors the three
 * status LEDs from the two stored port states. It then draws the labels, LEDs, switch, one fiber
 * connector and the RJ45 port at fixed offsets through the inherited drawImage onto g2d. The fiber
 * connector is chosen from the physical name given to the constructor. Callers set the port states
 * through the setters before calling updateImage, so the LEDs reflect them.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45ImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSTImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.SwitchVImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;

import java.awt.Color;

/**
 * Horizontal front panel image of a C6010 card: SDC/SDF/PWR leds, CL/FL switch,
 * a fiber port (SC, ST or SFP, depending on the physical name) and an RJ45 port.
 */
public class CardIonC6010ImageH extends CardImageH
{
    private final TextVImage imgSDCTxt  = new TextVImage("SDC");
    private final LedCircleImage imgSDCLed = new LedCircleImage();
    private final TextVImage imgSDFTxt  = new TextVImage("SDF");
    private final LedCircleImage imgSDFLed = new LedCircleImage();
    private final TextVImage imgPwrTxt   = new TextVImage("PWR");
    private final LedCircleImage imgPwrLed = new LedCircleImage();

    private final TextVImage imgCLTxt     = new TextVImage("CL");

    private final TextVImage imgFLTxt     = new TextVImage("FL");

    private final SwitchVImage imgSwitchV     = new SwitchVImage();

    private final TextHImage imgPort1Rj45Txt = new TextHImage("UTP/STP");
    private final PortRJ45ImageH imgPort1Rj45    = new PortRJ45ImageH(false);

    private final TextHImage imgPort2Txt = new TextHImage("Fiber");
    private final PortSCImageH imgPort2SC    = new PortSCImageH();
    private final PortSTImageH imgPort2ST    = new PortSTImageH();
    private final PortSFPImageH imgPort2SFP    = new PortSFPImageH();

    private final TextHImage imgTxtCardType   = new TextHImage("C6010", 10);

    /**
     * Stays "C6010" when the constructor gets null, so the substring checks in isSfp and isSt
     * never run on null and such a card falls through to the SC connector.
     */
    private String cardPhysicalName = "C6010";

    /**
     * Null until a setter runs; getLactColor treats null like any non-UP value and returns gray.
     */
    private IonAbstractDetailUI.UpDownEnum port1Lact;
    private IonAbstractDetailUI.UpDownEnum port2Lact;

    public CardIonC6010ImageH(String cardPhysicalName)
    {
        super();
        if (cardPhysicalName != null)
        {
            this.cardPhysicalName = cardPhysicalName;
        }
    }

    public void setPort1Lact(IonAbstractDetailUI.UpDownEnum port1Lact){
        this.port1Lact = port1Lact;
    }

    public void setPort2Lact(IonAbstractDetailUI.UpDownEnum port2Lact){
        this.port2Lact = port2Lact;
    }

    @Override
    public void updateImage(){
        super.updateImage();

        // The SDC LED follows port 1 and the SDF LED follows port 2, while PWR is always green.
        imgSDCLed.setColor(getLactColor(1));
        imgSDFLed.setColor(getLactColor(2));
        imgPwrLed.setColor(Color.GREEN);


        drawImage(g2d,imgSDCTxt,50,55);
        drawImage(g2d,imgSDCLed,65,60);

        drawImage(g2d,imgSDFTxt,50,30);
        drawImage(g2d,imgSDFLed,65,34);

        drawImage(g2d,imgPwrTxt,50,4);
        drawImage(g2d,imgPwrLed,65,6);


        drawImage(g2d,imgCLTxt,92,60);
        drawImage(g2d,imgSwitchV,90,20);

        drawImage(g2d,imgFLTxt,92,6);

        // The checks run in order: a name containing -1040 or -3040 picks SFP at x=120, then -1011
        // picks ST at x=110, and anything else, such as "C6010-1014", falls to SC at x=110.
        if (isSfp()) {
            drawImage(g2d,imgPort2SFP,120,24);

        } else if (isSt()) {
            drawImage(g2d,imgPort2ST,110,24);

        } else {
            drawImage(g2d,imgPort2SC,110,24);
        }

        drawImage(g2d,imgPort1Rj45Txt,246,66);
        drawImage(g2d,imgPort1Rj45,240,18);


        // Only the card-type label gets its own updateImage call before it is drawn in this
        // method.
        imgTxtCardType.updateImage();
        drawImage(g2d,imgTxtCardType, 10, 7);

    }


    private boolean isSfp() {
        return cardPhysicalName.contains("-1040") || cardPhysicalName.contains("-3040");
    }

    private boolean isSt() {
        return cardPhysicalName.contains("-1011");
    }

    @SuppressWarnings("unused")
    private boolean isBnc() {
        return cardPhysicalName.contains("-3040");
    }



    @Override
    protected Color getLactColor(int portNumber) {
        if (portNumber == 1) {
            if (IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact)) {
                return Color.GREEN;
            }

        } else if (portNumber == 2) {
            if (IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact)) {
                return Color.GREEN;
            }
        }
        return Color.GRAY;
    }

    @Override
    protected Color getDuplexColor(int portNumber) {
        return Color.GRAY;
    }


    /**
     * Opens the test frame with one card per connector branch: -1011 gives ST, -1014 gives SC and
     * -1040 gives SFP.
     */
    public static void main(String args[])
    {
        new TestCardImageFrameH(
                CardIonC6010ImageH.class.getSimpleName()
                , new CardImageH[] {
                new CardIonC6010ImageH("C6010-1011"),
                new CardIonC6010ImageH("C6010-1014"),
                new CardIonC6010ImageH("C6010-1040")

        }
        );
    }

}
