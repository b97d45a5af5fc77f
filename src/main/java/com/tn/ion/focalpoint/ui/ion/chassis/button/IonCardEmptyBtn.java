package com.tn.ion.focalpoint.ui.ion.chassis.button;

/**
 * Marks the button of an empty slot; the chassis view gives such buttons no tooltip.
 */
public interface IonCardEmptyBtn
{
}
