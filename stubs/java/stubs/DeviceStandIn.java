// Stand-in for a managed chassis, not a real device: an SNMP v2c agent on 127.0.0.1 serving values from a data file.
package stubs;

import com.tn.refactoring.mib.MibTableDef;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageException;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * SNMP v1/v2c agent for tests and manual runs. Communities "public" (read) and "private"
 * (read+write), each optionally followed by "@context". Values of a context fall back to the
 * default context. Powering a slot off hides the entPhysicalTable rows below its container.
 */
public class DeviceStandIn implements CommandResponder {

	private static final OID ENT_PHYSICAL = new OID(MibTableDef.entPhysicalClass.getOid()).trim(); // the entry, without the column
	private static final OID SLOT_POWER = new OID(MibTableDef.ionChassisSlotPowerStatus.getOid());
	private static final OID DEV_UPTIME = new OID(MibTableDef.ionDevSysUptime.getOid());
	private static final OID DEV_UPTIME_RESET = new OID(MibTableDef.ionDevSysUptimeReset.getOid());
	private static final int MAX_BULK = 50;

	private final Map<String, TreeMap<OID, Variable>> contexts = new HashMap<>();
	private final Set<Integer> hidden = new HashSet<>();
	private Snmp snmp;
	private int port;

	/** Starts the agent with the data of a resource under /stubs/ or a file; port 0 = a free port. */
	public static DeviceStandIn start(String data, int port) throws IOException {
		DeviceStandIn agent = new DeviceStandIn();
		InputStream in = DeviceStandIn.class.getResourceAsStream("/stubs/" + data);
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in != null ? in : new FileInputStream(data), StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null;) {
				if (!line.trim().isEmpty() && !line.trim().startsWith("#"))
					agent.load(line);
			}
		}
		agent.updateHidden();
		DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress(InetAddress.getByName("127.0.0.1"), port));
		agent.snmp = new Snmp(transport);
		agent.snmp.addCommandResponder(agent);
		agent.snmp.listen();
		agent.port = transport.getListenAddress().getPort();
		return agent;
	}

	public int getPort() {
		return port;
	}

	public void stop() {
		try {
			snmp.close();
		} catch (IOException e) {
			// closing anyway
		}
	}

	/** args: data [port, default 161] */
	public static void main(String[] args) throws Exception {
		DeviceStandIn agent = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 161);
		System.out.println("listening on 127.0.0.1:" + agent.getPort());
		Thread.currentThread().join();
	}

	private void load(String line) {
		String[] f = line.split("[ \t]", 4);
		String value = f.length > 3 ? f[3] : "";
		Variable v;
		switch (f[2]) {
		case "i": v = new Integer32(Integer.parseInt(value.trim())); break;
		case "s": v = new OctetString(value); break;
		case "x": v = value.isEmpty() ? new OctetString() : OctetString.fromHexString(value.trim(), ':'); break;
		case "t": v = new TimeTicks(Long.parseLong(value.trim())); break;
		case "g": v = new Gauge32(Long.parseLong(value.trim())); break;
		case "c": v = new Counter32(Long.parseLong(value.trim())); break;
		case "o": v = new OID(value.trim()); break;
		case "a": v = new IpAddress(value.trim()); break;
		default: throw new IllegalArgumentException("unknown type in: " + line);
		}
		map(f[0].equals("-") ? "" : f[0]).put(new OID(f[1]), v);
	}

	private TreeMap<OID, Variable> map(String context) {
		return contexts.computeIfAbsent(context, c -> new TreeMap<>());
	}

	@Override
	public synchronized <A extends org.snmp4j.smi.Address> void processPdu(CommandResponderEvent<A> e) {
		int mp = e.getMessageProcessingModel();
		if (e.getPDU() == null || (mp != MessageProcessingModel.MPv1 && mp != MessageProcessingModel.MPv2c))
			return;
		String community = new String(e.getSecurityName(), StandardCharsets.UTF_8);
		int at = community.indexOf('@');
		String context = at < 0 ? "" : community.substring(at + 1);
		community = at < 0 ? community : community.substring(0, at);
		if (!community.equals("public") && !community.equals("private"))
			return;
		PDU req = e.getPDU();
		PDU resp = (PDU) req.clone();
		resp.setType(PDU.RESPONSE);
		resp.setErrorStatus(0);
		resp.setErrorIndex(0);
		List<VariableBinding> out = new ArrayList<>();
		List<? extends VariableBinding> in = req.getVariableBindings();
		switch (req.getType()) {
		case PDU.GET:
			for (VariableBinding vb : in) {
				Variable v = get(context, vb.getOid());
				out.add(new VariableBinding(vb.getOid(), v != null ? v : Null.noSuchInstance));
			}
			break;
		case PDU.GETNEXT:
			for (VariableBinding vb : in)
				out.add(next(context, vb.getOid()));
			break;
		case PDU.GETBULK:
			int nonRep = Math.min(Math.max(req.getNonRepeaters(), 0), in.size());
			for (int i = 0; i < nonRep; i++)
				out.add(next(context, in.get(i).getOid()));
			List<OID> last = new ArrayList<>();
			for (int i = nonRep; i < in.size(); i++)
				last.add(in.get(i).getOid());
			for (int r = 0; r < req.getMaxRepetitions() && !last.isEmpty() && out.size() + last.size() <= MAX_BULK; r++) {
				boolean more = false;
				for (int i = 0; i < last.size(); i++) {
					VariableBinding vb = next(context, last.get(i));
					out.add(vb);
					last.set(i, vb.getOid());
					more |= !vb.getVariable().isException();
				}
				if (!more)
					break;
			}
			break;
		// Each value is stored as sent, with no check of type, existence or writability: where the
		// SNMP standard has an agent answer errors such as wrongType, notWritable or noCreation,
		// this stub accepts the SET and adds any new OID to its data.
		case PDU.SET:
			out.addAll(in);
			if (!community.equals("private")) {
				resp.setErrorStatus(PDU.noAccess);
				resp.setErrorIndex(1);
				break;
			}
			for (VariableBinding vb : in)
				set(context, vb.getOid(), vb.getVariable());
			break;
		default:
			return;
		}
		if (mp == MessageProcessingModel.MPv1) {
			for (int i = 0; i < out.size() && resp.getErrorStatus() == 0; i++) {
				if (out.get(i).getVariable().isException()) {
					resp.setErrorStatus(PDU.noSuchName);
					resp.setErrorIndex(i + 1);
					out = new ArrayList<>(in);
				}
			}
		}
		resp.setVariableBindings(out);
		try {
			e.getMessageDispatcher().returnResponsePdu(mp, e.getSecurityModel(), e.getSecurityName(), e.getSecurityLevel(),
					resp, e.getMaxSizeResponsePDU(), e.getStateReference(), new StatusInformation());
			e.setProcessed(true);
		} catch (MessageException ex) {
			System.err.println("stand-in: no response sent: " + ex.getMessage());
		}
	}

	private boolean isHidden(OID oid) {
		return oid.size() == ENT_PHYSICAL.size() + 2 && oid.startsWith(ENT_PHYSICAL) && hidden.contains(oid.last());
	}

	private Variable get(String context, OID oid) {
		if (isHidden(oid))
			return null;
		Variable v = map(context).get(oid);
		return v != null ? v : map("").get(oid);
	}

	private VariableBinding next(String context, OID oid) {
		OID key = oid;
		while (true) {
			OID a = map(context).higherKey(key);
			OID b = map("").higherKey(key);
			key = a == null ? b : b == null || a.compareTo(b) <= 0 ? a : b;
			if (key == null)
				return new VariableBinding(oid, Null.endOfMibView);
			if (!isHidden(key))
				return new VariableBinding(key, get(context, key));
		}
	}

	private void set(String context, OID oid, Variable v) {
		boolean power = oid.size() == SLOT_POWER.size() + 2 && oid.startsWith(SLOT_POWER) && v instanceof Integer32;
		if (power && ((Integer32) v).getValue() == 3)
			return; // reset: the slot stays on
		String owner = map(context).containsKey(oid) || !map("").containsKey(oid) ? context : "";
		map(owner).put(oid, v);
		if (oid.size() == DEV_UPTIME_RESET.size() + 1 && oid.startsWith(DEV_UPTIME_RESET) && v.toInt() == 1)
			set(context, new OID(DEV_UPTIME).append(oid.last()), new TimeTicks(0)); // the card restarts its uptime
		if (power)
			updateHidden();
	}

	/** Hides the entPhysicalTable rows below the container of every slot powered off. */
	private void updateHidden() {
		hidden.clear();
		TreeMap<OID, Variable> topo = map("");
		Map<Integer, List<Integer>> children = new HashMap<>();
		OID containedIn = new OID(MibTableDef.entPhysicalContainedIn.getOid());
		for (Map.Entry<OID, Variable> en : topo.tailMap(containedIn).entrySet()) {
			if (!en.getKey().startsWith(containedIn))
				break;
			children.computeIfAbsent(en.getValue().toInt(), k -> new ArrayList<>()).add(en.getKey().last());
		}
		for (TreeMap<OID, Variable> values : contexts.values()) {
			for (Map.Entry<OID, Variable> en : values.tailMap(SLOT_POWER).entrySet()) {
				OID oid = en.getKey();
				if (!oid.startsWith(SLOT_POWER))
					break;
				if (oid.size() != SLOT_POWER.size() + 2 || en.getValue().toInt() != 2)
					continue;
				int chassis = oid.get(oid.size() - 2);
				for (int index : children.getOrDefault(chassis, new ArrayList<>())) {
					Variable cls = topo.get(new OID(MibTableDef.entPhysicalClass.getOid()).append(index));
					Variable pos = topo.get(new OID(MibTableDef.entPhysicalParentRelPos.getOid()).append(index));
					if (cls != null && cls.toInt() == 5 && pos != null && pos.toInt() == oid.last())
						hideBelow(index, children);
				}
			}
		}
	}

	private void hideBelow(int index, Map<Integer, List<Integer>> children) {
		for (int child : children.getOrDefault(index, new ArrayList<>())) {
			if (hidden.add(child))
				hideBelow(child, children);
		}
	}
}
