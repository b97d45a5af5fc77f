package com.tn.trapmanager.server.service;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * MIB object names, OIDs and enum labels, read once from /mib-names.txt on the classpath. Each
 * line there is "name OID [value=label ...]"; '#' starts a comment.
 */
public class MibInfoService {
	private static final String MIB_NAMES_FILE = "/mib-names.txt";
	
	private static MibInfoService instance;
	
	private final Map<String, String> nameByOid = new HashMap<String, String>();
	private final Map<String, String> oidByName = new HashMap<String, String>();
	/** Keyed by "OID=value". */
	private final Map<String, String> enumNames = new HashMap<String, String>();
	
	public static synchronized MibInfoService getInstance() {
		if(instance == null) {
			instance = new MibInfoService();
		}
		return instance;
	}
	
	private MibInfoService() {
		try(InputStream in = MibInfoService.class.getResourceAsStream(MIB_NAMES_FILE)) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			while((line = reader.readLine()) != null) {
				int hash = line.indexOf('#');
				String[] parts = ((hash < 0) ? line : line.substring(0, hash)).trim().split("\\s+");
				if(parts.length < 2) {
					continue;
				}
				nameByOid.put(parts[1], parts[0]);
				oidByName.put(parts[0], parts[1]);
				for(int i = 2; i < parts.length; i++) {
					int eq = parts[i].indexOf('=');
					enumNames.put(parts[1] + "=" + parts[i].substring(0, eq), parts[i].substring(eq + 1));
				}
			}
		}catch(Exception e) {
			System.err.println("Cannot read " + MIB_NAMES_FILE + ": " + e);
		}
	}
	
	/** The name of exactly this OID, or null. */
	public String getNameByOid(String oid) {
		return (oid == null) ? null : nameByOid.get(oid);
	}
	
	/** The OID of a name, or null (also for a null name). */
	public String getOidByName(String name) {
		return (name == null) ? null : oidByName.get(name);
	}
	
	/**
	 * The name of the longest named prefix of the OID, so "1.3.6.1.2.1.2.2.1.8.3" gives
	 * "ifOperStatus"; null when no prefix has a name.
	 */
	public String getClosestNameByOid(String oid) {
		String prefix = oid;
		while(prefix != null && prefix.length() > 0) {
			String name = nameByOid.get(prefix);
			if(name != null) {
				return name;
			}
			int lastDot = prefix.lastIndexOf('.');
			prefix = (lastDot < 0) ? null : prefix.substring(0, lastDot);
		}
		return null;
	}
	
	/** The label of a value of an enumerated object, e.g. "down" for ifOperStatus and "2"; or null. */
	public String getEnumNameByValue(String oid, String value) {
		return (oid == null) ? null : enumNames.get(oid + "=" + value);
	}
}
