/*
 * Maps a CFM VLAN row's primary VID and row status to columns 3 and 4, indexed as componentId.vid;
 * the static methods name the fields for sendMultiSnmpSetManually.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * A VLAN of a primary VID, indexed by "componentId.vid". Only the columns the card's SOAM API
 * sends are mapped.
 */
@Entity
@SNMP(oid = "1.3.111.2.802.1.1.8.1.3.1.1", desc = "dot1agCfmVlanEntry")
public class Mdot1agCfmVlanEntry extends IonMCard323xEntry {
	@SNMP(oid = "3", desc = "dot1agCfmVlanPrimaryVid")
	private Integer agCfmVlanPrimaryVid;
	@SNMP(oid = "4", desc = "dot1agCfmVlanRowStatus")
	private Integer agCfmVlanRowStatus;

	/**
	 * This group includes the row status column, so both columns go out in one SET request when
	 * both are set.
	 */
	public static String[] getCfmVlanEditableFields() {
		return new String[] { "agCfmVlanPrimaryVid", "agCfmVlanRowStatus" };
	}

	public static String getCfmVlanRowStatus() {
		return "agCfmVlanRowStatus";
	}

	public void setAgCfmVlanPrimaryVid(int agCfmVlanPrimaryVid) {
		this.agCfmVlanPrimaryVid = agCfmVlanPrimaryVid;
	}

	public void setAgCfmVlanRowStatus(int agCfmVlanRowStatus) {
		this.agCfmVlanRowStatus = agCfmVlanRowStatus;
	}
}
