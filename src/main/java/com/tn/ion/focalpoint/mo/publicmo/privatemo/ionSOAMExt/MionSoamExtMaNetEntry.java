package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * The SOAM extension of an MA, indexed like it. Only the columns the card's SOAM API sends are
 * mapped.
 */
@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.6.1.1", desc = "ionSoamExtMaNetEntry")
public class MionSoamExtMaNetEntry extends IonMCard323xEntry {
	@SNMP(oid = "1", desc = "ionSoamExtMaNetMegIdFormat")
	private Integer soamExtMaNetMegIdFormat;
	@SNMP(oid = "2", desc = "ionSoamExtMaNetMegId")
	private String soamExtMaNetMegId;

	public static String[] getEditableFields() {
		return new String[] { "soamExtMaNetMegIdFormat", "soamExtMaNetMegId" };
	}

	public void setSoamExtMaNetMegIdFormat(int soamExtMaNetMegIdFormat) {
		this.soamExtMaNetMegIdFormat = soamExtMaNetMegIdFormat;
	}

	public void setSoamExtMaNetMegId(String soamExtMaNetMegId) {
		this.soamExtMaNetMegId = soamExtMaNetMegId;
	}
}
