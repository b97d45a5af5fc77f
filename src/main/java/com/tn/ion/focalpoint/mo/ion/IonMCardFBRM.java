package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.MObject;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.ManyToOne;

/**
 * A card in a chassis. Its physical index is the SNMP context of everything set on the card.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMCardFBRM extends MObject {
	@ManyToOne
	private IonMChassis parent;
	private String name;
	private String physicalIndex;

	public IonMCardFBRM() {
	}

	public IonMCardFBRM(IonMChassis parent) {
		this.parent = parent;
	}

	public IonMCardFBRM(String name) {
		this.name = name;
	}

	@Override
	public IonMChassis getParent() {
		return parent;
	}

	public void setPhysicalIndex(String physicalIndex) {
		this.physicalIndex = physicalIndex;
	}

	@Override
	protected String getSnmpContext() {
		return physicalIndex;
	}
}
