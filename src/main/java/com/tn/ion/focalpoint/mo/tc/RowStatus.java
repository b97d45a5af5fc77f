/*
 * Gives each row status its integer through getValue; CreateAndGo is 4 and Destroy is 6.
 */
package com.tn.ion.focalpoint.mo.tc;

/**
 * The RowStatus values of SNMPv2-TC.
 */
public enum RowStatus {
	Active(1), NotInService(2), NotReady(3), CreateAndGo(4), CreateAndWait(5), Destroy(6);

	private final int value;

	private RowStatus(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
