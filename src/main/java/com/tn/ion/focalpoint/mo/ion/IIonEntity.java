package com.tn.ion.focalpoint.mo.ion;

/**
 * Marks the entities of the ION platform's model.
 */
public interface IIonEntity {
}
