package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;

import javax.persistence.Entity;

/**
 * A row of dot1agCfmMepDbTable (remote MEPs).
 */
@Entity
public class Mdot1agCfmMepDbEntry extends IonMCard323xEntry {
}
