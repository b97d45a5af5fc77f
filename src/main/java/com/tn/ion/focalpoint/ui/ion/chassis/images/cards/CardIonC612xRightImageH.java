/*
 * Renders the right half of a C612x card face: four RJ45 jacks for E1t1 ports, each with LNK,
 * port-number and AIS labels. Callers set each port's link state through the four setters and then
 * call updateImage. That method runs the base update, takes each jack's LED colours from the
 * overridden getLactColor and getDuplexColor, and draws the labels and jacks in four evenly spaced
 * columns. A port's link state therefore shows on its jack's duplex LED, while the jack's link LED
 * stays gray.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45ImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;

import java.awt.Color;

public class CardIonC612xRightImageH extends CardImageH {

    private final TextVImage imgLNKTxt = new TextVImage("LNK");
    private final TextVImage imgAISTxt = new TextVImage("AIS");
    private final TextVImage imgPort1Txt = new TextVImage("(1)");
    private final TextVImage imgPort2Txt = new TextVImage("(2)");
    private final TextVImage imgPort3Txt = new TextVImage("(3)");
    private final TextVImage imgPort4Txt = new TextVImage("(4)");
    private final PortRJ45ImageH imgPort1Rj45 = new PortRJ45ImageH(90);
    private final PortRJ45ImageH imgPort2Rj45 = new PortRJ45ImageH(90);
    private final PortRJ45ImageH imgPort3Rj45 = new PortRJ45ImageH(90);
    private final PortRJ45ImageH imgPort4Rj45 = new PortRJ45ImageH(90);
    private final TextVImage imgTxtCardType = new TextVImage("C612x", 10);

    private String cardPhysicalName = "C612x";
    // E1t1
    private IonAbstractDetailUI.UpDownEnum e1t1Port1Lact;
    private IonAbstractDetailUI.UpDownEnum e1t1Port2Lact;
    private IonAbstractDetailUI.UpDownEnum e1t1Port3Lact;
    private IonAbstractDetailUI.UpDownEnum e1t1Port4Lact;

    public CardIonC612xRightImageH(String cardPhysicalName) {
        super(false);
        if (cardPhysicalName != null) {
            this.cardPhysicalName = cardPhysicalName;
        }
    }

    public void setE1t1Port1Lact(IonAbstractDetailUI.UpDownEnum e1t1Port1Lact) {
        this.e1t1Port1Lact = e1t1Port1Lact;
    }

    public void setE1t1Port2Lact(IonAbstractDetailUI.UpDownEnum e1t1Port2Lact) {
        this.e1t1Port2Lact = e1t1Port2Lact;
    }

    public void setE1t1Port3Lact(IonAbstractDetailUI.UpDownEnum e1t1Port3Lact) {
        this.e1t1Port3Lact = e1t1Port3Lact;
    }

    public void setE1t1Port4Lact(IonAbstractDetailUI.UpDownEnum e1t1Port4Lact) {
        this.e1t1Port4Lact = e1t1Port4Lact;
    }

    @Override
    public void updateImage() {
        super.updateImage();

        // E1t1
        imgPort1Rj45.setLedLactColor(getLactColor(1));
        // Port numbers 1 to 4 match the e1t1PortNLact fields. getDuplexColor turns that state into
        // a colour, and getLactColor returns gray for every port.
        imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));
        imgPort2Rj45.setLedLactColor(getLactColor(2));
        imgPort2Rj45.setLedDuplexColor(getDuplexColor(2));
        imgPort3Rj45.setLedLactColor(getLactColor(3));
        imgPort3Rj45.setLedDuplexColor(getDuplexColor(3));
        imgPort4Rj45.setLedLactColor(getLactColor(4));
        imgPort4Rj45.setLedDuplexColor(getDuplexColor(4));

        // E1t1
        drawImage(g2d, imgLNKTxt, 50, 60);
        // Each column repeats one pattern, stepping 60 from x 50. LNK text sits at the column
        // start, the number label 20 further right and AIS 40 further right, with the jack at the
        // column start and y 10. A single LNK image and a single AIS image are each drawn four
        // times at different positions.
        drawImage(g2d, imgPort1Txt, 70, 62);
        drawImage(g2d, imgAISTxt, 90, 60);
        drawImage(g2d, imgPort1Rj45, 50, 10);
        drawImage(g2d, imgLNKTxt, 110, 60);
        drawImage(g2d, imgPort2Txt, 130, 62);
        drawImage(g2d, imgAISTxt, 150, 60);
        drawImage(g2d, imgPort2Rj45, 110, 10);
        drawImage(g2d, imgLNKTxt, 170, 60);
        drawImage(g2d, imgPort3Txt, 190, 62);
        drawImage(g2d, imgAISTxt, 210, 60);
        drawImage(g2d, imgPort3Rj45, 170, 10);
        drawImage(g2d, imgLNKTxt, 230, 60);
        drawImage(g2d, imgPort4Txt, 250, 62);
        drawImage(g2d, imgAISTxt, 270, 60);
        drawImage(g2d, imgPort4Rj45, 230, 10);

    }

    private boolean is6121() {
        return cardPhysicalName.contains("6121-");
    }

    /**
     * The link LEDs of all four jacks are gray whatever the port state.
     */
    @Override
    protected Color getLactColor(int portNumber) {
        return Color.GRAY;
    }

    /**
     * Returns green only when the matching port's state is UP. DOWN, null, or a port number
     * outside 1 to 4 all fall through to gray. For example, after setE1t1Port3Lact(UP), port 3 is
     * green and ports 1, 2 and 4 stay gray.
     */
    @Override
    protected Color getDuplexColor(int portNumber) {
        if (portNumber == 1) {
            if (IonAbstractDetailUI.UpDownEnum.UP.equals(e1t1Port1Lact)) {
                return Color.GREEN;
            }
        } else if (portNumber == 2) {
            if (IonAbstractDetailUI.UpDownEnum.UP.equals(e1t1Port2Lact)) {
                return Color.GREEN;
            }
        } else if (portNumber == 3) {
            if (IonAbstractDetailUI.UpDownEnum.UP.equals(e1t1Port3Lact)) {
                return Color.GREEN;
            }
        } else if (portNumber == 4) {
            if (IonAbstractDetailUI.UpDownEnum.UP.equals(e1t1Port4Lact)) {
                return Color.GREEN;
            }
        }
        return Color.GRAY;
    }

    /**
     * Shows four instances in a test frame. No port state is set, so every LED is gray.
     */
    public static void main(String[] args) {
        new TestCardImageFrameH(CardIonC612xRightImageH.class.getSimpleName(), new CardImageH[] {
                new CardIonC612xRightImageH("C6110-1011"),
                new CardIonC612xRightImageH("C6110-1014"),
                new CardIonC612xRightImageH("C6110-1040"),
                new CardIonC612xRightImageH("C6111-1040")
            });
    }

}
