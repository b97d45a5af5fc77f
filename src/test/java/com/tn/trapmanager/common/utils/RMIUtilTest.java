/*
 * Tests how RMIUtil writes and reads a cached RMI port in a key=value file in the working
 * directory. Each test starts without that file, and a file present before the test is written
 * back afterwards.
 */
package com.tn.trapmanager.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RMIUtilTest {
	// RMIUtil keeps its cache in the working directory; a file already there is put back afterwards.
	private final File cache = new File("~local_rmi_port.properties");
	private String[] saved;

	@BeforeEach
	void saveCache() throws Exception {
		// A null result is taken as no earlier file, and restoreCache then only deletes.
		saved = FileUtil.readLinesFromFile(cache);
		cache.delete();
	}

	@AfterEach
	void restoreCache() {
		cache.delete();
		if (saved != null)
			FileUtil.writeLinesToFile(cache, saved, null, false);
	}

	@Test
	void cachedPortIsWrittenAndReadBack() {
		// With no cache file the reader falls back to MIN_LOCAL_RMI_PORT.
		assertEquals(RMIUtil.MIN_LOCAL_RMI_PORT, RMIUtil.readCachedRMIPort());
		RMIUtil.writeCachedRMIPort(20001);
		assertEquals(20001, RMIUtil.readCachedRMIPort());
		// A second write must replace the first value, not add to it.
		RMIUtil.writeCachedRMIPort(20002);
		assertEquals(20002, RMIUtil.readCachedRMIPort());
	}

	@Test
	void keyIsMatchedIgnoringCaseAndSpaces() {
		FileUtil.writeLinesToFile(cache, new String[] {"# port", " local_rmi_port = 19780 "}, "UTF-8", false);
		// The comment line is skipped, and leading blanks, spaces around '=' and a lowercase key
		// are all accepted.
		assertEquals(19780, RMIUtil.readCachedRMIPort());
		FileUtil.writeLinesToFile(cache, new String[] {"LOCAL_RMI_PORT=none"}, null, false);
		// A value that is not a number also falls back to MIN_LOCAL_RMI_PORT.
		assertEquals(RMIUtil.MIN_LOCAL_RMI_PORT, RMIUtil.readCachedRMIPort());
	}
}
