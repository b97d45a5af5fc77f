package com.tn.trapmanager.common.datastruct;

import org.snmp4j.smi.VariableBinding;

/**
 * One variable binding of a trap with its display text, e.g. "ifOperStatus.3=down(2)".
 */
public class TrapVB {
	private final String displayName;
	private final VariableBinding vb;
	
	public TrapVB(String displayName, VariableBinding vb) {
		this.displayName = displayName;
		this.vb = vb;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public VariableBinding getVb() {
		return vb;
	}
}
