/*
 * Draws the C2110 card face. It shows a column of round status LEDs with vertical labels, a second
 * port whose connector picture is chosen from the physical name, a first port drawn as an RJ45
 * without LEDs at angle 180, and a fixed C2110 label. The link state of each port, supplied
 * through the two setters, decides whether the LKC and LKF LEDs are green or gray. The setters
 * only store the state, so updateImage must run again before the face changes; it redraws
 * everything over a canvas freshly cleared by CardImageH.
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

import java.awt.Color;

public class CardIonC2110ImageH extends CardImageH
{
    private final TextVImage imgLKFTxt = new TextVImage("LKF");
    private final LedCircleImage imgLKFLed = new LedCircleImage();

    private final TextVImage imgRXFTxt = new TextVImage("RXF");
    private final LedCircleImage imgRXFLed = new LedCircleImage();

    private final TextVImage imgLKCTxt = new TextVImage("LKC");
    private final LedCircleImage imgLKCLed = new LedCircleImage();

    private final TextVImage imgRXCTxt = new TextVImage("RXC");
    private final LedCircleImage imgRXCLed = new LedCircleImage();

    private final TextVImage imgPwrTxt = new TextVImage("PWR");
    private final LedCircleImage imgPwrLed = new LedCircleImage();

    private final TextHImage imgPort1Rj45Txt = new TextHImage("100");
    private final PortRJ45ImageH imgPort1Rj45 = new PortRJ45ImageH(false, 180);

    private final TextHImage imgPort2Txt = new TextHImage("100");
    private final PortSCImageH imgPort2SC = new PortSCImageH();
    private final PortSTImageH imgPort2ST = new PortSTImageH();
    private final PortSFPImageH imgPort2SFP = new PortSFPImageH();

    private final TextHImage imgTxtCardType = new TextHImage("C2110", 10);

    /**
     * Kept when the constructor gets null. This default contains none of the suffixes, so port 2
     * then uses the SC picture.
     */
    private String cardPhysicalName = "C2110";

    /**
     * Null until set, which getLactColor treats the same as not up.
     */
    private IonAbstractDetailUI.UpDownEnum port1Lact;
    private IonAbstractDetailUI.UpDownEnum port2Lact;

    public CardIonC2110ImageH(String cardPhysicalName)
    {
        if (cardPhysicalName != null)
        {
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

    public void updateImage()
    {
        super.updateImage();

        // led
        imgLKCLed.setColor(getLactColor(1));
        // Together with the line above, LKC follows port 1 and LKF follows port 2. The RX LEDs are
        // given no color here.
        imgLKFLed.setColor(getLactColor(2));
        imgPwrLed.setColor(Color.GREEN);
        // LED columns sit at x 50, 65 and 80. The LEDs are at y 25 and 43, and the labels at y 3
        // or 5 and at y 58.
        drawImage(g2d, imgPwrLed, 50, 25);
        drawImage(g2d, imgPwrTxt, 50, 3);

        drawImage(g2d, imgRXFTxt, 65, 58);
        drawImage(g2d, imgLKFLed, 65, 25);
        drawImage(g2d, imgRXFLed, 65, 43);
        drawImage(g2d, imgLKFTxt, 65, 5);

        drawImage(g2d, imgRXCTxt, 80, 58);
        drawImage(g2d, imgLKCLed, 80, 25);
        drawImage(g2d, imgRXCLed, 80, 43);
        drawImage(g2d, imgLKCTxt, 80, 5);

        // port 2
        if (isSfp())
        {
            // An SFP port puts its label at x 140, while ST and SC ports put it at x 150.
            drawImage(g2d, imgPort2Txt, 140, 60);
            drawImage(g2d, imgPort2SFP, 120, 18);
        }
        else
        {
            drawImage(g2d, imgPort2Txt, 150, 60);
            // Examples: C2110-1040 is SFP, C2110-1011 is ST, and C2110-1014 matches neither, so it
            // falls through to SC.
            if (isSt())
            {
                drawImage(g2d, imgPort2ST, 110, 15);
            }
            else // lc & sc are same
            {
                drawImage(g2d, imgPort2SC, 110, 15);
            }
        }

        // port 1
        drawImage(g2d, imgPort1Rj45Txt, 245, 65);
        drawImage(g2d, imgPort1Rj45, 230, 15);

        // card type
        imgTxtCardType.updateImage();
        drawImage(g2d, imgTxtCardType, 10, 7);
    }

    private boolean isSfp()
    {
        // A plain substring test, so the suffix may appear anywhere in the name.
        return cardPhysicalName.contains("-1040");
    }

    private boolean isSt()
    {
        return cardPhysicalName.contains("-1011");
    }

    private boolean isLc()
    {
        return cardPhysicalName.contains("-1019") || cardPhysicalName.contains("-1039");
    }

    /**
     * Use the color corresponding to the Port LACT.
     * 
     * @param portNumber
     *            starts at 1
     */
    @Override
    protected Color getLactColor(int portNumber)
    {
        // Only UP gives GREEN. Calling equals on the constant lets a null state fall through to
        // GRAY, and any port number other than 1 or 2 also gets GRAY.
        if (portNumber == 1)
        {
            if (IonAbstractDetailUI.UpDownEnum.UP.equals(port1Lact))
            {
                return Color.GREEN;
            }
        }
        else if (portNumber == 2)
        {
            if (IonAbstractDetailUI.UpDownEnum.UP.equals(port2Lact))
            {
                return Color.GREEN;
            }
        }

        return Color.GRAY;
    }

    @Override
    protected Color getDuplexColor(int portNumber)
    {
        return Color.GRAY;
    }

    /**
     * The three names exercise the ST, SC fallback and SFP branches in one frame.
     */
    public static void main(String[] args)
    {
        new TestCardImageFrameH(CardIonC2110ImageH.class.getSimpleName(), new CardImageH[] {
                new CardIonC2110ImageH("C2110-1011"), new CardIonC2110ImageH("C2110-1014"),
                new CardIonC2110ImageH("C2110-1040")});
    }
}
