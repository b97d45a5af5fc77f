/*
 * Tests DateTimeUtil's text formats, its packing of a date into one SNMP integer and back, and its
 * shift of a Date by the default zone's offset. Expected times are built through local() in the
 * default zone, so the formatted fields match the values passed in.
 */
package com.tn.trapmanager.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class DateTimeUtilTest {

	/**
	 * Takes a 1-based month and passes mon - 1 to GregorianCalendar, whose months start at 0;
	 * month 9 becomes index 8.
	 */
	private static long local(int y, int mon, int d, int h, int min, int s, int ms) {
		Calendar c = new GregorianCalendar(y, mon - 1, d, h, min, s);
		c.set(Calendar.MILLISECOND, ms);
		return c.getTimeInMillis();
	}

	@Test
	void formatsArePadded() {
		long t = local(2001, 9, 5, 4, 3, 2, 7);
		assertEquals("2001-09-05 04:03:02", DateTimeUtil.getDateTimeStringWithoutMillisecond(t));
		String withMs = DateTimeUtil.getDateTimeString(t);
		assertTrue(withMs.startsWith("2001-09-05"), withMs);
		// Only the two ends are checked; 7 milliseconds must print as three digits, 007, after a
		// colon.
		assertTrue(withMs.endsWith(" 04:03:02:007"), withMs);
	}

	@Test
	void snmpDatePacksBothWays() {
		// The expected integer splits as 0x07D1 = 2001, 0x09 = 9, 0x19 = 25, so hour, minute and
		// second are dropped, and unpacking gives midnight.
		assertEquals(0x07D10919, DateTimeUtil.translateDateToSnmpInteger(new Date(local(2001, 9, 25, 14, 5, 48, 0))));
		assertEquals(new Date(local(2001, 9, 25, 0, 0, 0, 0)), DateTimeUtil.translateSnmpIntegerToDate(0x07D10919));
		// Zero yields null rather than a date.
		assertNull(DateTimeUtil.translateSnmpIntegerToDate(0));
	}

	@Test
	void localShiftAddsAndRemovesTheZoneOffset() {
		TimeZone saved = TimeZone.getDefault();
		// A fixed zone with no daylight saving makes the offset exactly eight hours; the finally
		// block restores the JVM-wide default for other tests.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
		try {
			Date d = new Date(1000000000000L);
			DateTimeUtil.transformToLocalDST(d);
			// 28800000 ms is 8 hours, added in place by the first call and removed by the second.
			assertEquals(1000000000000L + 28800000L, d.getTime());
			DateTimeUtil.transformFromLocalDST(d);
			assertEquals(1000000000000L, d.getTime());
		} finally {
			TimeZone.setDefault(saved);
		}
	}
}
