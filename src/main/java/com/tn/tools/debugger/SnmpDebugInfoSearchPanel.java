package com.tn.tools.debugger;

import com.tn.trapmanager.common.ui.button.TnButton;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Search bar of the SNMP debugger: a keyword and "Match case". Highlight (or Enter in the field)
 * puts them in force and fires the registered listeners.
 */
public class SnmpDebugInfoSearchPanel extends JPanel {

	private final JTextField txtSearch = new JTextField(20);
	private final JCheckBox chkMatchCase = new JCheckBox("Match case");
	private final List<ActionListener> highlightListeners = new CopyOnWriteArrayList<ActionListener>();

	// the keyword and case rule in force, set by Highlight
	private volatile String searchingText = "";
	private volatile boolean matchCase;

	public SnmpDebugInfoSearchPanel() {
		super(new FlowLayout(FlowLayout.LEFT));
		ActionListener highlight = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				searchingText = txtSearch.getText();
				matchCase = chkMatchCase.isSelected();
				for (ActionListener each : highlightListeners)
					each.actionPerformed(e);
			}
		};
		txtSearch.addActionListener(highlight);
		TnButton btnHighlight = new TnButton("Highlight");
		btnHighlight.setMnemonic('H');
		btnHighlight.addActionListener(highlight);

		add(new JLabel("Search:"));
		add(txtSearch);
		add(chkMatchCase);
		add(btnHighlight);
	}

	public void addHighlightActionListener(ActionListener listener) {
		highlightListeners.add(listener);
	}

	/** Shows the keyword and case rule in force and puts the cursor in the field. */
	public void doRefresh() {
		txtSearch.setText(searchingText);
		chkMatchCase.setSelected(matchCase);
		txtSearch.requestFocusInWindow();
	}

	public String getSearchingText() {
		return searchingText;
	}

	public boolean matchCase() {
		return matchCase;
	}
}
