package com.tn.refactoring.form;

import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.DefaultTableModel;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * Walks bound MIB table columns of one device into a cache of rows keyed by their row index, in
 * the order the device gives them. With an ambiguous index set, only the rows under it
 * ("ambiguousIndex.x") are read. updateUI() fills the table model with one row per cached row,
 * built by the TabelRowBuilder.
 */
public class TableForm
{
	private final String ip;
	private final DefaultTableModel tableModel;
	private final Map<MibDef, String> columns = new LinkedHashMap<MibDef, String>();
	private Map<String, LinkedHashMap<MibDef, JavaValue>> rows = new LinkedHashMap<String, LinkedHashMap<MibDef, JavaValue>>();
	private String ambiguousIndex;
	private TabelRowBuilder rowBuilder;

	public TableForm(String ip)
	{
		this(ip, null);
	}

	public TableForm(String ip, DefaultTableModel tableModel)
	{
		this.ip = ip;
		this.tableModel = tableModel;
	}

	/** Binds a column, read with the SNMP context. */
	public synchronized void bindColumn(MibDef def, String context)
	{
		columns.put(def, context);
	}

	/** Limits the rows to those whose index starts with this index and a dot; null for all. */
	public synchronized void setAmbiguousIndex(String ambiguousIndex)
	{
		this.ambiguousIndex = ambiguousIndex;
	}

	public synchronized void setTabelRowBuilder(TabelRowBuilder rowBuilder)
	{
		this.rowBuilder = rowBuilder;
	}

	/** Walks every bound column into a new cache; a column that fails leaves its cells out. */
	public void fetch()
	{
		Map<MibDef, String> bound;
		String prefix;
		synchronized (this) {
			bound = new LinkedHashMap<MibDef, String>(columns);
			prefix = ambiguousIndex;
		}
		Map<String, LinkedHashMap<MibDef, JavaValue>> fetched = new LinkedHashMap<String, LinkedHashMap<MibDef, JavaValue>>();
		SnmpExecuter executer = SnmpClientService.getInstance().getSnmpExecuter(ip);
		for (Map.Entry<MibDef, String> column : bound.entrySet()) {
			MibDef def = column.getKey();
			OID columnOid = new OID(def.getOid());
			try {
				if (executer == null)
					throw new IOException("No SNMP session");
				OID root = prefix == null ? columnOid : SnmpExecuter.getOid(def, prefix);
				for (VariableBinding vb : executer.walk(root, column.getValue())) {
					OID oid = vb.getOid();
					String row = new OID(oid.getValue(), columnOid.size(), oid.size() - columnOid.size()).toDottedString();
					if (!fetched.containsKey(row))
						fetched.put(row, new LinkedHashMap<MibDef, JavaValue>());
					fetched.get(row).put(def, JavaValue.fromVariable(vb.getVariable(), def.getSyntax()));
				}
			} catch (IOException e) {
				System.err.println("Walk of " + def.getName() + " on " + ip + " failed: " + e.getMessage());
			}
		}
		synchronized (this) {
			rows = fetched;
		}
	}

	/** The cached rows by row index. */
	public synchronized Map<String, LinkedHashMap<MibDef, JavaValue>> getCachedRows()
	{
		return rows;
	}

	/** The cached cell; null when none came back. */
	public synchronized JavaValue getCachedCellValue(String rowIndex, MibDef def)
	{
		Map<MibDef, JavaValue> row = rows.get(rowIndex);
		return row == null ? null : row.get(def);
	}

	/** Replaces the table model's rows with those the row builder makes of the cached rows. */
	public void updateUI()
	{
		List<Map.Entry<String, LinkedHashMap<MibDef, JavaValue>>> cached;
		synchronized (this) {
			cached = new ArrayList<Map.Entry<String, LinkedHashMap<MibDef, JavaValue>>>(rows.entrySet());
		}
		tableModel.setRowCount(0);
		for (Map.Entry<String, LinkedHashMap<MibDef, JavaValue>> each : cached)
			tableModel.addRow(rowBuilder.buildTableModelRow(each.getKey(), each.getValue()));
	}
}
