/*
 * Checks MAC address text against a precompiled pattern of six two-digit hex pairs, each joined by
 * '-' or ':', and the pattern is shared by all calls.
 */
package com.tn.trapmanager.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MACUtil {
	
	public final static String	REGEX_MAC	= "^[A-Fa-f\\d]{2}[\\-\\:][A-Fa-f\\d]{2}[\\-\\:][A-Fa-f\\d]{2}[\\-\\:][A-Fa-f\\d]{2}[\\-\\:][A-Fa-f\\d]{2}[\\-\\:][A-Fa-f\\d]{2}$";
	
	private static final Pattern patternMAC = Pattern.compile(REGEX_MAC);
	
	
	/**
	 * Null gives false; separators may be mixed, as in 00-1A:2B-3C:4D-5E.
	 */
	public static boolean isMACAddressValid(String macAddress){
		if (macAddress == null)
		{
			return false;
		}
		Matcher matcher = patternMAC.matcher(macAddress.toUpperCase());
		return (matcher != null && matcher.matches());
	}
}
