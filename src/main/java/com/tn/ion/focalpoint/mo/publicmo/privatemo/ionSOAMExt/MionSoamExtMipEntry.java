/*
 * Maps a MIP row's identifier, interface index and row status to columns 1, 2 and 3. The static
 * methods group field names for creation, editing and row status, for sendMultiSnmpSetManually,
 * which sends the non-null ones as Integer32 in one request.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * A MIP, indexed by its identifier. Only the columns the card's SOAM API sends are mapped.
 */
@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.6.10.1", desc = "ionSoamExtMipEntry")
public class MionSoamExtMipEntry extends IonMCard323xEntry {
	@SNMP(oid = "1", desc = "ionSoamExtMipIdentifier")
	private Integer ionSoamExtMipIdentifier;
	@SNMP(oid = "2", desc = "ionSoamExtMipIfIndex")
	private Integer soamExtMipIfIndex;
	@SNMP(oid = "3", desc = "ionSoamExtMipRowStatus")
	private Integer soamExtMipRowStatus;

	/**
	 * Creation sends the identifier and the interface index together; edits then change only the
	 * interface index.
	 */
	public static String[] getCreateFields() {
		return new String[] { "ionSoamExtMipIdentifier", "soamExtMipIfIndex" };
	}

	public static String[] getEditFields() {
		return new String[] { "soamExtMipIfIndex" };
	}

	/**
	 * The row status is named on its own, apart from both groups.
	 */
	public static String getMipStatus() {
		return "soamExtMipRowStatus";
	}

	public void setIonSoamExtMipIdentifier(int ionSoamExtMipIdentifier) {
		this.ionSoamExtMipIdentifier = ionSoamExtMipIdentifier;
	}

	public void setSoamExtMipIfIndex(int soamExtMipIfIndex) {
		this.soamExtMipIfIndex = soamExtMipIfIndex;
	}

	public void setSoamExtMipRowStatus(int soamExtMipRowStatus) {
		this.soamExtMipRowStatus = soamExtMipRowStatus;
	}
}
