package com.tn.tools.debugger;

import java.util.Date;
import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.VariableBinding;

/**
 * One SNMP request or response as the SNMP debugger shows it. A response carries the request ID,
 * address, context and get/set of its request.
 */
public class SnmpDebugInfo {

	/** The SNMP version of a record, with the text shown for it. */
	public enum SnmpVer {
		V1("SNMPv1"), V2C("SNMPv2c"), V3("SNMPv3");

		private final String display;

		private SnmpVer(String display) {
			this.display = display;
		}

		public String getDisplay() {
			return display;
		}
	}

	private final Date time = new Date();
	private final String sourceIP;
	private final SnmpVer snmpVer;
	private final String context;
	private final int requestID;
	private final boolean snmpRequest;
	private final boolean snmpGet;
	private final String targetMOClassName;
	private final String vbDisplay;
	private final String responseErrorStatusText;

	private SnmpDebugInfo(String sourceIP, SnmpVer snmpVer, String context, int requestID,
			boolean snmpRequest, boolean snmpGet, String targetMOClassName, String vbDisplay,
			String responseErrorStatusText) {
		this.sourceIP = sourceIP;
		this.snmpVer = snmpVer;
		this.context = context;
		this.requestID = requestID;
		this.snmpRequest = snmpRequest;
		this.snmpGet = snmpGet;
		this.targetMOClassName = targetMOClassName;
		this.vbDisplay = vbDisplay;
		this.responseErrorStatusText = responseErrorStatusText;
	}

	/**
	 * The record of a request about to be sent to the address; the context is what follows '@' in
	 * the community, the MO class the first caller outside the SNMP core.
	 */
	public static SnmpDebugInfo request(String ip, int version, String community, PDU pdu) {
		int at = community.indexOf('@');
		SnmpVer ver = version == SnmpConstants.version1 ? SnmpVer.V1
				: version == SnmpConstants.version3 ? SnmpVer.V3 : SnmpVer.V2C;
		return new SnmpDebugInfo(ip, ver, at < 0 ? "" : community.substring(at + 1),
				pdu.getRequestID().getValue(), true, pdu.getType() != PDU.SET, callerClassName(),
				display(pdu.getVariableBindings()), null);
	}

	/** The record of the response to this request; null when nothing answered. */
	public SnmpDebugInfo response(PDU response) {
		return new SnmpDebugInfo(sourceIP, snmpVer, context, requestID, false, snmpGet,
				targetMOClassName, response == null ? "" : display(response.getVariableBindings()),
				response == null ? "No response" : response.getErrorStatusText());
	}

	private static String display(List<? extends VariableBinding> vbs) {
		StringBuilder buf = new StringBuilder();
		for (VariableBinding vb : vbs)
			buf.append(buf.length() == 0 ? "" : "; ").append(vb);
		return buf.toString();
	}

	private static String callerClassName() {
		for (StackTraceElement each : Thread.currentThread().getStackTrace()) {
			String name = each.getClassName();
			if (!name.matches("(java|javax|jdk|sun|com\\.tn\\.refactoring\\.snmp|com\\.tn\\.tools\\.debugger)\\..*"))
				return name.substring(name.lastIndexOf('.') + 1);
		}
		return null;
	}

	public Date getTime() {
		return time;
	}

	public String getSourceIP() {
		return sourceIP;
	}

	public SnmpVer getSnmpVer() {
		return snmpVer;
	}

	public String getContext() {
		return context;
	}

	public int getRequestID() {
		return requestID;
	}

	public boolean isSnmpRequest() {
		return snmpRequest;
	}

	public boolean isSnmpGet() {
		return snmpGet;
	}

	public String getTargetMOClassName() {
		return targetMOClassName;
	}

	public String getVbDisplay() {
		return vbDisplay;
	}

	public String getResponseErrorStatusText() {
		return responseErrorStatusText;
	}
}
