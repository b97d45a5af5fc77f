/*
 * Tests how IPComparator orders dotted addresses, including null, empty and three-part strings.
 */
package com.tn.trapmanager.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class IPComparatorTest {

	@Test
	void sortsNullAndShortAddressesFirstAndSegmentsNumerically() {
		List<String> ips = new ArrayList<String>(Arrays.asList(
				"192.0.2.10", "192.0.2.9", null, "192.0.2", "", "10.1.1.1", "192.0.2.9"));
		Collections.sort(ips, new IPComparator());
		// Segments compare as numbers, so 9 sorts before 10; null precedes the empty string, and
		// 192.0.2 precedes its four-part forms.
		assertEquals(Arrays.asList(null, "", "10.1.1.1", "192.0.2", "192.0.2.9", "192.0.2.9", "192.0.2.10"), ips);
	}

}
