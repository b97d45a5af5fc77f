package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;

import javax.persistence.Entity;

/**
 * The port ID TLV setting of a port.
 */
@Entity
public class MionSoamExtPortIdlvEntry extends IonMCard323xEntry {
}
