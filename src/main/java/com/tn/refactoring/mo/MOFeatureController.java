package com.tn.refactoring.mo;

/**
 * Which features a device supports.
 */
public class MOFeatureController
{
	/**
	 * Whether the chassis takes its own physical index as the SNMP context of slot settings: true
	 * for a chassis found in the topology, false when the walk up from a slot found none.
	 */
	public static boolean isSupported_NewCardContextEnv(MO chassisMO)
	{
		return chassisMO instanceof MOChassis;
	}
}
