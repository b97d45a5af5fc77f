package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * The alarm indication signal (ETH-AIS) of a MEP, indexed like the MEP. Only the columns the
 * card's SOAM API sends are mapped.
 */
@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.6.8.1", desc = "ionSoamExtMepAisExtensionEntry")
public class MionSoamExtMepAisExtensionEntry extends IonMCard323xEntry {
	@SNMP(oid = "1", desc = "ionSoamExtMepAisExtensionEnable")
	private Integer soamExtMepAisExtensionEnable;
	@SNMP(oid = "2", desc = "ionSoamExtMepAisExtensionInterval")
	private Integer soamExtMepAisExtensionInterval;

	public static String[] getEditFields() {
		return new String[] { "soamExtMepAisExtensionEnable", "soamExtMepAisExtensionInterval" };
	}

	public void setSoamExtMepAisExtensionEnable(int soamExtMepAisExtensionEnable) {
		this.soamExtMepAisExtensionEnable = soamExtMepAisExtensionEnable;
	}

	public void setSoamExtMepAisExtensionInterval(int soamExtMepAisExtensionInterval) {
		this.soamExtMepAisExtensionInterval = soamExtMepAisExtensionInterval;
	}
}
