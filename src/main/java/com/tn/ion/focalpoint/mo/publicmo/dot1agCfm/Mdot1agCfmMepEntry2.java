package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;

import javax.persistence.Entity;

/**
 * A second view of a dot1agCfmMepTable row.
 */
@Entity
public class Mdot1agCfmMepEntry2 extends IonMCard323xEntry {
}
