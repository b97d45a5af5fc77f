package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;

import javax.persistence.Entity;

/**
 * The linktrace extension of a MEP.
 */
@Entity
public class MionSoamExtMepLtExtensionEntry extends IonMCard323xEntry {
}
