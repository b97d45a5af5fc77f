/*
 * Converts SNMP engine IDs between raw bytes and hex text using snmp4j's OctetString, with or
 * without a separator between bytes. Text output is upper case. Hex without separators is parsed
 * by hand two characters at a time.
 */
package com.tn.trapmanager.common.utils;

import org.snmp4j.smi.OctetString;

public class EngineIDUtil {

	/**
	 * EngineID to text.
	 * 
	 * @param engineID
	 *            byte[]
	 * @return String
	 */
	public static String engineID2Text(byte[] engineID) {
		// Null input gives an empty string, not null.
		if (engineID == null) {
			return "";
		}
		String hexText = OctetString.fromByteArray(engineID).toHexString();
		if (hexText == null || hexText.trim().length() == 0) {
			return "";
		}
		
		// The separator in the hex text is stripped and letters upper-cased, so bytes 0x80 0x00
		// 0x1F give 80001F.
		return removeSeparatorFromEngineIdText(hexText).toUpperCase();
	}

	/**
	 * EngineID to Text.
	 * 
	 * @param engineID
	 *            byte[]
	 * @param separator
	 *            char
	 * @return String
	 */
	public static String engineID2Text(byte[] engineID,
			char separator) {
		if (engineID == null) {
			return "";
		}
		// Keeps the given separator; '-' turns 0x80 0x00 0x1F into 80-00-1F.
		return OctetString.fromByteArray(engineID).toHexString(separator).toUpperCase();
	}

	/**
	 * EngineID text
	 * 
	 * @param engineIDHexText
	 *            String
	 * @return byte[]
	 */
	public static byte[] engineID2Bytes(String engineIDHexText) {
		// Null, blank or odd-length text gives null. Pairs are parsed as base-16 values, so
		// "80001F" gives {0x80, 0x00, 0x1F}, with values above 0x7F wrapping to negative bytes
		// through the cast. A non-hex pair throws NumberFormatException.
		if (engineIDHexText == null || engineIDHexText.trim().length() == 0) {
			return null;
		}
		
		if (engineIDHexText.length() % 2 != 0) {
			return null;
		}
		
		byte[] value = new byte[engineIDHexText.length() / 2];
		
		StringBuffer sb = new StringBuffer();
		int count = engineIDHexText.length();
		for (int i = 0; i < count; i += 2) {
			sb.delete(0, sb.length());
			sb.append(engineIDHexText.charAt(i)).append(
					engineIDHexText.charAt(i + 1));
			String s = sb.toString();
			value[i / 2] = (byte) Integer.parseInt(s, 16);
		}
		
		return value;
	}

	/**
	 * EngineID Text
	 * 
	 * @param engineIDHexText
	 *            String
	 * @param separator
	 *            char
	 * @return byte[]
	 */
	public static byte[] engineID2Bytes(String engineIDHexText,
			char separator) {
		if (engineIDHexText == null || engineIDHexText.trim().length() == 0) {
			return null;
		}
		// Blank text gives null; otherwise parsing with the separator is left to
		// OctetString.fromHexString.
		return OctetString.fromHexString(engineIDHexText, separator).getValue();
	}

	private static String removeSeparatorFromEngineIdText(String engineIDText){
		if (engineIDText == null || engineIDText.trim().length() == 0) {
			return null;
		}
		
		engineIDText = engineIDText.trim();
		
		// Picks one separator, checking '.', space, ':' and '-' in that order, and hands it to
		// replaceAll. Text containing none comes back trimmed, and blank input gives null.
		String separator = null;
		if (engineIDText.indexOf(".") >= 0){
			separator = ".";
		}
		else if (engineIDText.indexOf(" ") >= 0){
			separator = " ";
		}
		else if (engineIDText.indexOf(":") >= 0){
			separator = ":";
		}
		else if (engineIDText.indexOf("-") >= 0){
			separator = "-";
		}
		
		if(separator != null){
			return engineIDText.replaceAll(separator, "");
		}
		else {
			return engineIDText;
		}
	}
}
