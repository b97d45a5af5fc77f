package com.tn.trapmanager.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NumberUtilTest {

	@Test
	void rangeIncludesItsBoundsAndTrims() {
		// Only the accepting path: a refusal opens a modal error dialog.
		assertTrue(NumberUtil.isIntegerInRange(" 65535 ", 0, 65535, "out of range"));
		assertTrue(NumberUtil.isIntegerInRange("0", 0, 65535, "out of range"));
	}
}
