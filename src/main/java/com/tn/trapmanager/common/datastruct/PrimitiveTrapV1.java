/*
 * Copies the SNMPv1-only fields of a trap PDU when it is built; the address, time, security name
 * and bindings go through PrimitiveTrap.
 */
package com.tn.trapmanager.common.datastruct;

import org.snmp4j.PDUv1;
import org.snmp4j.smi.OID;

/**
 * An SNMPv1 trap: enterprise, generic trap code (0-6) and specific trap number of the PDU.
 */
public class PrimitiveTrapV1 extends PrimitiveTrap {
	private final OID enterprise;
	private final int genericTrap;
	private final int specifiedTrap;
	
	public PrimitiveTrapV1(String neIP, long timestamp, String securityName, PDUv1 pdu) {
		super(neIP, timestamp, securityName, pdu);
		this.enterprise = pdu.getEnterprise();
		this.genericTrap = pdu.getGenericTrap();
		// Copied whatever the generic code is; it names the trap only when the generic code is 6.
		this.specifiedTrap = pdu.getSpecificTrap();
	}
	
	public OID getEnterprise() {
		return enterprise;
	}
	
	public int getGenericTrap() {
		return genericTrap;
	}
	
	public int getSpecifiedTrap() {
		return specifiedTrap;
	}
}
