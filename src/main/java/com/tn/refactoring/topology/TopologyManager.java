package com.tn.refactoring.topology;

import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOFan;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.mo.MOPowerSupply;
import com.tn.refactoring.mo.MOSlot;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * Builds the managed-object tree of each device address from its entPhysicalTable and keeps it
 * current: a tree older than the polling period is read again before it answers.
 */
public class TopologyManager
{
	/** How long a tree is answered from before it is read again, in ms. */
	public static final long POLLING_PERIOD = 3000;

	private static final int CLASS_CHASSIS = 3;
	private static final int CLASS_CONTAINER = 5;
	private static final int CLASS_POWER_SUPPLY = 6;
	private static final int CLASS_FAN = 7;
	private static final int CLASS_MODULE = 9;
	private static final int CLASS_PORT = 10;

	private static final TopologyManager instance = new TopologyManager();

	/** Per address: every MO of the last tree by its physical index, and when it was read. */
	private final Map<String, Map<String, MO>> trees = new HashMap<String, Map<String, MO>>();
	private final Map<String, Long> readTimes = new HashMap<String, Long>();

	public static TopologyManager getInstance()
	{
		return instance;
	}

	/** The chassis of the address, read now; IOException when the device does not answer. */
	public synchronized List<MOChassis> getChassis(String ip) throws IOException
	{
		List<MOChassis> result = new ArrayList<MOChassis>();
		for (MO mo : read(ip).values()) {
			if (mo instanceof MOChassis)
				result.add((MOChassis) mo);
		}
		return result;
	}

	/**
	 * The MO of the physical index in the current tree of the address; null when there is none. A
	 * tree that can't be read again is answered from as it was.
	 */
	public synchronized MO getMO(String ip, String physicalIndex)
	{
		Long readTime = readTimes.get(ip);
		if (readTime == null || System.currentTimeMillis() - readTime > POLLING_PERIOD) {
			try {
				read(ip);
			} catch (IOException e) {
				System.err.println("Topology of " + ip + " not read: " + e.getMessage());
			}
		}
		Map<String, MO> tree = trees.get(ip);
		return tree == null ? null : tree.get(physicalIndex);
	}

	private Map<String, MO> read(String ip) throws IOException
	{
		SnmpExecuter executer = SnmpClientService.getInstance().getSnmpExecuter(ip);
		if (executer == null)
			throw new IOException("No SNMP session");
		Map<String, Integer> classes = walkInts(executer, MibTableDef.entPhysicalClass);
		Map<String, Integer> containedIn = walkInts(executer, MibTableDef.entPhysicalContainedIn);
		Map<String, Integer> relPos = walkInts(executer, MibTableDef.entPhysicalParentRelPos);
		Map<String, String> names = walk(executer, MibTableDef.entPhysicalName);
		Map<String, String> models = walk(executer, MibTableDef.entPhysicalModelName);
		Map<String, String> descrs = walk(executer, MibTableDef.entPhysicalDescr);
		Map<String, Integer> power = walkInts(executer, MibTableDef.ionChassisSlotPowerStatus);

		Map<String, MO> tree = new LinkedHashMap<String, MO>();
		for (Map.Entry<String, Integer> row : classes.entrySet()) {
			String index = row.getKey();
			int pos = relPos.containsKey(index) ? relPos.get(index) : 0;
			String name = names.get(index), model = models.get(index), descr = descrs.get(index);
			MO mo;
			switch (row.getValue()) {
				case CLASS_CHASSIS:
					mo = new MOChassis(ip, index, name, model, descr, pos);
					break;
				case CLASS_CONTAINER:
					Integer status = power.get(containedIn.get(index) + "." + pos);
					mo = new MOSlot(ip, index, name, model, descr, pos, status == null || status == 1);
					break;
				case CLASS_POWER_SUPPLY:
					mo = new MOPowerSupply(ip, index, name, model, descr, pos);
					break;
				case CLASS_MODULE:
					mo = new MOCard(ip, index, name, model, descr, pos);
					break;
				case CLASS_PORT:
					mo = new MOPort(ip, index, name, model, descr, pos);
					break;
				case CLASS_FAN:
					mo = new MOFan(ip, index, name, model, descr, pos);
					break;
				default:
					mo = new MO(ip, index, name, model, descr, pos);
			}
			tree.put(index, mo);
		}
		for (MO mo : tree.values()) {
			MO parent = tree.get(String.valueOf(containedIn.get(mo.getPhysicalIndex())));
			if (parent != null)
				parent.addChild(mo);
		}
		trees.put(ip, tree);
		readTimes.put(ip, System.currentTimeMillis());
		return tree;
	}

	/** The column's values by row index. */
	private static Map<String, String> walk(SnmpExecuter executer, MibTableDef column) throws IOException
	{
		OID root = new OID(column.getOid());
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (VariableBinding vb : executer.walk(root, null))
			values.put(new OID(vb.getOid().getValue(), root.size(), vb.getOid().size() - root.size()).toDottedString(), vb.getVariable().toString());
		return values;
	}

	private static Map<String, Integer> walkInts(SnmpExecuter executer, MibTableDef column) throws IOException
	{
		Map<String, Integer> values = new LinkedHashMap<String, Integer>();
		for (Map.Entry<String, String> each : walk(executer, column).entrySet())
			values.put(each.getKey(), Integer.valueOf(each.getValue()));
		return values;
	}
}
