package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.MObject;

import javax.persistence.Entity;

/**
 * The chassis: the top of the entity tree, it holds the device address its cards are managed at.
 */
@Entity
public class IonMChassis extends MObject {
	private String ipAddress;

	public IonMChassis(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	@Override
	public MObject getParent() {
		return null;
	}

	@Override
	protected String getIpAddress() {
		return ipAddress;
	}
}
