package com.tn.trapmanager.common.utils;

import java.awt.print.PrinterException;

import javax.swing.JTable;

public class PrintUtil {
	
	/**
	 * Prints the table with Java's print dialog, fitted to the page width. Errors are printed, not
	 * thrown.
	 */
	public static void printTable(JTable table) {
		try {
			table.print(JTable.PrintMode.FIT_WIDTH);
		}catch(PrinterException e) {
			e.printStackTrace();
		}
	}
}
