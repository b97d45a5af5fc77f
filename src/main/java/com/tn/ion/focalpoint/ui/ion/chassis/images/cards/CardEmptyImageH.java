/*
 * A card face that draws only the CardImageH base. main hands one instance, titled with its class
 * name, to TestCardImageFrameH.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

public class CardEmptyImageH extends CardImageH
{
    public void updateImage()
    {
        super.updateImage();
    }

    public static void main(String[] args)
    {
        new TestCardImageFrameH(CardEmptyImageH.class.getSimpleName(),
                new CardImageH[] { new CardEmptyImageH() });
    }
}
