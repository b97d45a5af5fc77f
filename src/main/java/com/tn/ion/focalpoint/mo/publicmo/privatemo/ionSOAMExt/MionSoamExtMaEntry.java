package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * The SOAM extension of an MA component, indexed like it. Only the columns the card's SOAM API
 * sends are mapped.
 */
@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.6.2.1", desc = "ionSoamExtMaEntry")
public class MionSoamExtMaEntry extends IonMCard323xEntry {
	@SNMP(oid = "1", desc = "ionSoamExtMaPortList")
	private String soamExtMaPortList;

	public static String[] getEditableFields() {
		return new String[] { "soamExtMaPortList" };
	}

	public void setSoamExtMaPortList(String soamExtMaPortList) {
		this.soamExtMaPortList = soamExtMaPortList;
	}
}
