/*
 * Maps an AIS client row's level and row status to columns 1 and 2 under the entry OID. The static
 * methods name the editable field and the row status field for sendMultiSnmpSetManually, which
 * sends each non-null value as Integer32.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * A client level that a MEP sends AIS to. Only the columns the card's SOAM API sends are mapped.
 */
@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.6.9.1", desc = "ionSoamExtAisClientEntry")
public class MionSoamExtMepAisClientEntry extends IonMCard323xEntry {
	@SNMP(oid = "1", desc = "ionSoamExtAisClientLevel")
	private Integer soamExtAisClientTableLevel;
	@SNMP(oid = "2", desc = "ionSoamExtAisClientRowStatus")
	private Integer soamExtAisClientTableRowStatus;

	public static String[] getEditableFields() {
		return new String[] { "soamExtAisClientTableLevel" };
	}

	/**
	 * Returns a single name, so wrap it in an array or pass it to sendSnmpSetManually.
	 */
	public static String getEditRowStatus() {
		return "soamExtAisClientTableRowStatus";
	}

	public void setSoamExtAisClientTableLevel(int soamExtAisClientTableLevel) {
		this.soamExtAisClientTableLevel = soamExtAisClientTableLevel;
	}

	public void setSoamExtAisClientTableRowStatus(int soamExtAisClientTableRowStatus) {
		this.soamExtAisClientTableRowStatus = soamExtAisClientTableRowStatus;
	}
}
