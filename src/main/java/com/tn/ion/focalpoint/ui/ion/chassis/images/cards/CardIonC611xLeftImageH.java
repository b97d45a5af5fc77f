/*
 * Draws the fiber side of a C6110 or C6111 card and picks its layout from the physical name. A
 * name containing "6111-" gets two SFP cages and three LEDs, with link colors that depend on which
 * fiber is active. Any other name gets a single fiber connector with only LK1 and PWR drawn. Link
 * states and the active fiber index come in through setters and are read on each updateImage call.
 * That call draws every element at fixed coordinates via the inherited drawImage and then relabels
 * the card type as C6111 or C6110.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.LedCircleImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSCImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSFPImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortSTImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.PortUsbMiniFemaleImageH;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextHImage;
import com.tn.ion.focalpoint.ui.ion.chassis.images.base.TextVImage;

import java.awt.Color;

/**
 * Horizontal image of the left (fiber) part of a C6110 / C6111 card:
 * LK1/LK2/PWR leds, the fiber port(s) and the USB port.
 */
public class CardIonC611xLeftImageH extends CardImageH
{
    private final TextVImage imgLK1Txt  = new TextVImage("LK1");
    private final LedCircleImage imgLK1Led = new LedCircleImage();
    private final TextVImage imgLK2Txt  = new TextVImage("LK2");
    private final LedCircleImage imgLK2Led = new LedCircleImage();
    private final TextVImage imgPwrTxt   = new TextVImage("PWR");
    private final LedCircleImage imgPwrLed = new LedCircleImage();


    /**
     * The label text starts empty and is set only in the branches that draw it; the ST and SC
     * branches draw no port label.
     */
    private final TextVImage imgPort1Txt = new TextVImage("");
    private final PortSCImageH imgPort1SC    = new PortSCImageH();
    private final PortSTImageH imgPort1ST    = new PortSTImageH();
    private final PortSFPImageH imgPort1SFP    = new PortSFPImageH();


    private final TextVImage imgPort2Txt = new TextVImage("");
    private final PortSFPImageH imgPort2SFP    = new PortSFPImageH();

    private final TextHImage imgPortUsbTxt = new TextHImage("USB");
    private final PortUsbMiniFemaleImageH imgPortUsb    = new PortUsbMiniFemaleImageH();


    private final TextHImage imgTxtCardType   = new TextHImage("C611x", 10);



    private String cardPhysicalName = "C611x";

    private IonAbstractDetailUI.UpDownEnum portFbr1Lact;
    private IonAbstractDetailUI.UpDownEnum portFbr2Lact;

    /**
     * Index of the active fiber, where 0 selects FPR1 and 1 selects FPR2; any other value makes
     * every up link orange on a C6111.
     */
    private int portActiveFiber = 0;

    public CardIonC611xLeftImageH(String cardPhysicalName)
    {
        super();
        if (cardPhysicalName != null)
        {
            this.cardPhysicalName = cardPhysicalName;
        }
    }

    public void setPortFbr1Lact(IonAbstractDetailUI.UpDownEnum portFbr1Lact){
        this.portFbr1Lact = portFbr1Lact;
    }

    public void setPortFbr2Lact(IonAbstractDetailUI.UpDownEnum portFbr2Lact){
        this.portFbr2Lact = portFbr2Lact;
    }

    /**
     * Auto-unboxing makes a null argument throw NullPointerException here.
     */
    public void setPortActiveFiber(Integer activeFiber){
        this.portActiveFiber = activeFiber;
    }



    @Override
    public void updateImage(){
        super.updateImage();

        // Both branches below overwrite these first colors, so the branch logic decides the colors
        // that are drawn.
        imgLK1Led.setColor(IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr1Lact) ? Color.GREEN: Color.GRAY);
        imgLK2Led.setColor(IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr2Lact) ? Color.GREEN: Color.GRAY);
        imgPwrLed.setColor(Color.GREEN);

        // For example, "C6111-1040" contains "6111-" and takes this branch, while "C6110-1040"
        // does not, even though both contain -1040.
        if (is6111()) {
            imgPort1Txt.setText("FPR1");
            drawImage(g2d,imgPort1Txt,130,2);
            drawImage(g2d,imgPort1SFP,110,24);

            imgPort2Txt.setText("FPR2");
            drawImage(g2d,imgPort2Txt,190,2);
            drawImage(g2d,imgPort2SFP,175,24);

            // a link that is up but not the active fiber is shown in orange
            imgLK1Led.setColor(!IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr1Lact)
                    ? Color.GRAY
                    : portActiveFiber == 0 ? Color.GREEN : Color.ORANGE);

            // With both links UP and portActiveFiber 1, LK1 is orange and LK2 is green; with
            // portActiveFiber 0 the two colors swap.
            imgLK2Led.setColor(!IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr2Lact)
                    ? Color.GRAY
                    : portActiveFiber == 1 ? Color.GREEN : Color.ORANGE);

            drawImage(g2d,imgPwrTxt,240,5);
            drawImage(g2d,imgPwrLed,250,10);

            drawImage(g2d,imgLK1Txt,240,28);
            drawImage(g2d,imgLK1Led,250,32);

            drawImage(g2d,imgLK2Txt,240,50);
            drawImage(g2d,imgLK2Led,250,50);

        } else {
            // Reached only for non-6111 names. -1040 gets an SFP at (175,24) labelled FPR1, -1011
            // gets an ST, and others such as -1014 get an SC at y=20.
            if (isSfp()) {
                imgPort1Txt.setText("FPR1");
                drawImage(g2d,imgPort1Txt,190,2);
                drawImage(g2d,imgPort1SFP,175,24);

            } else if (isSt()) {
                drawImage(g2d,imgPort1ST,130,24);
                
            } else {
                drawImage(g2d,imgPort1SC,130,20);  
            }


            imgLK1Led.setColor(IonAbstractDetailUI.UpDownEnum.UP.equals(portFbr1Lact) ? Color.GREEN: Color.GRAY);
            // A single-fiber card has no second link, so LK2 is forced gray and this branch does
            // not draw it.
            imgLK2Led.setColor(Color.GRAY);

            drawImage(g2d,imgLK1Txt,240,5);
            drawImage(g2d,imgLK1Led,250,10);

            // PWR takes the second slot because LK1 holds the top slot in this layout, the reverse
            // of the C6111 order.
            drawImage(g2d,imgPwrTxt,240,28);
            drawImage(g2d,imgPwrLed,250,32);
        }


        drawImage(g2d,imgPortUsbTxt,280,64);
        drawImage(g2d,imgPortUsb,275,40);


        // The same substring test recomputes the label on every call, so the default "C611x" text
        // is always replaced before drawing.
        if (is6111()) {
            imgTxtCardType.setText("C6111");
        } else {
            imgTxtCardType.setText("C6110");
        }
        imgTxtCardType.updateImage();
        drawImage(g2d,imgTxtCardType, 10, 7);

    }


    private boolean is6111() {
        return cardPhysicalName.contains("6111-");
    }

    private boolean isSfp() {
        return cardPhysicalName.contains("-1040");
    }

    private boolean isSt() {
        return cardPhysicalName.contains("-1011");
    }




    public static void main(String args[])
    {
        new TestCardImageFrameH(
                CardIonC611xLeftImageH.class.getSimpleName()
                , new CardImageH[] {
                new CardIonC611xLeftImageH("C6110-1011"),
                new CardIonC611xLeftImageH("C6110-1014"),
                new CardIonC611xLeftImageH("C6110-1040"),
                new CardIonC611xLeftImageH("C6111-1040")
        }
        );
    }
}
