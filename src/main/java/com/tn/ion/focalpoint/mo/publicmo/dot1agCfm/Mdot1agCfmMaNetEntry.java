/*
 * Maps an MA row's name, CCM interval and row status to columns 3, 4 and 5 under the entry OID.
 * The static methods give the field names to pass to sendMultiSnmpSetManually, which skips fields
 * that are still null. The name goes out as an OctetString and the two integers as Integer32.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * A maintenance association, indexed by "mdIndex.maIndex". Only the columns the card's SOAM API
 * sends are mapped.
 */
@Entity
@SNMP(oid = "1.3.111.2.802.1.1.8.1.6.1.1", desc = "dot1agCfmMaNetEntry")
public class Mdot1agCfmMaNetEntry extends IonMCard323xEntry {
	@SNMP(oid = "3", desc = "dot1agCfmMaNetName")
	private String agCfmMaNetName;
	@SNMP(oid = "4", desc = "dot1agCfmMaNetCcmInterval")
	private Integer agCfmMaNetCcmInterval;
	@SNMP(oid = "5", desc = "dot1agCfmMaNetRowStatus")
	private Integer agCfmMaNetRowStatus;

	/**
	 * Returns a new array on each call, so a caller may change it freely; both fields are set in
	 * one request.
	 */
	public static String[] getEditFields() {
		return new String[] { "agCfmMaNetName", "agCfmMaNetCcmInterval" };
	}

	public static String getMaNetCcmIntervalField() {
		return "agCfmMaNetCcmInterval";
	}

	public static String getMaNetRowStatusField() {
		return "agCfmMaNetRowStatus";
	}

	public void setAgCfmMaNetName(String agCfmMaNetName) {
		this.agCfmMaNetName = agCfmMaNetName;
	}

	public void setAgCfmMaNetCcmInterval(int agCfmMaNetCcmInterval) {
		this.agCfmMaNetCcmInterval = agCfmMaNetCcmInterval;
	}

	public void setAgCfmMaNetRowStatus(int agCfmMaNetRowStatus) {
		this.agCfmMaNetRowStatus = agCfmMaNetRowStatus;
	}
}
