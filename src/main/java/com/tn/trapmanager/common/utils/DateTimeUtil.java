/*
 * Formats millisecond timestamps as zero-padded local date-time text, packs dates into an int for
 * SNMP and unpacks them, and shifts Date objects between GMT and local time in place. Every method
 * goes through Calendar.getInstance, so results depend on the default time zone.
 */
package com.tn.trapmanager.common.utils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {
	
	 public static final String DEF_CHAR_SET = "ISO-8859-1";
	
	/**
	 * Output looks like 2001-09-25 14:05:48:007, with a colon before the milliseconds and the year
	 * unpadded.
	 */
	public static String getDateTimeString(long l){
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(l));
        StringBuffer buf = new StringBuffer();
        // Each field below 10 gets one leading zero; milliseconds get two tests, so 7 becomes 007
        // and 42 becomes 042.
        buf.append(c.get(Calendar.YEAR))
        .append("-")
        .append((c.get(Calendar.MONTH) + 1 < 10) ? "0" : "")
        .append(c.get(Calendar.MONTH) + 1)
        .append("-")
        .append((c.get(Calendar.DAY_OF_MONTH) < 10) ? "0" : "")
        .append(c.get(Calendar.DAY_OF_MONTH))
        .append(" ")
        .append((c.get(Calendar.HOUR_OF_DAY) < 10) ? "0" : "")
        .append(c.get(Calendar.HOUR_OF_DAY))
        .append(":")
        .append((c.get(Calendar.MINUTE) < 10) ? "0" : "")
        .append(c.get(Calendar.MINUTE))
        .append(":")
        .append((c.get(Calendar.SECOND) < 10) ? "0" : "")
        .append(c.get(Calendar.SECOND))
        .append(":")
        .append((c.get(Calendar.MILLISECOND) < 100) ? "0" : "")
        .append((c.get(Calendar.MILLISECOND) < 10) ? "0" : "")
        .append(c.get(Calendar.MILLISECOND));
        return buf.toString();
     }
	
	/**
	 * Same layout as getDateTimeString, ending at the seconds.
	 */
	public static String getDateTimeStringWithoutMillisecond(long l){
	        Calendar c = Calendar.getInstance();
	        c.setTime(new Date(l));
	        StringBuffer buf = new StringBuffer();
	        buf.append(c.get(Calendar.YEAR))
	        .append("-")
	        .append((c.get(Calendar.MONTH) + 1 < 10) ? "0" : "")
	        .append(c.get(Calendar.MONTH) + 1)
	        .append("-")
	        .append((c.get(Calendar.DAY_OF_MONTH) < 10) ? "0" : "")
	        .append(c.get(Calendar.DAY_OF_MONTH))
	        .append(" ")
	        .append((c.get(Calendar.HOUR_OF_DAY) < 10) ? "0" : "")
	        .append(c.get(Calendar.HOUR_OF_DAY))
	        .append(":")
	        .append((c.get(Calendar.MINUTE) < 10) ? "0" : "")
	        .append(c.get(Calendar.MINUTE))
	        .append(":")
	        .append((c.get(Calendar.SECOND) < 10) ? "0" : "")
	        .append(c.get(Calendar.SECOND));
	        return buf.toString();
	}
	
	public static String getCurrentDateTimeString(){
		return getDateTimeString(System.currentTimeMillis());
	}
	/**
	 * Year goes in the high 16 bits, month 1-12 in bits 8-15 and day in the low 8; the time of day
	 * is dropped. For 2001-09-25: 0x07D10000 | 0x0900 | 0x19 = 0x07D10919.
	 */
	public static int translateDateToSnmpInteger(Date time)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(time);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int result = 0x0;
		result |= (year << 16) & 0xffff0000;
		result |= (month << 8) & 0x0000ff00;
		result |= (day) & 0x000000ff;
		return result;
	}
	
	public static Date translateSnmpIntegerToDate(int time)
	{
		// Zero is the only value treated as "no date".
		if(time == 0) return null;
		Calendar cal = Calendar.getInstance();
		int year = (time >> 16) & 0xffff;
		int month = (time >> 8) & 0xff;
		int day = (time) & 0xff;
		// Unpacks the layout of translateDateToSnmpInteger, giving local midnight; 0x07D10919
		// becomes set(2001, 8, 25) because Calendar months start at 0.
		cal.set(year, month - 1, day, 0, 0, 0);
		// set(y, m, d, h, m, s) leaves milliseconds from the current time, so they are cleared to
		// make equal ints give equal Dates.
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * Mutates the caller's Date, adding the zone and daylight offsets in effect at that instant;
	 * null does nothing. In UTC+8 without daylight time, 00:00 GMT moves forward eight hours.
	 */
	public static void transformToLocalDST(Date gmtDate){
		
		if (gmtDate == null){
			return;
		}
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(gmtDate);
		long localTime = calendar.getTimeInMillis() + (calendar.get(Calendar.ZONE_OFFSET));
		localTime += (calendar.get(Calendar.DST_OFFSET));
		calendar.setTimeInMillis(localTime);
		 
		gmtDate.setTime(calendar.getTime().getTime());
	}

	/**
	 * Mutates the caller's Date, subtracting the zone and daylight offsets in effect at the
	 * instant passed in; null does nothing.
	 */
	public static void transformFromLocalDST(Date localDate){

		if (localDate == null){
			return;
		}
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(localDate);
		long localTime = calendar.getTimeInMillis() - (calendar.get(Calendar.ZONE_OFFSET));
		localTime -= (calendar.get(Calendar.DST_OFFSET));
		calendar.setTimeInMillis(localTime);
		 
		localDate.setTime(calendar.getTime().getTime());
	}

	public static void main(String args[]) throws Exception{
		DateFormat df = DateFormat.getDateTimeInstance();
		
		// DateFormat.parse throws ParseException if the text does not fit the default locale's
		// date-time pattern.
		Date d = df.parse("2001-9-25 14:05:48");
		
		System.out.println(d);

	}

	
}
