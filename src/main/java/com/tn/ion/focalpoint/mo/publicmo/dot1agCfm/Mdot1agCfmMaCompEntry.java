/*
 * Holds the writable columns of one MA component row and names them for MObject's reflective SET.
 * Each static method returns field names, which sendMultiSnmpSetManually looks up as declared
 * fields of the runtime class; it sends each non-null value as Integer32 in one request. With
 * index "1.3.5" the VLAN column goes to 1.3.111.2.802.1.1.8.1.6.2.1.2.1.3.5.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * The bridge component of an MA, indexed by "componentId.mdIndex.maIndex". Only the columns the
 * card's SOAM API sends are mapped.
 */
@Entity
@SNMP(oid = "1.3.111.2.802.1.1.8.1.6.2.1", desc = "dot1agCfmMaCompEntry")
public class Mdot1agCfmMaCompEntry extends IonMCard323xEntry {
	@SNMP(oid = "2", desc = "dot1agCfmMaCompPrimaryVlanId")
	private Integer agCfmMaCompPrimaryVlanId;
	@SNMP(oid = "4", desc = "dot1agCfmMaCompIdPermission")
	private Integer agCfmMaCompIdPermission;
	@SNMP(oid = "6", desc = "dot1agCfmMaCompRowStatus")
	private Integer agCfmMaCompRowStatus;

	/**
	 * Setting the parent here lets the address and the context resolve through the card when a
	 * column is set.
	 */
	public Mdot1agCfmMaCompEntry(IonMCard323x parent) {
		setParent(parent);
	}

	public static String[] getEditableFields() {
		return new String[] { "agCfmMaCompPrimaryVlanId", "agCfmMaCompIdPermission" };
	}

	public static String getPermissionField() {
		return "agCfmMaCompIdPermission";
	}

	public static String getRowStatusField() {
		return "agCfmMaCompRowStatus";
	}

	public void setAgCfmMaCompPrimaryVlanId(int agCfmMaCompPrimaryVlanId) {
		this.agCfmMaCompPrimaryVlanId = agCfmMaCompPrimaryVlanId;
	}

	public void setAgCfmMaCompIdPermission(int agCfmMaCompIdPermission) {
		this.agCfmMaCompIdPermission = agCfmMaCompIdPermission;
	}

	public void setAgCfmMaCompRowStatus(int agCfmMaCompRowStatus) {
		this.agCfmMaCompRowStatus = agCfmMaCompRowStatus;
	}
}
