package com.tn.ion.focalpoint.ui.ion.chassis;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;

/**
 * Base of the chassis views.
 */
public abstract class IonAbstractChassisDetailUI extends IonAbstractDetailUI
{
	private static final long serialVersionUID = 1L;
}
