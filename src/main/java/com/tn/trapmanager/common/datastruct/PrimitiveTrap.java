package com.tn.trapmanager.common.datastruct;

import java.util.ArrayList;
import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.smi.VariableBinding;

/**
 * A trap as it was received: sender address, time of receipt, security name (the community for
 * v1/v2c) and the PDU's variable bindings. A plain PrimitiveTrap is an SNMPv2c trap.
 */
public class PrimitiveTrap {
	private final String neIP;
	private final long timestamp;
	private final String securityName;
	private final List<VariableBinding> vbList;
	
	public PrimitiveTrap(String neIP, long timestamp, String securityName, PDU pdu) {
		this.neIP = neIP;
		this.timestamp = timestamp;
		this.securityName = securityName;
		this.vbList = new ArrayList<VariableBinding>(pdu.getVariableBindings());
	}
	
	public String getNeIP() {
		return neIP;
	}
	
	public long getTimestamp() {
		return timestamp;
	}
	
	public String getSecurityName() {
		return securityName;
	}
	
	public List<VariableBinding> getVbList() {
		return vbList;
	}
}
