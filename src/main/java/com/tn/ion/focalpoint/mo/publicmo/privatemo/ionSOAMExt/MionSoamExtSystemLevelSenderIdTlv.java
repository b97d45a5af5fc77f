package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;

import javax.persistence.Entity;
import javax.persistence.OneToOne;

/**
 * The card-wide sender ID TLV setting; one per card.
 */
@Entity
public class MionSoamExtSystemLevelSenderIdTlv extends MObject {
	@OneToOne
	private IonMCard323x parent;

	@Override
	public IonMCard323x getParent() {
		return parent;
	}
}
