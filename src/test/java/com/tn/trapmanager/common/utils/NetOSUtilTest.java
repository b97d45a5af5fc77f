/*
 * Tests NetUtil and OSUtil on a Linux host: the local address list and reachability of loopback,
 * OS detection, running a shell command, the Java home and working path, and the application lock
 * file.
 */
package com.tn.trapmanager.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** On this (Linux) machine, and only towards 127.0.0.1. */
class NetOSUtilTest {
	@TempDir
	Path dir;

	@Test
	void loopbackIsTheLocalAddressAndReachable() {
		// Expects exactly one local address, loopback.
		assertArrayEquals(new String[] {"127.0.0.1"}, NetUtil.getLocalIPs());
		assertTrue(NetUtil.isReachable("127.0.0.1"));
	}

	@Test
	void linuxIsUnixAndNotWindows() throws Exception {
		assertTrue(OSUtil.isOS_Linux());
		assertFalse(OSUtil.isOS_Windows());
		assertTrue(OSUtil.isOS_Unix());
		assertEquals("hello\n", OSUtil.execCommand("echo hello"));
		assertEquals(new File(System.getProperty("java.home")).getAbsoluteFile(), OSUtil.getJavaHome());
		// Expects the working path to end in this class's package folders.
		assertTrue(OSUtil.getWorkingPath().toPath().endsWith("com/tn/trapmanager/common/utils"));
	}

	@Test
	void appLockFailsWhileHeld() throws Exception {
		File lockFile = dir.resolve("app.lock").toFile();
		// The first call succeeds on an unlocked file.
		assertTrue(OSUtil.tryApplock(lockFile));
		// While this channel holds a lock on the file, tryApplock must return false;
		// try-with-resources releases the lock afterwards.
		try (RandomAccessFile raf = new RandomAccessFile(lockFile, "rw"); FileLock held = raf.getChannel().lock()) {
			assertFalse(OSUtil.tryApplock(lockFile));
		}
	}

}
