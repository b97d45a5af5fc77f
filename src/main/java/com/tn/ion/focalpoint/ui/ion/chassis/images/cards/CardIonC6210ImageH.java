/*
 * Renders a C6210 card face: SDC, SDF and PWR lamps, CL and FL labels around a vertical switch,
 * one fiber port, one coax port and a model label. Callers set the two port link states and then
 * call updateImage. That method runs the base update, colours the SDC and SDF lamps through the
 * overridden getLactColor, and draws everything at fixed positions. The fiber port's kind comes
 * from the physical name given to the constructor.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSTImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.SwitchVImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;

import java.awt.Color;

public class CardIonC6210ImageH extends CardImageH {

    private final TextVImage imgSDCTxt = new TextVImage("SDC");
    private final LedCircleImage imgSDCLed = new LedCircleImage();
    private final TextVImage imgSDFTxt = new TextVImage("SDF");
    private final LedCircleImage imgSDFLed = new LedCircleImage();
    private final TextVImage imgPwrTxt = new TextVImage("PWR");
    private final LedCircleImage imgPwrLed = new LedCircleImage();
    private final TextVImage imgCLTxt = new TextVImage("CL");
    private final TextVImage imgFLTxt = new TextVImage("FL");
    private final SwitchVImage imgSwitchV = new SwitchVImage();
    private final TextHImage imgPort1BncCoaxTxt = new TextHImage("COAX");
    private final TextVImage imgPort1BncTxTxt = new TextVImage("TX");
    private final TextVImage imgPort1BncRxTxt = new TextVImage("RX");
    private final PortSTImageH imgPort1Bnc = new PortSTImageH();
    private final TextVImage imgPort2Txt = new TextVImage("Fiber");
    private final PortSCImageH imgPort2SC = new PortSCImageH();
    private final PortSTImageH imgPort2ST = new PortSTImageH();
    private final PortSFPImageH imgPort2SFP = new PortSFPImageH();
    private final TextHImage imgTxtCardType = new TextHImage("C6210", 10);

    /**
     * Left as "C6210" when the constructor gets null. That name contains neither fiber suffix, so
     * it draws an SC port.
     */
    private String cardPhysicalName = "C6210";

    // COAX / FBR

    private IonAbstractDetailUI.UpDownEnum port1Lact;
    private IonAbstractDetailUI.UpDownEnum port2Lact;

    public CardIonC6210ImageH(String cardPhysicalName) {
        if (cardPhysicalName != null) {
            this.cardPhysicalName = cardPhysicalName;
        }
    }

    public void setPort1Lact(IonAbstractDetailUI.UpDownEnum port1Lact) {
        this.port1Lact = port1Lact;
    }

    public void setPort2Lact(IonAbstractDetailUI.UpDownEnum port2Lact) {
        this.port2Lact = port2Lact;
    }

    @Override
    public void updateImage() {
        super.updateImage();

        // lamps
        imgSDCLed.setColor(getLactColor(1));
        // SDC reflects port 1 and SDF reflects port 2, each green only when that port is UP and
        // gray otherwise. PWR is always green.
        imgSDFLed.setColor(getLactColor(2));
        imgPwrLed.setColor(Color.GREEN);

        drawImage(g2d, imgSDCTxt, 50, 60);
        drawImage(g2d, imgSDCLed, 65, 64);
        drawImage(g2d, imgSDFTxt, 50, 30);
        drawImage(g2d, imgSDFLed, 65, 34);
        drawImage(g2d, imgPwrTxt, 50, 4);
        drawImage(g2d, imgPwrLed, 65, 4);

        drawImage(g2d, imgCLTxt, 92, 60);
        drawImage(g2d, imgSwitchV, 90, 20);
        drawImage(g2d, imgFLTxt, 92, 6);

        // FBR
        if (isSfp()) {
            // The suffix "-3040" selects SFP, which is drawn 10 further right than the other
            // kinds, and "-3011" selects ST. Anything else, for example "C6210-3014", falls back
            // to SC.
            drawImage(g2d, imgPort2SFP, 120, 20);
        } else if (isSt()) {
            drawImage(g2d, imgPort2ST, 110, 20);
        } else {
            drawImage(g2d, imgPort2SC, 110, 20);
        }

        // COAX
        drawImage(g2d, imgPort1BncCoaxTxt, 240, 65);
        // The coax port is drawn with a PortSTImageH instance, placed to the right of the fiber
        // port.
        drawImage(g2d, imgPort1Bnc, 205, 20);

        // The label text is never changed after construction, so it always reads C6210.
        imgTxtCardType.updateImage();
        drawImage(g2d, imgTxtCardType, 10, 7);
    }

    private boolean isSfp() {
        return cardPhysicalName.contains("-3040");
    }

    private boolean isSt() {
        return cardPhysicalName.contains("-3011");
    }

    /**
     * Ports 1 and 2 map to port1Lact and port2Lact, and green requires UP. Any other state, null,
     * or any other port number gives gray.
     */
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

    /**
     * Returns gray for every port number.
     */
    @Override
    protected Color getDuplexColor(int portNumber) {
        return Color.GRAY;
    }
    
    /**
     * Shows the ST, SFP and SC variants side by side. With no state set, SDC and SDF are gray and
     * only PWR is green.
     */
    public static void main(String[] args) {
        new TestCardImageFrameH(CardIonC6210ImageH.class.getSimpleName(), new CardImageH[] {
                new CardIonC6210ImageH("C6210-3011"),
                new CardIonC6210ImageH("C6210-3040"),
                new CardIonC6210ImageH("C6210-3014")
            });
    }

}
