package com.tn.trapmanager.common.ui.combobox;

import javax.swing.JComboBox;

/**
 * The program's combo box.
 */
public class TnComboBox<E> extends JComboBox<E>
{
	private static final long serialVersionUID = 1L;
}
