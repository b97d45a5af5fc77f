/*
 * Maps a maintenance domain row's name, level, MHF creation and row status to columns 3, 4, 5 and
 * 8; the static methods group field names for creation, editing and row status. Passing
 * getCreateFields to sendMultiSnmpSetManually with index "2" sets 1.3.111.2.802.1.1.8.1.5.2.1.3.2
 * and 1.3.111.2.802.1.1.8.1.5.2.1.4.2 together, leaving out either one that is still null.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;

/**
 * A maintenance domain, indexed by dot1agCfmMdIndex. Only the columns the card's SOAM API sends
 * are mapped.
 */
@Entity
@SNMP(oid = "1.3.111.2.802.1.1.8.1.5.2.1", desc = "dot1agCfmMdEntry")
public class Mdot1agCfmMdEntry extends IonMCard323xEntry {
	@SNMP(oid = "3", desc = "dot1agCfmMdName")
	private String agCfmMdName;
	@SNMP(oid = "4", desc = "dot1agCfmMdMdLevel")
	private Integer agCfmMdMdLevel;
	@SNMP(oid = "5", desc = "dot1agCfmMdMhfCreation")
	private Integer agCfmMdMhfCreation;
	@SNMP(oid = "8", desc = "dot1agCfmMdRowStatus")
	private Integer agCfmMdRowStatus;

	/**
	 * Name and level go out together in one SET; MHF creation is in a group of its own.
	 */
	public static String[] getCreateFields() {
		return new String[] { "agCfmMdName", "agCfmMdMdLevel" };
	}

	public static String[] getEditFields() {
		return new String[] { "agCfmMdMhfCreation" };
	}

	public static String getSOAMMdStatus() {
		return "agCfmMdRowStatus";
	}

	public void setAgCfmMdName(String agCfmMdName) {
		this.agCfmMdName = agCfmMdName;
	}

	public void setAgCfmMdMdLevel(int agCfmMdMdLevel) {
		this.agCfmMdMdLevel = agCfmMdMdLevel;
	}

	public void setAgCfmMdMhfCreation(int agCfmMdMhfCreation) {
		this.agCfmMdMhfCreation = agCfmMdMhfCreation;
	}

	public void setAgCfmMdRowStatus(int agCfmMdRowStatus) {
		this.agCfmMdRowStatus = agCfmMdRowStatus;
	}
}
