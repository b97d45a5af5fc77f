/*
 * Builds the filter bar and keeps it in step with the filter held by the shared receiving service.
 * Apply reads the field and combo box, writes them to the service and then reads them back with
 * doRefresh, so the bar shows the values the service actually stored.
 */
package com.tn.tools.debugger;

import com.tn.trapmanager.common.ui.button.TnButton;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Filter bar of the SNMP debugger: source address and get/set. Apply hands them to
 * SnmpDebugInfoReceivingService, which passes on only matching records from then on.
 */
public class SnmpDebugInfoFilterPanel extends JPanel {

	private static final String ALL = "All", GET = "Get", SET = "Set";

	private final JTextField txtIP = new JTextField(12);
	private final JComboBox<String> cmbGetSet = new JComboBox<String>(new String[] { ALL, GET, SET });

	/**
	 * The constructor does not call doRefresh, so the bar starts with an empty field and All until
	 * a caller refreshes it.
	 */
	public SnmpDebugInfoFilterPanel() {
		super(new FlowLayout(FlowLayout.LEFT));
		TnButton btnApply = new TnButton("Apply");
		btnApply.setMnemonic('A');
		btnApply.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Get maps to TRUE, Set to FALSE and All to null, which the service treats as gets
				// and sets alike.
				Object getSet = cmbGetSet.getSelectedItem();
				SnmpDebugInfoReceivingService.getInstance().setFilter(txtIP.getText(),
						GET.equals(getSet) ? Boolean.TRUE : SET.equals(getSet) ? Boolean.FALSE : null);
				doRefresh();
			}
		});

		add(new JLabel("Source IP (empty: any):"));
		add(txtIP);
		add(new JLabel("Get/Set:"));
		add(cmbGetSet);
		add(btnApply);
	}

	/** Shows the criteria in force. */
	public void doRefresh() {
		SnmpDebugInfoReceivingService service = SnmpDebugInfoReceivingService.getInstance();
		txtIP.setText(service.getFilterIP());
		Boolean get = service.getFilterGet();
		cmbGetSet.setSelectedItem(get == null ? ALL : get ? GET : SET);
	}
}
