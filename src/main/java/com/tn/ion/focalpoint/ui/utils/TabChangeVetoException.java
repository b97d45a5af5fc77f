package com.tn.ion.focalpoint.ui.utils;

/**
 * Thrown by a TabWillChangeListener to keep the current tab.
 */
public class TabChangeVetoException extends Exception
{
	private static final long serialVersionUID = 1L;
}
