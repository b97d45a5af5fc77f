package com.tn.trapmanager.common.ui.table;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The table of the program's views.
 */
public class TnTable extends JTable {

	public TnTable(TableModel model) {
		super(model);
	}
}
