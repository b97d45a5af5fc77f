package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

import com.tn.ion.focalpoint.mo.ion.IonMCard323xEntry;

import javax.persistence.Entity;

/**
 * A row of dot1agCfmConfigErrorListTable.
 */
@Entity
public class Mdot1agCfmConfigErrorListEntry extends IonMCard323xEntry {
}
