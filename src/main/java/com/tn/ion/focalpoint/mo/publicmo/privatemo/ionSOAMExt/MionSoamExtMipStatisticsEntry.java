package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;

import javax.persistence.Entity;

/**
 * The counters of a MIP.
 */
@Entity
public class MionSoamExtMipStatisticsEntry extends IonMCard323xEntry {
}
