/*
 * Checks TableForm against chassis19.txt. Bound columns are walked and their cells grouped into
 * rows keyed by row index. With a model and a TabelRowBuilder, updateUI turns the cached rows into
 * table rows. The DeviceStandIn's port is published as snmp.port before any form is made. Each
 * form is used in the order bind, fetch, then read or updateUI.
 */
package com.tn.refactoring.form;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.snmp.JavaValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.DeviceStandIn;

class TableFormTest
{
	private static DeviceStandIn standIn;

	@BeforeAll
	static void start() throws Exception
	{
		standIn = DeviceStandIn.start("chassis19.txt", 0);
		System.setProperty("snmp.port", String.valueOf(standIn.getPort()));
	}

	@AfterAll
	static void stop()
	{
		standIn.stop();
	}

	@Test
	void walksWholeColumnsIntoRowsByIndex()
	{
		TableForm form = new TableForm("127.0.0.1");
		// Both columns are bound with 1180000, yet rows such as 1220002 and 1230005 are cached
		// too, so that index does not confine the walk.
		form.bindColumn(MibTableDef.entPhySensorValue, "1180000");
		form.bindColumn(MibTableDef.entPhySensorOperStatus, "1180000");
		form.fetch();

		Map<String, ?> rows = form.getCachedRows();
		// 15 rows in all, the first keyed 1180001.
		assertEquals(15, rows.size());
		assertEquals("1180001", rows.keySet().iterator().next());
		assertEquals(12100, form.getCachedCellValue("1220002", MibTableDef.entPhySensorValue).toInt());
		assertEquals(1, form.getCachedCellValue("1230005", MibTableDef.entPhySensorOperStatus).toInt());
	}

	@Test
	void keepsOnlyRowsUnderTheAmbiguousIndexAndBuildsRowsInBuilderOrder()
	{
		DefaultTableModel model = new DefaultTableModel(0, 3);
		TableForm form = new TableForm("127.0.0.1", model);
		form.bindColumn(MibTableDef.ionEntSensorThresholdValue, "1180000");
		form.bindColumn(MibTableDef.ionEntSensorThresholdSeverity, "1180000");
		// setAmbiguousIndex keeps only rows under 1180003, here 1180003.1 and 1180003.2, in that
		// order.
		form.setAmbiguousIndex("1180003");
		// The builder sets the column order: severity, then value, then the row index, independent
		// of the order in which the columns were bound.
		form.setTabelRowBuilder(new TabelRowBuilder() {
			@Override
			public Vector<Object> buildTableModelRow(String snmpRowIndex, Map<MibDef, JavaValue> rowCacheMap)
			{
				Vector<Object> row = new Vector<Object>();
				row.add(rowCacheMap.get(MibTableDef.ionEntSensorThresholdSeverity).toInt());
				row.add(rowCacheMap.get(MibTableDef.ionEntSensorThresholdValue).toInt());
				row.add(snmpRowIndex);
				return row;
			}
		});
		form.fetch();
		assertEquals(Arrays.asList("1180003.1", "1180003.2"), new ArrayList<String>(form.getCachedRows().keySet()));

		// A stale row is added before updateUI. The count of 2 afterwards shows the model is
		// emptied and refilled, not appended to.
		model.addRow(new Object[] { "stale", "", "" });
		form.updateUI();
		assertEquals(2, model.getRowCount());
		// Row 1 is 1180003.2, with severity 30 and value 60.
		assertEquals(30, model.getValueAt(1, 0));
		assertEquals(60, model.getValueAt(1, 1));
		assertEquals("1180003.2", model.getValueAt(1, 2));
		assertTrue(model.getValueAt(0, 2).toString().startsWith("1180003."));
	}
}
