/*
 * Tests MACUtil.isMACAddressValid: six hex pairs in either case, split by colons or dashes even
 * when mixed, pass; five pairs, no separators, a non-hex digit or null fail.
 */
package com.tn.trapmanager.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MACUtilTest {

	@Test
	void acceptsSixHexPairsWithColonsOrDashes() {
		assertTrue(MACUtil.isMACAddressValid("00:c0:F2:1a-2B-3c"));
		assertFalse(MACUtil.isMACAddressValid("00:c0:f2:1a:2b"));
		assertFalse(MACUtil.isMACAddressValid("00c0f21a2b3c"));
		assertFalse(MACUtil.isMACAddressValid("00:c0:f2:1a:2b:3g"));
		assertFalse(MACUtil.isMACAddressValid(null));
	}
}
