/*
 * Maps a MEP's delay measurement status and destination MEP id to columns 1 and 2. getEditFields
 * names the destination and getMepDMStatus names the status, so each can be set in its own request
 * through sendMultiSnmpSetManually or sendSnmpSetManually.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * Delay measurement of a MEP, indexed like the MEP. Only the columns the card's SOAM API sends are
 * mapped.
 */
@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.6.4.1", desc = "ionSoamExtMepDmExtensionEntry")
public class MionSoamExtMepDmExtension extends IonMCard323xEntry {
	@SNMP(oid = "1", desc = "ionSoamExtMepDmExtensionStatus")
	private Integer soamExtMepDmExtensionStatus;
	@SNMP(oid = "2", desc = "ionSoamExtMepDmExtensionDestMepId")
	private Integer soamExtMepDmExtensionDestMepId;

	/**
	 * With MEP index "1.1.5" the destination goes out as Integer32 to
	 * 1.3.6.1.4.1.868.2.5.6.4.1.2.1.1.5.
	 */
	public static String[] getEditFields() {
		return new String[] { "soamExtMepDmExtensionDestMepId" };
	}

	public static String getMepDMStatus() {
		return "soamExtMepDmExtensionStatus";
	}

	public void setSoamExtMepDmExtensionStatus(int soamExtMepDmExtensionStatus) {
		this.soamExtMepDmExtensionStatus = soamExtMepDmExtensionStatus;
	}

	public void setSoamExtMepDmExtensionDestMepId(int soamExtMepDmExtensionDestMepId) {
		this.soamExtMepDmExtensionDestMepId = soamExtMepDmExtensionDestMepId;
	}
}
