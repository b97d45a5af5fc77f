package com.tn.trapmanager.common.utils;

import java.awt.KeyboardFocusManager;
import java.awt.print.PrinterException;

import javax.swing.JOptionPane;
import javax.swing.JTable;

public class PrintUtil {

	/**
	 * Prints the table through the print dialog; an error is shown in a message dialog.
	 */
	public static void printTable(JTable table) {
		try {
			table.print();
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager()
					.getActiveWindow(), "Cannot print: " + e.getMessage(), "Print",
					JOptionPane.ERROR_MESSAGE);
		}
	}
}
