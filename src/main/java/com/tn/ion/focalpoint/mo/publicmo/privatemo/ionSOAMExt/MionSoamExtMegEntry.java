/*
 * Maps a MEG row's identifier, name, level and row status to columns 1 to 4 under the entry OID;
 * the static methods group field names for creating, editing and row status, for
 * sendMultiSnmpSetManually. The identifier and level go out as Integer32 and the name as an
 * OctetString. With index "7" the name column is 1.3.6.1.4.1.868.2.5.6.3.1.2.7.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * A MEG, indexed by its identifier. Only the columns the card's SOAM API sends are mapped.
 */
@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.6.3.1", desc = "ionSoamExtMegEntry")
public class MionSoamExtMegEntry extends IonMCard323xEntry {
	@SNMP(oid = "1", desc = "ionSoamExtMegIdentifier")
	private Integer ionSoamExtMegIdentifier;
	@SNMP(oid = "2", desc = "ionSoamExtMegName")
	private String soamExtMegName;
	@SNMP(oid = "3", desc = "ionSoamExtMegLevel")
	private Integer soamExtMegLevel;
	@SNMP(oid = "4", desc = "ionSoamExtMegRowStatus")
	private Integer soamExtMegRowStatus;

	/**
	 * All three creation columns go out in one request; later edits change only the name.
	 */
	public static String[] getCreateFields() {
		return new String[] { "ionSoamExtMegIdentifier", "soamExtMegName", "soamExtMegLevel" };
	}

	public static String[] getEditFields() {
		return new String[] { "soamExtMegName" };
	}

	public static String getMegStatus() {
		return "soamExtMegRowStatus";
	}

	public void setIonSoamExtMegIdentifier(int ionSoamExtMegIdentifier) {
		this.ionSoamExtMegIdentifier = ionSoamExtMegIdentifier;
	}

	public void setSoamExtMegName(String soamExtMegName) {
		this.soamExtMegName = soamExtMegName;
	}

	public void setSoamExtMegLevel(int soamExtMegLevel) {
		this.soamExtMegLevel = soamExtMegLevel;
	}

	public void setSoamExtMegRowStatus(int soamExtMegRowStatus) {
		this.soamExtMegRowStatus = soamExtMegRowStatus;
	}
}
