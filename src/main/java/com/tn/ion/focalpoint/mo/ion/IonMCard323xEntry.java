package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.MObject;

import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

/**
 * A row of one of the SOAM and CFM tables of a C323x card; the card is its parent.
 */
@MappedSuperclass
public abstract class IonMCard323xEntry extends MObject {
	@ManyToOne
	private IonMCard323x parent;

	@Override
	public IonMCard323x getParent() {
		return parent;
	}

	public void setParent(IonMCard323x parent) {
		this.parent = parent;
	}
}
