/*
 * Draws the E1/T1 side of a C6110 or C6111 card as four RJ45 ports in a row, 60 pixels apart
 * starting at x=50. On each updateImage call, the four port states from the setters are turned
 * into LED colors via getLactColor and getDuplexColor. Those colors are pushed into the matching
 * RJ45 images. The shared LNK and AIS labels and a numbered label are then drawn under each port.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortRJ45ImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;

import java.awt.Color;

/**
 * Horizontal image of the right (E1/T1) part of a C6110 / C6111 card:
 * four RJ45 ports, each labelled with LNK, its number and AIS.
 */
public class CardIonC611xRightImageH extends CardImageH
{
    /**
     * Each of these label instances is drawn four times at shifted x positions, so changing its
     * text changes it under every port.
     */
    private final TextVImage imgLNKTxt = new TextVImage("LNK");
    private final TextVImage imgAISTxt = new TextVImage("AIS");

    private final TextVImage imgPort1Txt = new TextVImage("(1)");
    private final TextVImage imgPort2Txt = new TextVImage("(2)");
    private final TextVImage imgPort3Txt = new TextVImage("(3)");
    private final TextVImage imgPort4Txt = new TextVImage("(4)");


    /**
     * Each port has its own RJ45 image because each carries its own LED colors.
     */
    private final PortRJ45ImageH imgPort1Rj45    = new PortRJ45ImageH(90);
    private final PortRJ45ImageH imgPort2Rj45    = new PortRJ45ImageH(90);
    private final PortRJ45ImageH imgPort3Rj45    = new PortRJ45ImageH(90);
    private final PortRJ45ImageH imgPort4Rj45    = new PortRJ45ImageH(90);

    private final TextVImage imgTxtCardType   = new TextVImage("C611x", 10);


    private String cardPhysicalName = "C611x";

    /**
     * Null until set; getDuplexColor treats null as down.
     */
    private IonAbstractDetailUI.UpDownEnum e1t1Port1Lact;
    private IonAbstractDetailUI.UpDownEnum e1t1Port2Lact;
    private IonAbstractDetailUI.UpDownEnum e1t1Port3Lact;
    private IonAbstractDetailUI.UpDownEnum e1t1Port4Lact;

    public CardIonC611xRightImageH(String cardPhysicalName)
    {
        super(false);
        if (cardPhysicalName != null)
        {
            this.cardPhysicalName = cardPhysicalName;
        }
    }

    public void setE1t1Port1Lact(IonAbstractDetailUI.UpDownEnum e1t1Port1Lact){
        this.e1t1Port1Lact = e1t1Port1Lact;
    }

    public void setE1t1Port2Lact(IonAbstractDetailUI.UpDownEnum e1t1Port2Lact){
        this.e1t1Port2Lact = e1t1Port2Lact;
    }

    public void setE1t1Port3Lact(IonAbstractDetailUI.UpDownEnum e1t1Port3Lact){
        this.e1t1Port3Lact = e1t1Port3Lact;
    }

    public void setE1t1Port4Lact(IonAbstractDetailUI.UpDownEnum e1t1Port4Lact){
        this.e1t1Port4Lact = e1t1Port4Lact;
    }

    @Override
    public void updateImage(){
        super.updateImage();

        // All LED colors are set on the port images before any drawing happens in this method.
        imgPort1Rj45.setLedLactColor(getLactColor(1));
        imgPort1Rj45.setLedDuplexColor(getDuplexColor(1));

        imgPort2Rj45.setLedLactColor( getLactColor(2));
        imgPort2Rj45.setLedDuplexColor(getDuplexColor(2));

        imgPort3Rj45.setLedLactColor(getLactColor(3));
        imgPort3Rj45.setLedDuplexColor(getDuplexColor(3));

        imgPort4Rj45.setLedLactColor( getLactColor(4));
        imgPort4Rj45.setLedDuplexColor(getDuplexColor(4));



        // Each port column uses the same offsets from its base x: LNK at +0, the number at +20,
        // AIS at +40, and the connector at +0 with y=10. Port 2, for example, starts at x=110.
        drawImage(g2d, imgLNKTxt, 50, 60);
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


    private boolean is6111() {
        return cardPhysicalName.contains("6111-");
    }

    @Override
    protected Color getLactColor(int portNumber) {
        // The lact LED is gray for every port on this side.
        return Color.GRAY;

    }

    @Override
    protected Color getDuplexColor(int portNumber) {
        // The port state drives the duplex LED instead: UP on ports 1 to 4 gives green, while
        // null, any other state or a port number outside 1 to 4 gives gray.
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


    public static void main(String args[])
    {
        // Builds one image per sample name; since no setter is called and updateImage does not
        // read the name, all four show the same layout with every LED gray.
        new TestCardImageFrameH(
                CardIonC611xRightImageH.class.getSimpleName()
                , new CardImageH[] {
                new CardIonC611xRightImageH("C6110-1011"),
                new CardIonC611xRightImageH("C6110-1014"),
                new CardIonC611xRightImageH("C6110-1040"),
                new CardIonC611xRightImageH("C6111-1040")
        }
        );
    }
}
