/*
 * Builds local RMI naming URLs and stores the chosen RMI port in a one-line properties file,
 * resolved against the current working directory. readCachedRMIPort parses what writeCachedRMIPort
 * writes and falls back to MIN_LOCAL_RMI_PORT.
 */
package com.tn.trapmanager.common.utils;

import java.io.File;

public class RMIUtil {
	public static final int MIN_LOCAL_RMI_PORT = 19779;
	public static final int MAX_LOCAL_RMI_PORT = 62300;
	
	private static final String CACHED_RMI_PORT_FILE = "~local_rmi_port.properties";
	
	//Should be like: LOCAL_RMI_PORT=19780
	private static final String LOCAL_RMI_PORT_PROPERTIES_NAME = "LOCAL_RMI_PORT";
	
	public static final String getLocalRMINamingURL(int localRMIPort, String name) {
		String urlPrefix = "rmi://localhost:" + localRMIPort + "/";
		String url = urlPrefix + name;
		
		return url;
	}
	
	/**
	 * The first trimmed, uppercased line that starts with LOCAL_RMI_PORT, has '=' and holds a
	 * positive number wins; a non-numeric value throws into the catch, which returns
	 * MIN_LOCAL_RMI_PORT instead of trying later lines.
	 */
	public static final int readCachedRMIPort() {
		try {
			final File file = new File(CACHED_RMI_PORT_FILE);
			final String[] lines = FileUtil.readLinesFromFile(file);
			String eachLine = null;
			
			int len = (lines == null) ? 0 : lines.length; 
			for(int i = 0; i < len; i ++) {
				eachLine = (lines[i] == null) ? null : lines[i].trim().toUpperCase();
				
				if((eachLine == null) || (eachLine.length() == 0))
					continue;
				
				if(!eachLine.startsWith(LOCAL_RMI_PORT_PROPERTIES_NAME))
					continue;
				
				int pos = eachLine.indexOf("=");
				if(pos < 0)
					continue;
				
				int port = Integer.parseInt(eachLine.substring(pos+1).trim());
				if(port <= 0)
					continue;
				
				return port;
			}
			
			return MIN_LOCAL_RMI_PORT;
		}catch(Exception e) {
			e.printStackTrace();
			
			return MIN_LOCAL_RMI_PORT;
		}
	}
	
	public static final void writeCachedRMIPort(int port) {
		final File file = new File(CACHED_RMI_PORT_FILE);
		
		String[] lines = new String[] {
				LOCAL_RMI_PORT_PROPERTIES_NAME + "=" + port
		};
		FileUtil.writeLinesToFile(file, lines, null, false);
	}
}
