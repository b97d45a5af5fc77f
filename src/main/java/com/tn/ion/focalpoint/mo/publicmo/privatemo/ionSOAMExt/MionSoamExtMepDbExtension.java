package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;

import javax.persistence.Entity;

/**
 * The SOAM extension of a remote MEP.
 */
@Entity
public class MionSoamExtMepDbExtension extends IonMCard323xEntry {
}
