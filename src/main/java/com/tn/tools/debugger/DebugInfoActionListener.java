package com.tn.tools.debugger;

/**
 * Receives the SNMP debug records that SnmpDebugInfoReceivingService passes on, one at a time, on
 * the service's own thread (not the Swing event thread).
 */
public interface DebugInfoActionListener {

	void debugInfoReceived(SnmpDebugInfo snmpDebugInfo);
}
