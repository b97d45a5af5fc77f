package com.tn.trapmanager.common.datastruct;

/**
 * The enterprise that sent a trap: its OID, full name (e.g. "1.3.6.1.4.enterprises.99999") and
 * simple name (the last part).
 */
public class TrapEnterprise {
	private final String oid;
	private String fullName;
	private String simpleName;
	
	public TrapEnterprise(String oid) {
		this.oid = oid;
	}
	
	public String getOid() {
		return oid;
	}
	
	public String getFullName() {
		return fullName;
	}
	
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	
	public String getSimpleName() {
		return simpleName;
	}
	
	public void setSimpleName(String simpleName) {
		this.simpleName = simpleName;
	}
}
