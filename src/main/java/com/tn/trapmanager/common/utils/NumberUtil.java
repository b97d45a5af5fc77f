/*
 * Checks that text parses as an integer within inclusive min..max, showing a modal error dialog
 * with errMsg when it does not.
 */
package com.tn.trapmanager.common.utils;

import com.tn.ion.focalpoint.utils.Utils;

import javax.swing.JOptionPane;

public class NumberUtil {

	public static boolean isIntegerInRange(String txt, int min, int max, String errMsg){
		boolean result = false;
		try {
			// Null text throws inside the try and is treated like malformed input, giving false
			// and the dialog.
			int number = Integer.parseInt(txt.trim());
			result = number >= min && number <= max;
		}catch(Exception e){
			result = false;
		}
		
		if (!result){
			JOptionPane.showMessageDialog(null, errMsg, Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
		}
		
		return result;
	}
}
