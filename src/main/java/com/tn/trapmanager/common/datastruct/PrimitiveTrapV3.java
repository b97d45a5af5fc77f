/*
 * Records, when it is built, whether an SNMPv3 notification was an inform; everything else goes
 * through PrimitiveTrap.
 */
package com.tn.trapmanager.common.datastruct;

import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;

/**
 * An SNMPv3 trap or inform.
 */
public class PrimitiveTrapV3 extends PrimitiveTrap {
	private final boolean inform;
	
	public PrimitiveTrapV3(String neIP, long timestamp, String securityName, ScopedPDU pdu) {
		super(neIP, timestamp, securityName, pdu);
		// Any type other than INFORM, such as TRAP, gives false.
		this.inform = (pdu.getType() == PDU.INFORM);
	}
	
	public boolean isInform() {
		return inform;
	}
}
