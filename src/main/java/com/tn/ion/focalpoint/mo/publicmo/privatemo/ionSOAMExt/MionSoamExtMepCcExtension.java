package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;

import javax.persistence.Entity;

/**
 * The continuity check extension of a MEP.
 */
@Entity
public class MionSoamExtMepCcExtension extends IonMCard323xEntry {
}
