/*
 * Renders the left half of a C612x card face: an RJ45 port with link and duplex LEDs, one or two
 * fiber ports, link and power LEDs, a mini USB port and a model label. Callers push port state
 * through the setters and then call updateImage. That method runs the base class update, recolours
 * the LEDs from the stored state and draws every element onto g2d with the inherited drawImage.
 * The physical name given to the constructor picks the layout. Names containing "6121-" get two
 * SFP ports and two link LEDs, and all others get one fiber port whose kind follows the name's
 * suffix.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45ImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSTImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortUsbMiniFemaleImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;

import java.awt.Color;

public class CardIonC612xLeftImageH extends CardImageH {

    private final TextVImage imgLK1Txt = new TextVImage("LK1");
    private final LedCircleImage imgLK1Led = new LedCircleImage();
    private final TextVImage imgLK2Txt = new TextVImage("LK2");
    private final LedCircleImage imgLK2Led = new LedCircleImage();
    private final TextVImage imgPwrTxt = new TextVImage("PWR");
    private final LedCircleImage imgPwrLed = new LedCircleImage();
    private final TextHImage imgPort1Txt = new TextHImage("");
    private final PortSCImage imgPort1SC = new PortSCImage();
    private final PortSTImage imgPort1ST = new PortSTImage();
    private final PortSFPImageH imgPort1SFP = new PortSFPImageH();
    private final TextHImage imgPort2Txt = new TextHImage("");
    private final PortSFPImageH imgPort2SFP = new PortSFPImageH();
    private final TextHImage imgPortRj45Txt = new TextHImage("10/100");
    private final PortRJ45ImageH imgPortRj45 = new PortRJ45ImageH(90);
    private final TextHImage imgPortUsbTxt = new TextHImage("USB");
    private final PortUsbMiniFemaleImageH imgPortUsb = new PortUsbMiniFemaleImageH();
    private final TextHImage imgTxtCardType = new TextHImage("C612x", 10);

    /**
     * Stays "C612x" when the constructor gets null. That default matches none of the substrings
     * tested by is6121, isSfp or isSt, so it draws the single SC layout labelled C6120.
     */
    private String cardPhysicalName = "C612x";
    // FBR
    private IonAbstractDetailUI.UpDownEnum portFbr1Lact;
    private IonAbstractDetailUI.UpDownEnum portFbr2Lact;
    /**
     * Index:<br>
     * 0=fbr1<br>
     * 1=fbr2<br>
     */
    private int portActiveFiber = 0; // needed for 2x FPR Port cards
    // RJ45
    private IonAbstractDetailUI.UpDownEnum portRj45Lact;
    private IonAbstractPortDetailUI.TNEthernetDuplexEnum portRj45Duplex;
    private IonAbstractPortDetailUI.TNEthernetSpeedEnum portRj45Speed;

    public CardIonC612xLeftImageH(String cardPhysicalName) {
        if (cardPhysicalName != null) {
            this.cardPhysicalName = cardPhysicalName;
        }
    }

    public void setPortFbr1Lact(IonAbstractDetailUI.UpDownEnum portFbr1Lact) {
        this.portFbr1Lact = portFbr1Lact;
    }

    public void setPortFbr2Lact(IonAbstractDetailUI.UpDownEnum portFbr2Lact) {
        this.portFbr2Lact = portFbr2Lact;
    }

    /**
     * The Integer is unboxed into an int field, so passing null throws NullPointerException. Only
     * the two-port layout reads this value: 0 marks fiber 1 active, 1 marks fiber 2, and any other
     * number leaves both lit link LEDs orange.
     */
    public void setPortActiveFiber(Integer activeFiber) {
        this.portActiveFiber = activeFiber;
    }

    public void setPortRj45Lact(IonAbstractDetailUI.UpDownEnum portRj45Lact) {
        this.portRj45Lact = portRj45Lact;
    }

    public void setPortRj45Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum portRj45Duplex) {
        this.portRj45Duplex = portRj45Duplex;
    }

    public void setPortRj45Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum portRj45Speed) {
        this.portRj45Speed = portRj45Speed;
    }

    @Override
    public void updateImage() {
        super.updateImage();

        // RJ45
        imgPortRj45.setLedLactColor(Color.GRAY);
        imgPortRj45.setLedDuplexColor(Color.ORANGE);
        // The gray link and orange duplex colours just set are reapplied on every call, so they
        // hold unless the link is UP. When it is UP, 100 Mbps gives a green link LED, 10 Mbps
        // orange, and any other or null speed keeps gray. Full duplex gives green, half orange,
        // and anything else keeps orange. For example, main's card (UP, mbps_100, half_duplex)
        // shows a green link LED and an orange duplex LED.
        if (IonAbstractDetailUI.UpDownEnum.UP.equals(portRj45Lact)) {
            if (IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100.equals(portRj45Speed)) {
                imgPortRj45.setLedLactColor(Color.GREEN);
            } else if (IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_10.equals(portRj45Speed)) {
                imgPortRj45.setLedLactColor(Color.ORANGE);
            }
            if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex.equals(portRj45Duplex)) {
                imgPortRj45.setLedDuplexColor(Color.GREEN);
            } else if (IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex.equals(portRj45Duplex)) {
                imgPortRj45.setLedDuplexColor(Color.ORANGE);
            }
        }
        imgPwrLed.setColor(Color.GREEN);

        // RJ45
        drawImage(g2d, imgPortRj45Txt, 68, 2);
        drawImage(g2d, imgPortRj45, 60, 15);

        // The layout depends on the name alone. For "C6121-1040" is6121 is true and isSfp is never
        // consulted, so both ports are SFP whatever the suffix.
        if (is6121()) {
            // FBR
            imgPort1Txt.setText("FPR1");
            drawImage(g2d, imgPort1Txt, 130, 60);
            drawImage(g2d, imgPort1SFP, 110, 20);
            imgPort2Txt.setText("FPR2");
            drawImage(g2d, imgPort2Txt, 190, 60);
            drawImage(g2d, imgPort2SFP, 175, 20);

            // Each link LED is gray unless its fiber is UP. When UP, it is green if
            // portActiveFiber points at it and orange otherwise. For example, with both fibers UP
            // and portActiveFiber 1, LK1 is orange and LK2 green.
            imgLK1Led.setColor(!IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr1Lact) ? Color.GRAY : portActiveFiber == 0 ? Color.GREEN : Color.ORANGE);
            imgLK2Led.setColor(!IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr2Lact) ? Color.GRAY : portActiveFiber == 1 ? Color.GREEN : Color.ORANGE);

            drawImage(g2d, imgLK2Txt, 240, 5);
            drawImage(g2d, imgLK2Led, 255, 10);
            drawImage(g2d, imgLK1Txt, 240, 28);
            drawImage(g2d, imgLK1Led, 255, 32);
            drawImage(g2d, imgPwrTxt, 240, 50);
            drawImage(g2d, imgPwrLed, 255, 55);
        } else {
            // FBR
            if (isSfp()) {
                // This branch is the SFP variant ("-1040" in the name), and only it gets the FPR1
                // label. A name with "-1011" draws ST, and any other name, including the default,
                // falls back to SC; neither of those gets a label.
                imgPort1Txt.setText("FPR1");
                drawImage(g2d, imgPort1Txt, 155, 65);
                // 1x SFP
                drawImage(g2d, imgPort1SFP, 135, 20);
            } else if (isSt()) {
                // 1x ST
                drawImage(g2d, imgPort1ST, 130, 65);
            } else {
                // 1x SC
                drawImage(g2d, imgPort1SC, 130, 65);
            }

            // In the single-fiber layout LK1 follows only the fiber 1 link, green when UP and gray
            // otherwise, and portActiveFiber is ignored.
            imgLK1Led.setColor(IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr1Lact) ? Color.GREEN : Color.GRAY);
            imgLK2Led.setColor(Color.GRAY);

            drawImage(g2d, imgLK1Txt, 240, 28);
            // The LEDs sit at x 250 here instead of 255, and PWR takes the top position that LK2
            // holds in the two-port layout.
            drawImage(g2d, imgLK1Led, 250, 32);
            drawImage(g2d, imgPwrTxt, 240, 5);
            drawImage(g2d, imgPwrLed, 250, 10);
        }

        // USB
        drawImage(g2d, imgPortUsbTxt, 284, 65);
        drawImage(g2d, imgPortUsb, 278, 42);

        // The label is set again on every draw from is6121. Any name without "6121-", such as
        // "C6120-1040" or the default, therefore reads C6120, and the initial "C612x" text is
        // always replaced before drawing.
        if (is6121()) {
            imgTxtCardType.setText("C6121");
        } else {
            imgTxtCardType.setText("C6120");
        }
        drawImage(g2d, imgTxtCardType, 10, 7);
    }

    /**
     * This is a plain case-sensitive substring test, so "6121-" anywhere in the name matches.
     */
    private boolean is6121() {
        return cardPhysicalName.contains("6121-");
    }

    private boolean isSfp() {
        return cardPhysicalName.contains("-1040");
    }

    private boolean isSt() {
        return cardPhysicalName.contains("-1011");
    }

    /**
     * Opens a test frame showing one C6121-1040 card with its RJ45 link up at 100 Mbps half
     * duplex. Both fiber states stay null, so LK1 and LK2 are drawn gray.
     */
    public static void main(String[] args) {
        CardIonC612xLeftImageH c6121_1040 = new CardIonC612xLeftImageH("C6121-1040");
        c6121_1040.setPortRj45Lact(IonAbstractDetailUI.UpDownEnum.UP);
        c6121_1040.setPortRj45Speed(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100);
        c6121_1040.setPortRj45Duplex(IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex);
        new TestCardImageFrameH(CardIonC612xLeftImageH.class.getSimpleName(), new CardImageH[] { c6121_1040 });
    }

}
