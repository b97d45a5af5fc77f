/*
 * Tests EngineIDUtil's conversions between SNMP engine ID bytes and hex text, with and without a
 * separator, and its results for empty or malformed input.
 */
package com.tn.trapmanager.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EngineIDUtilTest {
	private static final byte[] ID = {(byte) 0x80, 0x00, 0x1f};

	@Test
	void textAndBytesConvertBothWays() {
		// Text comes out uppercase, two digits per byte; parsing accepts lowercase as well.
		assertEquals("80001F", EngineIDUtil.engineID2Text(ID));
		assertEquals("80:00:1F", EngineIDUtil.engineID2Text(ID, ':'));
		assertArrayEquals(ID, EngineIDUtil.engineID2Bytes("80001f"));
		assertArrayEquals(ID, EngineIDUtil.engineID2Bytes("80-00-1F", '-'));
	}

	@Test
	void emptyOrOddInputGivesNoValue() {
		assertEquals("", EngineIDUtil.engineID2Text(null));
		assertEquals("", EngineIDUtil.engineID2Text(new byte[0]));
		// Five digits cannot form whole bytes, so the result is null.
		assertNull(EngineIDUtil.engineID2Bytes("80001"));
		assertNull(EngineIDUtil.engineID2Bytes(" ", ':'));
	}
}
