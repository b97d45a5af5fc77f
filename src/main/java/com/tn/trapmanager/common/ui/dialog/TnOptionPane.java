package com.tn.trapmanager.common.ui.dialog;

import java.awt.KeyboardFocusManager;

import javax.swing.JOptionPane;

/**
 * Dialogs of the program's views.
 */
public class TnOptionPane {

	/** Asks the question over the active window; true when the answer is Yes. */
	public static boolean showYesNoDialog(String message) {
		return JOptionPane.showConfirmDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager()
				.getActiveWindow(), message, "Confirm", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}
}
