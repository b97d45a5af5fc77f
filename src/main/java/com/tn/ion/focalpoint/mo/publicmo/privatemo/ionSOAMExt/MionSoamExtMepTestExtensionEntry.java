/*
 * Maps a MEP's test function status and destination MEP id to columns 1 and 2. getEditFields and
 * getMepTestStatus give the field names that MObject's SET methods look up by reflection, so
 * renaming a field without changing these strings makes the SET throw IllegalArgumentException.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * The test function (ETH-Test) of a MEP, indexed like the MEP. Only the columns the card's SOAM
 * API sends are mapped.
 */
@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.6.5.1", desc = "ionSoamExtMepTestExtensionEntry")
public class MionSoamExtMepTestExtensionEntry extends IonMCard323xEntry {
	@SNMP(oid = "1", desc = "ionSoamExtMepTestExtensionStatus")
	private Integer soamExtMepTestExtensionStatus;
	@SNMP(oid = "2", desc = "ionSoamExtMepTestExtensionDestMepId")
	private Integer soamExtMepTestExtensionDestMepId;

	/**
	 * With MEP index "1.1.5" the destination is 1.3.6.1.4.1.868.2.5.6.5.1.2.1.1.5.
	 */
	public static String[] getEditFields() {
		return new String[] { "soamExtMepTestExtensionDestMepId" };
	}

	public static String getMepTestStatus() {
		return "soamExtMepTestExtensionStatus";
	}

	public void setSoamExtMepTestExtensionStatus(int soamExtMepTestExtensionStatus) {
		this.soamExtMepTestExtensionStatus = soamExtMepTestExtensionStatus;
	}

	public void setSoamExtMepTestExtensionDestMepId(int soamExtMepTestExtensionDestMepId) {
		this.soamExtMepTestExtensionDestMepId = soamExtMepTestExtensionDestMepId;
	}
}
