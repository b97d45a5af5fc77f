/*
 * Holds a trap's name and OID as fixed strings, with a generic flag that can change later. The six
 * constants describe the SNMPv1 generic traps under the OIDs shown.
 */
package com.tn.trapmanager.common.datastruct;

/**
 * A trap's name and OID, and whether it is a generic (not enterprise-specific) trap.
 */
public class TrapItem {
	/**
	 * The constructor leaves generic false, so these constants report false until setGeneric is
	 * called. They are shared instances, so that call changes them for every user.
	 */
	public static final TrapItem SNMP_V1_GENERIC_ColdStart = new TrapItem("coldStart", "1.3.6.1.6.3.1.1.5.1");
	public static final TrapItem SNMP_V1_GENERIC_WarmStart = new TrapItem("warmStart", "1.3.6.1.6.3.1.1.5.2");
	public static final TrapItem SNMP_V1_GENERIC_LinkDown = new TrapItem("linkDown", "1.3.6.1.6.3.1.1.5.3");
	public static final TrapItem SNMP_V1_GENERIC_LinkUp = new TrapItem("linkUp", "1.3.6.1.6.3.1.1.5.4");
	public static final TrapItem SNMP_V1_GENERIC_AuthenticationFailure = new TrapItem("authenticationFailure", "1.3.6.1.6.3.1.1.5.5");
	public static final TrapItem SNMP_V1_GENERIC_EGPNeighborLoss = new TrapItem("egpNeighborLoss", "1.3.6.1.6.3.1.1.5.6");
	
	private final String name;
	private final String oid;
	private boolean generic;
	
	public TrapItem(String name, String oid) {
		this.name = name;
		this.oid = oid;
	}
	
	public String getName() {
		return name;
	}
	
	public String getOid() {
		return oid;
	}
	
	public boolean isGeneric() {
		return generic;
	}
	
	public void setGeneric(boolean generic) {
		this.generic = generic;
	}
}
