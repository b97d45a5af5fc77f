/*
 * Maps a MEP row's interface index, active flag, loopback transmit status and row status to
 * columns 2, 5, 26 and 45. The static methods name the fields for a plain edit, a loopback request
 * and the row status. The fields are Integer, so any left unset stay null and
 * sendMultiSnmpSetManually leaves them out of the request.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * A MEP, indexed by "mdIndex.maIndex.mepId". Only the columns the card's SOAM API sends are
 * mapped.
 */
@Entity
@SNMP(oid = "1.3.111.2.802.1.1.8.1.7.1.1", desc = "dot1agCfmMepEntry")
public class Mdot1agCfmMepEntry extends IonMCard323xEntry {
	@SNMP(oid = "2", desc = "dot1agCfmMepIfIndex")
	private Integer agCfmMepIfIndex;
	@SNMP(oid = "5", desc = "dot1agCfmMepActive")
	private Integer agCfmMepActive;
	@SNMP(oid = "26", desc = "dot1agCfmMepTransmitLbmStatus")
	private Integer agCfmMepTransmitLbmStatus;
	@SNMP(oid = "45", desc = "dot1agCfmMepRowStatus")
	private Integer agCfmMepRowStatus;

	public static String[] getEditFields() {
		return new String[] { "agCfmMepIfIndex", "agCfmMepActive" };
	}

	/**
	 * This group is separate from getEditFields, so the loopback column goes out in a request of
	 * its own.
	 */
	public static String[] getEditMepStatistics() {
		return new String[] { "agCfmMepTransmitLbmStatus" };
	}

	public static String getMepStatus() {
		return "agCfmMepRowStatus";
	}

	public void setAgCfmMepIfIndex(int agCfmMepIfIndex) {
		this.agCfmMepIfIndex = agCfmMepIfIndex;
	}

	public void setAgCfmMepActive(int agCfmMepActive) {
		this.agCfmMepActive = agCfmMepActive;
	}

	public void setAgCfmMepTransmitLbmStatus(int agCfmMepTransmitLbmStatus) {
		this.agCfmMepTransmitLbmStatus = agCfmMepTransmitLbmStatus;
	}

	public void setAgCfmMepRowStatus(int agCfmMepRowStatus) {
		this.agCfmMepRowStatus = agCfmMepRowStatus;
	}
}
