/*
 * Detects the host OS from the os.name system property, runs external processes, and tests whether
 * a lock file can be locked exclusively. Each OS check lowercases os.name and matches substrings.
 * execCommand and execBatchFile wrap ProcessBuilder, and execBatchFile runs through cmd /c.
 * tryApplock keeps the hookedLockFiles set across calls, so each lock file gets one JVM shutdown
 * hook that deletes it at exit.
 */
package com.tn.trapmanager.common.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class OSUtil {

	/**
	 * Absolute paths of lock files that already have a shutdown hook; it is read and changed only
	 * inside the synchronized tryApplock, so calls never touch it at the same time.
	 */
	private static final Set<File> hookedLockFiles = new HashSet<File>();

	protected static boolean isOS_Win9xME()
	{
		Properties props = System.getProperties();
		String osName = props.getProperty("os.name", "");
		String osStdName = (osName == null) ? "" : osName.toLowerCase();
		
		// Plain substring match: "windows 98" passes through "9" and "windows me" through "me".
		return osStdName.contains("win") &&
			   (osStdName.indexOf("9") >= 0 || osStdName.indexOf("me") >= 0);
	}
	
	protected static boolean isOS_WinNtXP()
	{
		Properties props = System.getProperties();
		String osName = props.getProperty("os.name", "");
		String osStdName = (osName == null) ? "" : osName.toLowerCase();
		
		return osStdName.contains("win") &&
			   (osStdName.indexOf("nt") >= 0 || osStdName.indexOf("xp") >= 0);
	}
	
	protected static boolean isOS_Win7Vista()
	{
		Properties props = System.getProperties();
		String osName = props.getProperty("os.name", "");
		String osStdName = (osName == null) ? "" : osName.toLowerCase();
		
		return osStdName.contains("win") &&
			   (osStdName.indexOf("7") >= 0 || osStdName.indexOf("vista") >= 0);
	}
	
	protected static boolean isOS_Win10()
	{
		Properties props = System.getProperties();
		String osName = props.getProperty("os.name", "");
		String osStdName = (osName == null) ? "" : osName.toLowerCase();
		
		// Any name containing "win" passes, so isOS_Windows comes down to this check alone.
		return osStdName.contains("win");
	}
	
	public static boolean isOS_Windows()
	{
		
		return isOS_Win9xME() || isOS_WinNtXP() || isOS_Win7Vista() || isOS_Win10();
	}
	
	public static boolean isOS_Linux()
	{
		Properties props = System.getProperties();
		String osName = props.getProperty("os.name", "");
		String osStdName = (osName == null) ? "" : osName.toLowerCase();
		
		return osStdName.contains("linux");
	}
	
	public static boolean isOS_Unix()
	{
		// True only when os.name contains "linux" and not "win"; any other Unix-like name gives
		// false.
		return isOS_Windows() ? false : isOS_Linux();
	}
	
	/**
	 * The command is split on whitespace; its stderr goes to this program's stderr. This returns
	 * once stdout reaches end of stream, without waiting for the exit code. Bytes are decoded
	 * with the platform default charset.
	 */
	public static String execCommand(String command) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream(256);
		// Trim, then split on runs of whitespace, so quoted arguments with spaces are split too;
		// e.g. "ls  -l /tmp" becomes [ls, -l, /tmp].
		Process p = new ProcessBuilder(command.trim().split("\\s+")).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		
		InputStream is = null;
		BufferedInputStream bis = null;
		
		is = p.getInputStream();
		bis = new BufferedInputStream(is);
		
		byte[] buff = new byte[128];
		int len = -1;
		
		try {
			while((len = bis.read(buff)) != -1) {
				output.write(buff, 0, len);
			}
		}finally {
			// Closing the buffered stream also closes the process's stdout stream.
			bis.close();
		}
		
		return output.toString();
	}
	
	/**
	 * Failures from start and waitFor are printed and swallowed, so the caller cannot tell whether
	 * the process ran; with wait false it returns right after start, and the exit code is never
	 * read.
	 */
	public static void execCommand(File workingDir, boolean wait, String...command) throws Exception {
		try {
			ProcessBuilder pb = new ProcessBuilder();
			pb.directory(workingDir.getAbsoluteFile());
			pb.command(command);
			
			final Process p = pb.start();
			if(wait)
				p.waitFor();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void execBatchFile(File workingDir, final String batFileName) throws Exception {
		try {
			ProcessBuilder pb = new ProcessBuilder();
			pb.directory(workingDir.getAbsoluteFile());
			// cmd /c runs the batch file and then ends; waitFor below blocks until that cmd
			// process exits, and its exit code is discarded.
			pb.command("cmd", "/c", batFileName);
			
			final Process p = pb.start();
			p.waitFor();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public static File getWorkingPath() {
		try {
			// Resolves the directory of this class's package. A null resource, or a non-file URI
			// such as a class loaded from a jar, throws and ends in the catch, which returns null.
			URL url = OSUtil.class.getResource(".");
			File file = new File(url.toURI());
			
			return file;
		}catch(Exception e) {
			e.printStackTrace();
			
			return null;
		}
	}
	
	public static File getJavaHome() {
		try {
			// If java.home is unset, new File(null) throws NullPointerException, which the catch
			// turns into a null result.
			String javaHome = System.getProperty("java.home");
			File file = new File(javaHome).getAbsoluteFile();
			
			return file;
		}catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns true when an exclusive lock can be taken right now, then releases it at once, so
	 * true means no holder was seen, not that the lock is kept.
	 */
	public synchronized static boolean tryApplock(File lockFile) {
		RandomAccessFile raf = null;
		FileLock fl = null;
		
		try {
			if(!lockFile.exists())
				lockFile.createNewFile();
			
			raf = new RandomAccessFile(lockFile, "rw");
			final FileChannel fc = raf.getChannel();
			// tryLock returns null when another process holds an overlapping lock; a lock held
			// elsewhere in this JVM throws OverlappingFileLockException instead, which the catch
			// turns into false.
			fl = fc.tryLock();
			
			if(fl == null || !fl.isValid()) {
				fc.close();
				return false;
			}
			
			fl.release();
			fl.close();
			fc.close();
			
			return true;
		}catch(Exception e) {
			e.printStackTrace();
			if(raf != null) {
				try {
					raf.close();
				}catch(Exception ce) {
					ce.printStackTrace();
				}
			}
			return false;
		}finally {
			// Copies of this call's raf and fl for the hook; on the success path they are already
			// released and closed before the hook runs.
			final RandomAccessFile rafToClose = raf;
			final FileLock lockToRelease = fl;
			// Registered once per lock file, on its first call, failed or not. At JVM exit it
			// deletes lockFile.
			if(hookedLockFiles.add(lockFile.getAbsoluteFile()))
			Runtime.getRuntime().addShutdownHook(new Thread() {
				@Override
				public void run() {
					if(lockToRelease != null) {
						try {
							lockToRelease.release();
						}catch(Exception e) {
							e.printStackTrace();
						}
					}
					
					if(rafToClose != null) {
						try {
							rafToClose.close();
						}catch(Exception e) {
							e.printStackTrace();
						}
					}
					
					if(lockFile.exists()) {
						lockFile.delete();
					}
				}
			});
		}
	}
	
	/**
	 * Manual entry point that starts rmiregistry from java.home's bin directory through cmd /c and
	 * returns without waiting for it.
	 */
	public static void main(String[] args) throws Exception {
		File file = getJavaHome();
		File workingDir = new File(file, "bin");

		System.out.println("File=" + file);
		try {
			ProcessBuilder pb = new ProcessBuilder();
			pb.directory(workingDir.getAbsoluteFile());
			pb.command("cmd", "/c", "rmiregistry");
			
			pb.start();
		}catch(Exception e) {
			e.printStackTrace();
		}		
	}
}
