package com.tn.refactoring.snmp;

import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.tools.debugger.SnmpDebugInfo;
import com.tn.tools.debugger.SnmpDebugInfoReceivingService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;

/**
 * Does every SNMP GET, walk and SET to one device address, SNMP v2c. A non-empty context is sent
 * as the community suffix "community@context"; reads use the read community, sets the write
 * community. Port, communities, timeout and retries come from the settings at each request.
 */
public class SnmpExecuter
{
	private static final int MAX_BINDINGS_PER_REQUEST = 40;
	private static final int MAX_REPETITIONS = 20;

	private final Snmp snmp;
	private final String ip;

	SnmpExecuter(Snmp snmp, String ip)
	{
		this.snmp = snmp;
		this.ip = ip;
	}

	public String getIP()
	{
		return ip;
	}

	/** The OID of a cell: the object's OID followed by the row index. */
	public static OID getOid(MibDef def, String rowIndex)
	{
		return new OID(def.getOid() + "." + rowIndex);
	}

	/** The value of one cell; null when the device has no such instance. */
	public JavaValue getTableCell(MibDef def, String rowIndex, String context) throws IOException
	{
		List<OID> oids = new ArrayList<OID>();
		oids.add(getOid(def, rowIndex));
		VariableBinding vb = get(oids, context).get(0);
		return vb.getVariable().isException() ? null : JavaValue.fromVariable(vb.getVariable(), def.getSyntax());
	}

	/** Sets one cell. */
	public void setTableCell(MibDef def, JavaValue value, String rowIndex, String context) throws IOException
	{
		List<VariableBinding> vbs = new ArrayList<VariableBinding>();
		vbs.add(new VariableBinding(getOid(def, rowIndex), value.toVariable(def.getSyntax())));
		set(vbs, context);
	}

	/** GETs the OIDs, as many requests as their number needs; the bindings come back in their order. */
	public List<VariableBinding> get(List<OID> oids, String context) throws IOException
	{
		List<VariableBinding> result = new ArrayList<VariableBinding>();
		for (int from = 0; from < oids.size(); from += MAX_BINDINGS_PER_REQUEST) {
			PDU pdu = new PDU();
			pdu.setType(PDU.GET);
			for (OID oid : oids.subList(from, Math.min(oids.size(), from + MAX_BINDINGS_PER_REQUEST)))
				pdu.add(new VariableBinding(oid));
			result.addAll(send(pdu, readCommunity(context)).getVariableBindings());
		}
		return result;
	}

	/** Walks the subtree under the OID with GETBULK; the bindings come back in OID order. */
	public List<VariableBinding> walk(OID root, String context) throws IOException
	{
		List<VariableBinding> result = new ArrayList<VariableBinding>();
		OID next = root;
		while (true) {
			PDU pdu = new PDU();
			pdu.setType(PDU.GETBULK);
			pdu.setMaxRepetitions(MAX_REPETITIONS);
			pdu.add(new VariableBinding(next));
			List<? extends VariableBinding> vbs = send(pdu, readCommunity(context)).getVariableBindings();
			if (vbs.isEmpty())
				return result;
			for (VariableBinding vb : vbs) {
				if (vb.getVariable().isException() || !vb.getOid().startsWith(root) || vb.getOid().compareTo(next) <= 0)
					return result;
				result.add(vb);
				next = vb.getOid();
			}
		}
	}

	/** SETs the bindings in one request. */
	public void set(List<VariableBinding> vbs, String context) throws IOException
	{
		PDU pdu = new PDU();
		pdu.setType(PDU.SET);
		pdu.addAll(vbs);
		send(pdu, writeCommunity(context));
	}

	private String readCommunity(String context)
	{
		return withContext(Utils.getSetting("snmp.read.community", "public"), context);
	}

	private String writeCommunity(String context)
	{
		return withContext(Utils.getSetting("snmp.write.community", "private"), context);
	}

	private static String withContext(String community, String context)
	{
		return context == null || context.isEmpty() ? community : community + "@" + context;
	}

	/**
	 * Sends the request and waits for its response; IOException when nothing answers or the
	 * device answers with an error.
	 */
	private PDU send(PDU pdu, String community) throws IOException
	{
		CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>();
		target.setCommunity(new OctetString(community));
		target.setVersion(SnmpConstants.version2c);
		target.setAddress((UdpAddress) GenericAddress.parse("udp:" + ip + "/" + Utils.getSetting("snmp.port", "161")));
		target.setTimeout(Long.parseLong(Utils.getSetting("snmp.timeout", "3000")));
		target.setRetries(Integer.parseInt(Utils.getSetting("snmp.retries", "1")));

		// numbered here so the debugger's request record carries the ID its response will have
		pdu.setRequestID(new Integer32(snmp.getNextRequestID()));
		SnmpDebugInfo debugInfo = SnmpDebugInfo.request(ip, target.getVersion(), community, pdu);
		SnmpDebugInfoReceivingService.getInstance().receive(debugInfo);
		ResponseEvent<UdpAddress> event = snmp.send(pdu, target);
		PDU response = event.getResponse();
		SnmpDebugInfoReceivingService.getInstance().receive(debugInfo.response(response));
		if (response == null)
			throw new IOException("No response from " + ip);
		if (response.getErrorStatus() != PDU.noError)
			throw new IOException("SNMP error from " + ip + ": " + response.getErrorStatusText() + " at binding " + response.getErrorIndex());
		return response;
	}
}
