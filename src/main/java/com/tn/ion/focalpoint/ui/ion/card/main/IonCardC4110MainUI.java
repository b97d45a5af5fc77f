/*
 * Builds the "MAIN" tab of a card attributes panel for one card: read-only model and system
 * fields, an editable system name and device description, a data-rate combo box, and action
 * buttons. The constructor builds the widgets first and then binds each one to an SNMP MIB object
 * through a PropertiesForm. Values move from the device into the form in fetchValues, from the
 * form into the widgets in updateUIValues, and back to the device in setValues, which then fetches
 * again. A tab-will-change listener calls the inherited refresh whenever the tab holding the main
 * panel is about to be selected.
 */
package com.tn.ion.focalpoint.ui.ion.card.main;

import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Describes the 'Main' tab in Card Attributes dialog for C4110 card.
 * Show detail information of card.
 * 
 */
public class IonCardC4110MainUI extends IonCardAbstractMainUI {
	private static final long serialVersionUID = 6958988274075462366L;
	private TnTextField tfSerialNumber;
	private TnTextField tfModel;
	private TnTextField tfSoftwareRevision;
	private TnTextField tfHardwareRevision;
	private TnTextField tfBootloaderRevision;
	protected TnTextField tfdName;
	protected TnTextField tfdUptime;
	protected TnTextField tfNumberOfPorts;
	protected TnTextField tfMacAddr;
	protected TnTextField tfDeviceDescription;

	/**
	 * Holds the twelve DataRateRetimingRemap items and is bound to ionDataRateTiming in initForms.
	 */
	private TnComboBox<DataRateRetimingRemap> dataRateBox;
	

	/**
	 * Created as a field initializer, so it already exists when initComponents adds it to this
	 * panel.
	 */
	protected final FPTabbedPane tabbedPane = new FPTabbedPane();

	protected JPanel mainPanel;

	/**
	 * Assigned only in initForms; the uptime reset listener and the fetch, update and save methods
	 * all dereference it.
	 */
	protected PropertiesForm propForm;

	/**
	 * 
	 * Constructor.
	 * 
	 * @param cardMO
	 */
	public IonCardC4110MainUI(MOCard cardMO) {
		super(cardMO);

		// Order matters: initForms binds the text fields and combo box that initComponents
		// creates, so swapping these calls would bind null widgets.
		initComponents();
		initForms();
	}

	/**
	 * Init UI components.
	 */
	protected void initComponents() {
		setLayout(new BorderLayout());

		add(tabbedPane, BorderLayout.CENTER);

		// If building the panel throws, the stack trace is printed, an empty placeholder tab is
		// added instead, and the mainPanel field stays null.
		try {
			mainPanel = getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		} catch (Exception ex) {
			ex.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}

		// add a tab changed listener, and refresh data when the Main tab is selected
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				// The target index is the tab about to become selected, not the tab being left.
				refresh(e.getTargetIndex());
			}
		});
	}

	protected void refresh(int tabIndex) {
		// Containment is tested rather than identity, so the panel still matches when it is nested
		// inside the tab's component.
		Container container = (Container) tabbedPane.getComponentAt(tabIndex);
		// The null check covers the case where building the main panel failed in initComponents.
		if (mainPanel != null && container.isAncestorOf(mainPanel)) 
			refresh();
	}


	/**
	 * Get panel of Main tab.
	 * 
	 * @return
	 */
	protected JPanel getMainPanel() {
		// This local variable shadows the field; the field is set from this method's return value.
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		// Section order matters: getPrimarySettingsPanel creates tfdName, and
		// getDataRateRetimingPanel reads its preferred width, so the data-rate panel must be built
		// after it.
		mainPanel.add(getCardInfoPanel());
		mainPanel.add(getPrimarySettingsPanel());
		mainPanel.add(getDeviceDescriptionPanel());
		mainPanel.add(getDataRateRetimingPanel());
		mainPanel.add(getButtonPanel());

		return mainPanel;
	}
	/**
	 * Get card information panel.
	 * 
	 * @return
	 */
	protected JPanel getCardInfoPanel() {
		// One variable is reused to build the titled panel around each field in turn.
		JPanel borderedPanel = null;

		JPanel itemsPanel = new BorderedPanel("Model Information");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

		// Serial number, model...
		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0, 4));

		// Each of the five model fields is read-only because its value comes only from the device
		// through its binding.
		borderedPanel = new BorderedPanel("Serial Number");
		tfSerialNumber = new TnTextField();
		tfSerialNumber.setEditable(false);
		borderedPanel.add(tfSerialNumber);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Model");
		tfModel = new TnTextField();
		tfModel.setEditable(false);
		borderedPanel.add(tfModel);
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("Software Revision");
		tfSoftwareRevision = new TnTextField();
		tfSoftwareRevision.setEditable(false);
		borderedPanel.add(tfSoftwareRevision);
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("Hardware Revision");
		tfHardwareRevision = new TnTextField();
		tfHardwareRevision.setEditable(false);
		borderedPanel.add(tfHardwareRevision);
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("Bootloader Revision");
		tfBootloaderRevision = new TnTextField();
		tfBootloaderRevision.setEditable(false);
		borderedPanel.add(tfBootloaderRevision);
		line1.add(borderedPanel);

		itemsPanel.add(line1);

		// Wrapping the group in a leading FlowLayout keeps it at its preferred width and aligned
		// to the left, instead of stretching.
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);

		return panel;
	}
	/**
	 * Get Device Description panel.
	 * 
	 * @return
	 */
	protected JPanel getDeviceDescriptionPanel() {
		JPanel outerPanel = new BorderedPanel("");
		outerPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel panel = new BorderedPanel("Device Description");

		tfDeviceDescription = new TnTextField();
		// Input is capped at 64 characters; initForms binds this field to the sysName scalar, not
		// to an ion device object.
		tfDeviceDescription.setMaxLength(64);
		panel.add(tfDeviceDescription);

		outerPanel.add(panel);

		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		configPanel.add(outerPanel);

		return configPanel;
	}
	/**
	 * Get System Configuration panel.
	 * 
	 * @return
	 */
	protected JPanel getPrimarySettingsPanel() {
		JPanel borderedPanel = null;

		JPanel primarySettingsPanel = new BorderedPanel("System Configuration");
		primarySettingsPanel.setLayout(new BoxLayout(primarySettingsPanel, BoxLayout.Y_AXIS));

		// Sys name, uptime...
		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0, 4));

		// The system name field is the only editable field in this row; uptime, port count and MAC
		// address are display-only.
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
		tfdName = new TnTextField();
		borderedPanel.add(tfdName);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
		tfdUptime = new TnTextField();
		tfdUptime.setEditable(false);
		borderedPanel.add(tfdUptime);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Number Of Ports");
		tfNumberOfPorts = new TnTextField();
		tfNumberOfPorts.setEditable(false);
		borderedPanel.add(tfNumberOfPorts);
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("MAC Address");
		tfMacAddr = new TnTextField();
		tfMacAddr.setEditable(false);
		borderedPanel.add(tfMacAddr);
		line1.add(borderedPanel);
		
		primarySettingsPanel.add(line1);

		JPanel configButtonPanel = Utils.createFixedHeightJPanel();
		
		configButtonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		TnButton btnResetUptime = new TnButton("Uptime Reset");
		TnButton btnRebootSystem = new TnButton("System Reboot");
		TnButton btnResetToFactory = new TnButton("Reset To Factory Config");
		
		configButtonPanel.add(btnResetUptime);
		configButtonPanel.add(btnRebootSystem);
		configButtonPanel.add(btnResetToFactory);

		// Reboot and factory reset delegate directly to inherited methods, with no confirmation or
		// refresh here.
		btnRebootSystem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				rebootSystem();
			}
		});

		btnResetUptime.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// After the reset, only the uptime property is fetched again and pushed to its
				// field, instead of refreshing the whole form. Any exception is printed, and no
				// dialog is shown.
				try {
					resetUptime();
					String context =  getSnmpContext();
					propForm.fetchProperty(MibTableDef.ionDevSysUptime, cardIndex, context);
					propForm.updateUIProperty(MibTableDef.ionDevSysUptime, cardMO.getPhysicalIndex(), context);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});
		
		btnResetToFactory.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				resetToFactory();
			}
		});

		primarySettingsPanel.add(configButtonPanel);

		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(primarySettingsPanel);

		return panel;
	}
	
	
	/**
	 * Maps the device's integer codes 1 to 12 to display names. toString returns the name, so the
	 * combo box shows, for example, "2.5GE" for code 10.
	 */
	protected static enum DataRateRetimingRemap {
		rate10GE(1, "10GE"),
		rate10GFCFEC(2, "10GFCFEC"),
		rate10GFC(3, "10GFC"),
		rateOC192FEC(4, "OC192FEC"),
		rateOC192(5, "OC192"),
		rate8GFC(6, "8GFC"),
		rate4GFC(7, "4GFC"),
		rate2GFC(8, "2GFC"),
		rate1GFC(9, "1GFC"),
		rate25GE(10, "2.5GE"),
		rate1GE(11, "1GE"),
		rateOC48(12, "OC48");
		
		private int value;
		private String name;
		
		DataRateRetimingRemap(int value, String name) {
			this.value = value;
			this.name = name;
		}
		
		/**
		 * Linear scan over all constants. An unknown code such as 13 or 0 returns null instead of
		 * throwing.
		 */
		protected static DataRateRetimingRemap fromInteger(int value) {
			for (DataRateRetimingRemap v : values()) {
				if (v.value == value) {
					return v;
				}
			}
			return null;
		}
		
		@Override
		public String toString() {
			return getName();
		}
		
		public int getValue() {
			return value;
		}
		
		public String getName() {
			return name;
		}
	};

	/**
	 * Get panel of Data Rate Timing combobox.
	 * 
	 * @return
	 */
	protected JPanel getDataRateRetimingPanel() {

		JPanel outerPanel = new BorderedPanel("");
		outerPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel panel = new BorderedPanel("Data Rate Retiming/Recovery");

		
		// Items are added in code order, so for these entries the list position equals the code
		// minus one.
		dataRateBox = new TnComboBox<DataRateRetimingRemap>();
		dataRateBox.addItem(DataRateRetimingRemap.rate10GE);
		dataRateBox.addItem(DataRateRetimingRemap.rate10GFCFEC);
		dataRateBox.addItem(DataRateRetimingRemap.rate10GFC);
		dataRateBox.addItem(DataRateRetimingRemap.rateOC192FEC);
		dataRateBox.addItem(DataRateRetimingRemap.rateOC192);
		dataRateBox.addItem(DataRateRetimingRemap.rate8GFC);
		dataRateBox.addItem(DataRateRetimingRemap.rate4GFC);
		dataRateBox.addItem(DataRateRetimingRemap.rate2GFC);
		dataRateBox.addItem(DataRateRetimingRemap.rate1GFC);
		dataRateBox.addItem(DataRateRetimingRemap.rate25GE);
		dataRateBox.addItem(DataRateRetimingRemap.rate1GE);
		dataRateBox.addItem(DataRateRetimingRemap.rateOC48);
		// Copies the preferred width of the system name field and keeps the combo box's own
		// height, so both columns line up.
		dataRateBox.setPreferredSize(new Dimension(tfdName.getPreferredSize().width, dataRateBox.getPreferredSize().height));
		
		panel.add(dataRateBox);
		outerPanel.add(panel);

		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		configPanel.add(outerPanel);

		return configPanel;
	}

	
	/**
	 * Get button panel.
	 * 
	 * @return
	 */
	protected JPanel getButtonPanel() {
		JPanel buttonPanel = new BorderedPanel("");

		// The refresh, save and help buttons are inherited fields; this method only places them.
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

		return buttonPanel;
	}

	/**
	 * Init forms.
	 * 
	 */
	protected void initForms() {
		// The context is passed for the ion device objects and ifPhysAddress; the entPhysical
		// bindings pass null instead.
		String context =  getSnmpContext();
		
		propForm = new PropertiesForm(IP);

		propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, cardIndex, null, tfSoftwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, cardIndex, null, tfHardwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex, null, tfSerialNumber);
		propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex, null, tfModel);
		propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex, null, tfBootloaderRevision);
		// Binds instance "0" and passes cardIndex in the argument that the other bindings use for
		// the context.
		propForm.bindProperty(MibScalarDef.sysName, "0", cardIndex, tfDeviceDescription);

		// The MAC address is taken from ifPhysAddress of port 15 on this card. Integer.parseInt
		// throws NumberFormatException if cardIndex is not numeric.
		int port15Index = IonPhysicalIndexParser.getPortIndex(Integer.parseInt(cardIndex), 15);
		propForm.bindProperty(MibTableDef.ifPhysAddress, String.valueOf(port15Index), context, tfMacAddr);
		
		// sys name
		propForm.bindProperty(MibTableDef.ionDevSysName, cardIndex, context, tfdName);
		propForm.bindProperty(MibTableDef.ionDevSysUptime, cardIndex, context, tfdUptime);
		propForm.bindProperty(MibTableDef.ionDevNumOfPorts, cardIndex, context, tfNumberOfPorts);
		propForm.bindProperty(MibTableDef.ionDataRateTiming, cardIndex, context, dataRateBox);
	}

	/**
	 * Fetch values from SNMP device to PropertiesForm.
	 */
	@Override
	protected void fetchValues() {
		// Only fills the form from the device; updateUIValues must be called afterwards for the
		// widgets to show the new values.
		propForm.fetch();
	}

	/**
	 * Update values inside PropertiesForm to UI.
	 */
	@Override
	public void updateUIValues() {
		propForm.updateUI();
		// Must run after propForm.updateUI, which writes the raw MAC value into the field; the
		// inherited formatMacText then rewrites it for display.
		tfMacAddr.setText(formatMacText(tfMacAddr.getText()));
	}

	@Override
	protected boolean checkValuesToSave() {
		// Adds no checks beyond those of the superclass.
		if (!super.checkValuesToSave())
			return false;

		return true;
	}
	
	/**
	 * Save card information.
	 */
	@Override
	public void setValues() {
		try {
			// On failure, an error dialog is shown over the enclosing window and the method
			// returns without fetching again.
			propForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Re-reads device values into the form after a successful save; it does not push them to
		// the widgets itself.
		fetchValues();
		
	}
}
