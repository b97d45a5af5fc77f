/*
 * Collects one trap of any version in a single object. The sender address and time are fixed when
 * it is built; the security name, inform flag, trap OID item and enterprise are filled in
 * afterwards through setters and stay null or false until set.
 */
package com.tn.trapmanager.common.datastruct;

import java.util.ArrayList;
import java.util.List;

/**
 * A trap of any SNMP version in one form: sender, time, security name, inform flag, trap OID,
 * enterprise and the labelled variable bindings.
 */
public class UniversalTrap {
	private final String neIP;
	private final long timestamp;
	private String securityName;
	private boolean inform;
	private TrapItem snmpTrapOID;
	private TrapEnterprise trapEnterprise;
	/**
	 * getTrapVBs returns this list itself, so what a caller adds or removes through it shows up
	 * here. addTrapVB appends, which keeps the order and any duplicates.
	 */
	private final List<TrapVB> trapVBs = new ArrayList<TrapVB>();
	
	public UniversalTrap(String neIP, long timestamp) {
		this.neIP = neIP;
		this.timestamp = timestamp;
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
	
	public void setSecurityName(String securityName) {
		this.securityName = securityName;
	}
	
	public boolean isInform() {
		return inform;
	}
	
	public void setInform(boolean inform) {
		this.inform = inform;
	}
	
	public TrapItem getSnmpTrapOID() {
		return snmpTrapOID;
	}
	
	public void setSnmpTrapOID(TrapItem snmpTrapOID) {
		this.snmpTrapOID = snmpTrapOID;
	}
	
	public TrapEnterprise getTrapEnterprise() {
		return trapEnterprise;
	}
	
	public void setTrapEnterprise(TrapEnterprise trapEnterprise) {
		this.trapEnterprise = trapEnterprise;
	}
	
	public List<TrapVB> getTrapVBs() {
		return trapVBs;
	}
	
	public void addTrapVB(TrapVB trapVB) {
		trapVBs.add(trapVB);
	}
}
