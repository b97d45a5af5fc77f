package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.MObject;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * A port of a card; its SNMP index is its physical index.
 */
@Entity
public class IonMPort extends MObject {
	@ManyToOne
	private IonMCardFBRM parent;

	public IonMPort(IonMCardFBRM parent, String physicalIndex) {
		this.parent = parent;
		setSnmpIndex(physicalIndex);
	}

	@Override
	public IonMCardFBRM getParent() {
		return parent;
	}
}
