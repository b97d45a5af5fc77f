package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * A MEP of an MA's list, indexed by "mdIndex.maIndex.mepId". Only the columns the card's SOAM API
 * sends are mapped.
 */
@Entity
@SNMP(oid = "1.3.111.2.802.1.1.8.1.6.3.1", desc = "dot1agCfmMaMepListEntry")
public class Mdot1agCfmMaMepListEntry extends IonMCard323xEntry {
	@SNMP(oid = "2", desc = "dot1agCfmMaMepListRowStatus")
	private Integer agCfmMaMepListRowStatus;

	public static String getMaMepStatus() {
		return "agCfmMaMepListRowStatus";
	}

	public void setAgCfmMaMepListRowStatus(int agCfmMaMepListRowStatus) {
		this.agCfmMaMepListRowStatus = agCfmMaMepListRowStatus;
	}
}
