package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;

import javax.persistence.Entity;

/**
 * A row of dot1agCfmLtrTable (linktrace replies).
 */
@Entity
public class Mdot1agCfmLtrEntry extends IonMCard323xEntry {
}
