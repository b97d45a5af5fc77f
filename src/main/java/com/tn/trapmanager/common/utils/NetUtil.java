/*
 * Lists the addresses found for the loopback literal and tests whether a host answers. It tries
 * InetAddress.isReachable first, then falls back to running the system ping command.
 */
package com.tn.trapmanager.common.utils;

import java.net.InetAddress;

public class NetUtil {
	

	public final static String[] getLocalIPs() {

		try {
			// An IP literal is not looked up, so this yields the single loopback address; any
			// exception is printed and null returned.
			InetAddress[] iaddrs = InetAddress.getAllByName("127.0.0.1");
			if (iaddrs == null || iaddrs.length == 0) {
				return null;
			}

			String[] ips = new String[iaddrs.length];

			for (int i = 0, len = iaddrs.length; i < len; i++) {
				ips[i] = iaddrs[i].getHostAddress();
			}

			return ips;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// falls back to ping with maxCount=2
	public static boolean isReachable(String ip) {
		try {
			// Waits up to one second; a false answer or an exception falls through to ping with
			// two probes.
			if (InetAddress.getByName(ip).isReachable(1000)) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isReachable(ip, 2);
	}
	
	
	// maxCount每个ip的检测次数
	protected static boolean isReachable(String destIp, int maxCount) {
		try {
			String[] pingCmd = null;
			if (OSUtil.isOS_Linux()) {
				pingCmd = new String[] {"ping", "-c", String.valueOf(maxCount), destIp};
			} else if (OSUtil.isOS_Windows()) {
				pingCmd = new String[] {"ping", "-n", String.valueOf(maxCount), destIp};
			} else {
				System.err.println("not support OS");
				return false;
			}

			Process process = Runtime.getRuntime().exec(pingCmd);
			process.waitFor();
			return (process.exitValue() == 0);
		} catch (Exception e) {
			System.err.println("Exception   " + e.getMessage());
		}
		return false;
	}
	
	public static void main(String[] args) {
		
		String[] ips = getLocalIPs();
		for(String each : ips){
			System.out.println("each=" + each);
		}
	}
}
