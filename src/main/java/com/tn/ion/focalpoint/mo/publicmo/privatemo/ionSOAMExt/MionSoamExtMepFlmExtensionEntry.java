/*
 * Maps a MEP's frame loss measurement destination and clear-statistics columns, 1 and 2 under
 * 1.3.6.1.4.1.868.2.5.6.7.1. getEditFields names the destination and getMepFlmClearSta names the
 * clear column; each is passed to MObject's SET methods, which send non-null Integer values as
 * Integer32.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * Frame loss measurement of a MEP, indexed like the MEP. Only the columns the card's SOAM API
 * sends are mapped.
 */
@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.6.7.1", desc = "ionSoamExtMepFlmExtensionEntry")
public class MionSoamExtMepFlmExtensionEntry extends IonMCard323xEntry {
	@SNMP(oid = "1", desc = "ionSoamExtMepFlmExtensionDestMepId")
	private Integer soamExtMepFlmExtensionDestMepId;
	@SNMP(oid = "2", desc = "ionSoamExtMepFlmExtensionClearStatistics")
	private Integer soamExtMepFlmExtensionClearStatistics;

	public static String[] getEditFields() {
		return new String[] { "soamExtMepFlmExtensionDestMepId" };
	}

	/**
	 * Returns a single name: sendSnmpSetManually sends it alone, and nothing goes out while the
	 * field is still null.
	 */
	public static String getMepFlmClearSta() {
		return "soamExtMepFlmExtensionClearStatistics";
	}

	public void setSoamExtMepFlmExtensionDestMepId(int soamExtMepFlmExtensionDestMepId) {
		this.soamExtMepFlmExtensionDestMepId = soamExtMepFlmExtensionDestMepId;
	}

	public void setSoamExtMepFlmExtensionClearStatistics(int soamExtMepFlmExtensionClearStatistics) {
		this.soamExtMepFlmExtensionClearStatistics = soamExtMepFlmExtensionClearStatistics;
	}
}
