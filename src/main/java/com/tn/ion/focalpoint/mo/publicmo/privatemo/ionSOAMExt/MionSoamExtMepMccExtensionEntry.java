/*
 * Maps a MEP's MCC status and destination MEP id to columns 1 and 2 under the entry OID.
 * getEditFields names the destination and getMepMccExtensionStatus names the status field, for
 * MObject's SET methods.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * The maintenance communication channel (ETH-MCC) of a MEP, indexed like the MEP. Only the columns
 * the card's SOAM API sends are mapped.
 */
@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.6.6.1", desc = "ionSoamExtMepMccExtensionEntry")
public class MionSoamExtMepMccExtensionEntry extends IonMCard323xEntry {
	@SNMP(oid = "1", desc = "ionSoamExtMepMccExtensionMccStatus")
	private Integer soamExtMepMccExtensionMccStatus;
	@SNMP(oid = "2", desc = "ionSoamExtMepMccExtensionDestMepId")
	private Integer soamExtMepMccExtensionDestMepId;

	public static String[] getEditFields() {
		return new String[] { "soamExtMepMccExtensionDestMepId" };
	}

	public static String getMepMccExtensionStatus() {
		return "soamExtMepMccExtensionMccStatus";
	}

	/**
	 * The setters take int, so once a field is set it can no longer go back to null, and it is
	 * sent in every request that names it.
	 */
	public void setSoamExtMepMccExtensionMccStatus(int soamExtMepMccExtensionMccStatus) {
		this.soamExtMepMccExtensionMccStatus = soamExtMepMccExtensionMccStatus;
	}

	public void setSoamExtMepMccExtensionDestMepId(int soamExtMepMccExtensionDestMepId) {
		this.soamExtMepMccExtensionDestMepId = soamExtMepMccExtensionDestMepId;
	}
}
