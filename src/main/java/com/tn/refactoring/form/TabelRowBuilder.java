package com.tn.refactoring.form;

import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.snmp.JavaValue;

import java.util.Map;
import java.util.Vector;

/**
 * Builds the table-model row of one SNMP row of a TableForm; the order of the cells it gives is
 * the order of the table's columns.
 */
public interface TabelRowBuilder
{
	Vector<Object> buildTableModelRow(String snmpRowIndex, Map<MibDef, JavaValue> rowCacheMap);
}
