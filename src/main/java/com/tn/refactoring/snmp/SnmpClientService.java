package com.tn.refactoring.snmp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.snmp4j.Snmp;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Holds the one SNMP session of the program and one executer per device address.
 */
public class SnmpClientService
{
	private static final SnmpClientService instance = new SnmpClientService();

	private final Map<String, SnmpExecuter> executers = new HashMap<String, SnmpExecuter>();
	private Snmp snmp;

	public static SnmpClientService getInstance()
	{
		return instance;
	}

	/** The executer of the address, created on first use; null when no SNMP session can be opened. */
	public synchronized SnmpExecuter getSnmpExecuter(String ip)
	{
		SnmpExecuter executer = executers.get(ip);
		if (executer == null) {
			try {
				if (snmp == null) {
					snmp = new Snmp(new DefaultUdpTransportMapping());
					snmp.listen();
				}
			} catch (IOException e) {
				System.err.println("Cannot open the SNMP session: " + e);
				return null;
			}
			executer = new SnmpExecuter(snmp, ip);
			executers.put(ip, executer);
		}
		return executer;
	}
}
